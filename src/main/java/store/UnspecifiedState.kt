package store

/**
 * Base state (Data is Unspecified)
 */
internal object UnspecifiedState : State<Any>()
