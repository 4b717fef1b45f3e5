/*
 * Callbacks a strategy fires to report whether playback stopped or is allowed.
 */
package playback2

interface StrategyListener {

    fun onPlaybackStopped()

    fun onPlaybackAllowed(allowed: Boolean)

}
