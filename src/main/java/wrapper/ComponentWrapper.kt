package wrapper

import app.startup.StoreComponent

/** Wraps a component. */
class ComponentWrapper(val component: StoreComponent)
