package store

/**
 * Sealed representation of the current state of the DataStore
 */
internal sealed class State<T>
