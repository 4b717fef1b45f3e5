package audio.focus

/**
 * The player side that the AudioFocusController drives: it pauses and resumes playback and lowers
 * the volume while another app holds transient focus.
 */
interface PlaybackTarget {
    fun requestPlay()

    fun requestPause()

    fun setVolume(volume: Float)

    fun getVolume(): Float

    fun isPlaying(): Boolean
}
