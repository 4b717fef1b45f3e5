package app.playback.util

import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerControlView
import java.lang.ref.WeakReference
import timber.log.Timber

/** Manages which views should be assigned to [Player]. */
class PlayerViewHelper(
    private val playerControls: Player
) : PlayerEventListener {

    /**
     * Weak references let destroyed views be collected while they wait. WeakReference compares by
     * identity, so adding the same view twice stores two entries.
     */
    private val pendingViews = mutableSetOf<WeakReference<PlayerControlView>>()

    private fun attachPendingViews() {
        if (pendingViews.isEmpty()) {
            return
        }
        Timber.e("Attaching pending views")
        // Views that were already collected are skipped.
        pendingViews.mapNotNull {
            it.get()
        }.forEach { view ->
            playerControls.setControlView(view)
        }
        // The set is emptied after each pass, so a queued view is handled only once.
        pendingViews.clear()
    }

    /** Attach a [PlayerControlView] to the player so it can be interacted with. */
    fun attachView(view: PlayerControlView) {
        playerControls.addListener(this)
        // An item index of -1 is taken to mean no active item.
        if (playerControls.getPlayerItemIndex() == -1) {
            val msg = "No active media items"
            // Reported as a non-fatal error, but the view is still queued.
            Timber.w(IllegalStateException(msg), msg)
            // No active item yet, keep the view until one arrives
            pendingViews.add(WeakReference(view))
            return
        }
        // An item is active, attach the view directly.
        playerControls.setControlView(view)
    }

    /** Unqueues the view, stops listening once none waits, and hands it back to the player. */
    fun detachView(view: PlayerControlView) {
        pendingViews.removeAll { it.get() == null || it.get() === view }
        if (pendingViews.isEmpty()) {
            playerControls.removeListener(this)
        }
        playerControls.clearControlView(view)
    }

    /** Attaches the pending views once the player has an active item. */
    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        // While the state is still -1, the views stay queued until the next change.
        if (playerControls.getPlayerItemIndex() != -1) {
            attachPendingViews()
        }
    }
}
