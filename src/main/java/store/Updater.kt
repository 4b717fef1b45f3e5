package store

/**
 * Updater
 */
public interface Updater<T> {
    /**
     * Replace the current piece of data with a new one.
     */
    public suspend fun update(transform: suspend (t: T) -> T): T
}
