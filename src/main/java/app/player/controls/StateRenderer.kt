package app.player.controls

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.PlaybackException

/**
 * Contract for drawing the loading, failed-playback or dismissed state through a ControllerHost
 * that exposes its fragment manager, root view and close action.
 */
interface StateRenderer {

    sealed class PlaybackState {
        object Loading : PlaybackState()
        /**
         * Carries the PlaybackException that ended playback.
         */
        data class Playback(
            val cause: PlaybackException
        ) : PlaybackState()
        object Dismissed : PlaybackState()
    }

    interface ControllerHost {
        fun getParentFragmentManager(): FragmentManager
        fun close()
        fun requireView(): View
    }

    fun render(playbackState: PlaybackState, controllerHost: ControllerHost)
    fun attach(controllerHost: ControllerHost)

}
