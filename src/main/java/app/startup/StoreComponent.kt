package app.startup

/** A component that a wrapper hands on. */
interface StoreComponent
