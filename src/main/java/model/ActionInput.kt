package model

/** The input of an action. */
class ActionInput(val value: Any?)
