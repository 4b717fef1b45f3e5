/*
 * Declares callbacks for playback starting and stopping.
 */
package app.automotive

interface PlaybackControls {
    fun onPlaybackStarted()
    fun onPlaybackStopped()
}
