package store

/**
 * State of the Datastore if it fails to read the value.
 */
internal class ReadFailedState<T>(val readException: Throwable) : State<T>()
