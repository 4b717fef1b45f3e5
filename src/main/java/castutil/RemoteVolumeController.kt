/*
 * Turns volume up and down key presses into one-unit volume requests on the selected route with
 * playback type 1, keeping its own volume count between calls. setVolume instead sends an absolute
 * level, clamped to the route's maximum.
 */
package castutil

import android.os.Build
import android.view.KeyEvent
import app.cast.session.CastSessionManager
import androidx.mediarouter.media.MediaRouter

/**
 * Handles remote volume key changes on Android 12.
 */
class RemoteVolumeController(
    private val player: MediaRouter,
    private val castSession: CastSessionManager,
) : KeyEventListener {

    /**
     * Read from the selected route only at construction, or 0 if none; afterwards only
     * adjustVolume and setVolume change it.
     */
    private var volume: Int = findSelectedRoute()?.getVolume() ?: 0

    override fun onKeyEvent(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Returning false means the key is not consumed: on any SDK other than S, without a cast
        // session, or for other keys.
        if (!isAndroid12) return false

        if (!castSession.isCastAvailable) return false

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> adjustVolume(STEP_UP)
            KeyEvent.KEYCODE_VOLUME_DOWN -> adjustVolume(STEP_DOWN)
            else -> return false
        }
        return true
    }

    fun adjustVolume(step: Int) {
        var steppingVolume = step
        // A step that would leave 0..max becomes 0: with volume 10 and max 10, +1 gives 11, so the
        // step is dropped.
        if (steppingVolume > STEP_NONE && volume + steppingVolume > getMaxVolume()
            || steppingVolume < STEP_NONE && volume + steppingVolume < STEP_NONE
        ) {
            steppingVolume = STEP_NONE
        }

        volume += steppingVolume
        // Sends the relative step, not the absolute volume, so a step of 0 still fires.
        findSelectedRoute()?.requestUpdateVolume(steppingVolume)
    }

    fun getVolume() = volume

    /**
     * Is 0 when no route is selected, so every upward step is then dropped.
     */
    fun getMaxVolume(): Int = findSelectedRoute()?.getVolumeMax() ?: 0


    fun setVolume(volume: Int) {
        // With a maximum of 20, setVolume(25) stores and requests 20, and setVolume(-3) stores 0.
        this.volume = com.google.android.exoplayer2.util.Util.constrainValue(volume, 0, getMaxVolume())
        findSelectedRoute()?.requestSetVolume(this.volume)
    }

    // Playback type 1 marks a remote route
    private fun findSelectedRoute(): MediaRouter.RouteInfo? = player.getRoutes().firstOrNull { route -> route.getPlaybackType() == 1 && route.isSelected() }


    companion object {
        private const val STEP_UP = 1
        private const val STEP_DOWN = -1
        private const val STEP_NONE = 0

        @JvmStatic
        val isAndroid12: Boolean
            get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.S
    }
}
