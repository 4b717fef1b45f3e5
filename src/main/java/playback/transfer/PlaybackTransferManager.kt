/*
 * Switches playback between a local player and a cast player as cast sessions start and end, and
 * hands whichever one is active to callers, views and listeners. Session events from the injected
 * session manager drive transferPlayback. It stops the old player, rebuilds media items from the
 * shared queue and seeds the new player at the old index and position. It then notifies
 * TransferListeners and rebinds the weakly held views. getActivePlayer picks the player from the
 * cast-enabled flag, so enableCast or disableCast must run before a transfer reads it.
 * whenPlayerReady queues callers until the local player host connects, and falls back to local
 * playback when the cast player has died.
 */
package playback.transfer

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import app.cast.session.CastSessionListener
import app.cast.session.CastSessionManager
import castutil.MediaInfoHolder
import app.cast3.CastPlayerClient
import logging.Logger
import app.playback.PlaybackServiceClient
import app.playback.cast.PatchedCastPlayer
import preparer.MediaItemPreparer
import app.playback.queue3.QueueAwarePlayer
import app.playback.queue3.QueueManager
import app.playback.util.ReadyCheck
import app.playback2.CompositePlaybackListener
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import java.lang.ref.WeakReference
import com.google.android.exoplayer2.ext.cast.CastPlayer

class PlaybackTransferManager(
    private val playerHost: PlaybackServiceClient,
    private val localPlaybackSource: CastPlayerClient,
    private val castPlaybackSource: MediaItemPreparer,
    private val playbackQueue: QueueManager,
    private val progressTracker: CompositePlaybackListener,
    private val castRouter: MediaInfoHolder,
    private val castSessionManager: ReadyCheck,
    sessionManager: CastSessionManager,
) : CastSessionListener {
    /**
     * Kind of player the last transfer went to (true for cast, false for local); null until the
     * first transfer, so the same-kind check never skips the first one.
     */
    private var lastCastState: Boolean? = null

    init {
        sessionManager.addListener(this)

        // The host signals readiness through this callback, which drains the callbacks queued by
        // whenPlayerReady.
        playerHost.readyCallback = {
            notifyReadyListeners(this)
        }
    }

    /**
     * Callbacks waiting for the local player to connect; emptied each time the host reports ready.
     */
    private val transferListeners: MutableList<(QueueAwarePlayer) -> Unit> = mutableListOf()
    private val transferListenerSet: MutableSet<TransferListener> = mutableSetOf()
    /**
     * Views are held weakly so this manager does not keep them alive; entries whose view was
     * collected are skipped when rebinding.
     */
    private val castViews: MutableList<WeakReference<PlayerView>> = mutableListOf()
    private val playerControlViews: MutableList<WeakReference<PlayerControlView>> = mutableListOf()
    /**
     * Registered on the remote media client only while a cast session is active, from
     * onSessionActive until onNetworkReconnected.
     */
    private val castSessionCallback = object : RemoteMediaClient.Callback() {
        // Resumes the active cast player when the remote status reports state 2 but the player is not playing
        private fun patchCastPlayerState(status: com.google.android.gms.cast.MediaStatus) {
            // Nothing to patch unless cast is enabled, in which case getActivePlayer yields the
            // cast session player.
            if (!isCastConnected()) { return }
            val player = getActivePlayer() ?: return

            if (!player.isPlaying && status.playerState == 2) {
                Logger.errorReporter.info(message = "Patching cast player state")
                player.play()
            }
        }
        override fun onQueueStatusUpdated() {
            super.onQueueStatusUpdated()

            // Pushes a fresh copy of the shared queue to the listener on every remote queue
            // change.
            progressTracker.notifyPlaylistChanged(playbackQueue.copyQueue())
        }

        override fun onStatusUpdated() {
            super.onStatusUpdated()

            val mediaStatus = localPlaybackSource.getRemoteMediaClient()?.mediaStatus

            // Mirrors the latest remote status into castRouter and forwards its custom data; both
            // become null when there is no client or no status.
            castRouter.mediaInfo = mediaStatus
            progressTracker.notifyPayload(mediaStatus?.customData)

            if (mediaStatus != null) {
                patchCastPlayerState(mediaStatus)
            }
        }
    }

    /**
     * Runs every queued callback with the active player, if there is one, then empties the queue
     * so each queued callback is invoked at most once.
     */
    private fun notifyReadyListeners(manager: PlaybackTransferManager) {
        manager.getActivePlayer()?.let { player ->
            transferListeners.forEach { listener ->
                listener(player)
            }
        }
        transferListeners.clear()
    }

    fun isCastActive(): Boolean {
        // Used by whenPlayerReady to detect a dead cast player: the active player's wrappedPlayer is a
        // CastPlayer with isCastSessionAvailable() false while castSessionManager still reports ready.
        return (getActivePlayer()?.wrappedPlayer as? CastPlayer)?.isCastSessionAvailable() == false && castSessionManager.isReady
    }

    private fun transferPlayback(from: QueueAwarePlayer?, to: QueueAwarePlayer?) {
        // No-op when either side is missing or both are the same player.
        if (from == null || to == null || from == to) return

        // Example: on the first onSessionActive, a PatchedCastPlayer target gives castEnabled true
        // against null, so the transfer proceeds and records true; a repeated onSessionActive then
        // returns at the next check.
        val castEnabled = to is PatchedCastPlayer
        // Already transferred to this kind of player
        if (castEnabled == lastCastState) return
        from.stop()

        // Items are rebuilt from the queue rather than read from the old player, then placed at
        // the old player's index and position; an empty queue leaves the target's items untouched.
        val mediaItems = castPlaybackSource.prepareAll(playbackQueue.copyQueue())
        if (mediaItems.isNotEmpty()) {
            to.setMediaItems(mediaItems, from.currentMediaItemIndex, from.currentPosition)
        }

        // Recorded even when the queue was empty, so a later transfer to the same kind of player
        // is still skipped.
        lastCastState = castEnabled
        if (mediaItems.isNotEmpty()) {
            // Cycles the target through stop, prepare, play and pause so it ends prepared and
            // paused at the handed-over position; a cast target is then started below.
            to.stop()
            to.prepare()
            to.play()
            to.pause()
        }

        if (castEnabled) {
            (to as PatchedCastPlayer).play()
        }

        // Listeners and views are updated after the target is set up, including when the queue was
        // empty.
        transferListenerSet.forEach { it.onTransferChanged(castEnabled, to) }

        castViews.forEach { it.get()?.setPlayer(to) }
        playerControlViews.forEach { it.get()?.setPlayer(to) }
    }

    override fun onSessionActive() {
        // Enables cast first so isCastConnected and getActivePlayer switch to the cast player
        // before the transfer.
        localPlaybackSource.enableCast()

        val mediaClient: RemoteMediaClient? = localPlaybackSource.getRemoteMediaClient()
        mediaClient?.registerCallback(castSessionCallback)

        Logger.errorReporter.tagged("Playback2Tag").debug("Transferring playback to cast")
        // Moves playback from the local host player to the cast session player; skipped if either
        // is null.
        transferPlayback(playerHost.player, localPlaybackSource.getCastSession())
    }

    fun addTransferListener(listener: TransferListener) {
        transferListenerSet.add(listener)
    }

    override fun onSessionStarting() {
        // Pauses local playback while the session is still starting, before any transfer happens.
        playerHost.player?.pause()
    }

    fun attachControlView(view: PlayerControlView) {
        // Refuses to bind when the active player has no current item (index -1); with no active
        // player the comparison is false and the view is bound to null.
        if (getActivePlayer()?.currentMediaItemIndex == -1) {
            Logger.errorReporter.tagged("Playback2Tag").warn(
                IllegalStateException(), "Can't attach player, currentMediaItemIndex is -1"
            )
            return
        }

        view.setPlayer(getActivePlayer())
        // Kept so that later transfers rebind this view to the new player.
        playerControlViews.add(WeakReference(view))
    }

    fun attachPlayerView(view: PlayerView) {
        if (getActivePlayer()?.currentMediaItemIndex == -1) {
            Logger.errorReporter.tagged("Playback2Tag").warn(
                IllegalStateException(), "Can't attach player, currentMediaItemIndex is -1"
            )
            return
        }

        view.setPlayer(getActivePlayer())
        castViews.add(WeakReference(view))
    }

    override fun onNetworkReconnected() {
        // Pauses while getActivePlayer still returns the cast player, that is, before cast is
        // disabled.
        getActivePlayer()?.pause()
        localPlaybackSource.disableCast()
        val mediaClient: RemoteMediaClient? = localPlaybackSource.getRemoteMediaClient()
        mediaClient?.unregisterCallback(castSessionCallback)

        Logger.errorReporter.tagged("Playback2Tag").debug("Transferring playback to local")
        // The source player is read from the cast session here, so detachSession below must stay
        // after the transfer.
        transferPlayback(
            from = localPlaybackSource.getCastSession(),
            to = playerHost.player
        )

        localPlaybackSource.detachSession()
    }

    fun detachControlView(view: PlayerControlView) {
        // Unbinds first, then drops the first stored reference to this view; a view that was never
        // attached is just unbound.
        view.setPlayer(null)
        val match = playerControlViews.firstOrNull { it.get() == view }

        if (match != null) {
            playerControlViews.remove(match)
        }
    }

    fun detachPlayerView(view: PlayerView) {
        view.setPlayer(null)
        val match = castViews.firstOrNull { it.get() == view }

        if (match != null) {
            castViews.remove(match)
        }
    }

    fun whenPlayerReady(function: (QueueAwarePlayer) -> Unit) {
        // Local player not connected yet: run the callback once it is ready
        if (playerHost.player == null) {
            // The callback runs later from the host's ready callback, with whichever player is
            // active at that point.
            transferListeners.add(function)
            playerHost.connect()
            return
        }

        // A dead cast player is handled as a network reconnect: cast is disabled, so the callback
        // below receives the local player.
        if (isCastActive()) {
            Logger.errorReporter.tagged("Playback2Tag").error(
                IllegalStateException(),
                "Cast player died, transferring to local"
            )
            onNetworkReconnected()
        }

        // Skipped silently when no active player exists.
        getActivePlayer()?.let { function(it) }
    }


    fun getActivePlayer(): QueueAwarePlayer? {
        // Chosen from the cast-enabled flag alone, not from whether a cast session is live.
        return when (isCastConnected()) {
            false -> playerHost.player
            true -> localPlaybackSource.getCastSession()
        }
    }

    fun isCastConnected(): Boolean {
        return localPlaybackSource.isCastEnabled()
    }

    /**
     * Always uses the local host player, even while casting; logs a warning instead of calling the
     * function when that player is not connected.
     */
    fun withLocalPlayer(function: (QueueAwarePlayer) -> Unit) {
        playerHost.player?.let { function(it) } ?: Logger.errorReporter.tagged(
            "Playback2Tag"
        ).warn(
            IllegalStateException(), "Local player not ready"
        )
    }

    fun removeTransferListener(listener: TransferListener) {
        transferListenerSet.remove(listener)
    }

    /**
     * Told after each completed transfer whether the target is the cast player, together with the
     * new player.
     */
    interface TransferListener {
        fun onTransferChanged(toCast: Boolean, player: Player)
    }
}
