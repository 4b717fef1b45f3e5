/*
 * Adds switches that turn concurrency checking on and off.
 */
package playback2

interface ConcurrentPlaybackStrategy : PlaybackStrategy {

    fun disableConcurrency()

    fun enableConcurrency()
}
