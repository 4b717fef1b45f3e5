/*
 * Reads the current queue snapshot, null when there is none, and applies a given one.
 */
package app.playback.queue3

interface QueueProvider {
    fun getQueueInfo(): QueueInfo?
    fun apply(info: QueueInfo)
}
