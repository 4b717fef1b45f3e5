/*
 * Registers playback handles and ConcurrencyListener callbacks, and clears handles.
 */
package playback2

interface ListenerRegistry {
    fun addHandle(handle: PlaybackHandle)

    fun clearHandles()

    fun addListener(listener: ConcurrencyListener)

    fun removeListener(listener: ConcurrencyListener)
}
