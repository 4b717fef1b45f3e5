/*
 * Base class for a controls layer over an ExoPlayer PlayerView, created through Factory and driven
 * by show and hide callbacks. Showing registers the view as an analytics listener on the
 * presenter, binds the layout, then hides the controls; hiding removes that listener, so the two
 * calls should come in pairs.
 */
package app.player.controls

import android.content.res.Configuration
import android.view.View
import app.playback.ui.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import net.bravatec.video.VideoPlayerFragment
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager

abstract class PlayerOverlay(protected val presenter: Player) {

    fun interface Factory {
        fun create(activity: View) : PlayerOverlay
    }

    abstract val playerView: PlayerView
    abstract val playerControlView: PlayerControlView
    abstract val rootView: View

    open fun handlesBackPress(): Boolean { return false }
    open fun onConfigurationChanged(configuration: Configuration) {}
    open fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) {}
    open fun setControlsVisible(visible: Boolean) {
        if (visible) {
            playerControlView.show()
        } else {
            hideControls()
        }
    }

    /**
     * Overrides must call super, or the listener registration, layout binding and initial hide are
     * skipped.
     */
    @CallSuper
    open fun onPlayerShown() {
        presenter.addAnalyticsListener(playerView)
        bindLayout()
        hideControls()
    }

    @CallSuper
    open fun onPlayerHidden() {
        presenter.removeAnalyticsListener(playerView)
    }

    private fun hideControls() {
        playerControlView.hide()
    }

    abstract fun bindLayout()

    /**
     * findFragment throws if playerView is not inside a VideoPlayerFragment.
     */
    protected fun dismissHost() {
        FragmentManager.findFragment<VideoPlayerFragment>(playerView).close()
    }

}
