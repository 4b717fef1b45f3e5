/*
 * Callback handed the new VideoPlayerState whenever the state changes.
 */
package pip

interface VideoPlayerStateListener {
    fun onStateChanged(newState: VideoPlayerState)
}
