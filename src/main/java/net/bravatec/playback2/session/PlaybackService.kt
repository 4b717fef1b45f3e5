/*
 * Runs the media library session service for playback. onCreate wires the library session into the
 * notification manager and media router, registers transfer, queue and player listeners, and
 * starts session tracking. onDestroy undoes those registrations, releases the local player and
 * closes the session players and the library session. A controller gets the library session only
 * if the access checker accepts it. A client binding with ACTION_BIND_PLAYER gets a binder
 * exposing the local player instead. Removing the task stops the service unless the current item
 * is dynamic.
 */
package net.bravatec.playback2.session

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.androidauto.AndroidAutoSessionTracker
import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaLibraryService
import androidx.media2.session.MediaSession
import androidx.media2.session.MediaSessionService
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.playback.inject.AccessChecker
import androidx.mediarouter.media.MediaRouter
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import app.playback.util.DebugUtils
import app.playback2.CompositePlaybackListener
import app.playback.cast.LocalPlayer
import app.playback.notification.MediaButtonHandler
import app.media.session.ArtFallbackPlayerCallback
import app.media.session.MediaSessionPlayerListener
import app.media.session.SessionPatchingCallback
import metadata.live.LiveMetadataManager
import app.playback.ui.Player
import timber.log.Timber
import playback.transfer.PlaybackTransferManager
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class PlaybackService :
    PlaybackLibraryService(),
    PlaybackTransferManager.TransferListener {
    // handed out to clients that bind with ACTION_BIND_PLAYER
    private val localBinder by lazy { LocalBinder() }

    // Delivers player callbacks to playerListener one at a time, in order; shut down in onDestroy.
    private val playerCallbackExecutor = Executors.newSingleThreadExecutor()

    /**
     * getPlayer resolves the injected Lazy, which yields the same LocalPlayer on every call.
     */
    inner class LocalBinder : Binder() {
        fun getPlayer(): LocalPlayer = playerReleaser.get()
    }

    /**
     * Every dependency is a Dagger Lazy, created on its first get(), and later get() calls return
     * that same instance. This is what lets onDestroy remove exactly the listeners onCreate added.
     */
    @Inject
    lateinit var sessionConnector: Lazy<MediaRouter>

    @Inject
    lateinit var playerReleaser: Lazy<LocalPlayer>

    @Inject
    @Named("local")
    lateinit var sessionPlayer: Lazy<SessionPlayer>

    @Inject
    @Named("remote")
    lateinit var castSessionPlayer: Lazy<SessionPlayer>

    @Inject
    lateinit var controllerAcceptor: Lazy<AccessChecker>

    @Inject
    lateinit var playbackListenerRegistry: Lazy<PlaybackTransferManager>

    @Inject
    lateinit var playerControlView: Lazy<com.google.android.exoplayer2.ui.PlayerNotificationManager>

    @Inject
    lateinit var mediaDownloadStore: Lazy<LiveMetadataManager>

    @Inject
    lateinit var queueSyncer: Lazy<MediaSessionPlayerListener>

    @Inject
    lateinit var librarySession: Lazy<MediaLibraryService.MediaLibrarySession>

    @Inject
    lateinit var playbackListener: Lazy<PlaybackTransferManager.TransferListener>

    @Inject
    lateinit var playbackModeManager: Lazy<Player>

    @Inject
    lateinit var intentHandler: Lazy<MediaButtonHandler>

    @Inject
    lateinit var playbackController: Lazy<CompositePlaybackListener>

    @Inject
    lateinit var mediaNotificationController: Lazy<AndroidAutoSessionTracker>

    @Inject
    lateinit var playbackLifecycle: Lazy<SessionPatchingCallback>

    @Inject
    lateinit var playerListener: Lazy<ArtFallbackPlayerCallback>

    @SuppressLint("RestrictedApi")
    override fun onCreate() {
        super.onCreate()
        Timber
            .tag("Playback2Tag")
            .i("PlaybackService created")
        // Points the notification manager at the library session's compat token and the media
        // router at its compat session; onTransferChanged repeats the router step.
        playerControlView.get().setMediaSessionToken(librarySession.get().sessionCompatToken)
        sessionConnector.get().setMediaSessionCompat(librarySession.get().sessionCompat)
        playbackListenerRegistry.get().addTransferListener(playbackListener.get())
        // The service registers itself as well, so onTransferChanged runs on every transfer
        // change.
        playbackListenerRegistry.get().addTransferListener(this)
        playbackModeManager.get().addListener(queueSyncer.get())
        playbackLifecycle.get().register()
        sessionPlayer.get().registerPlayerCallback(playerCallbackExecutor, playerListener.get())
        mediaNotificationController.get().startTracking()
    }

    override fun onDestroy() {
        // The router is detached and every listener or callback added in onCreate is removed
        // before any player or session is released.
        super.onDestroy()
        sessionConnector.get().setMediaSessionCompat(null)
        mediaNotificationController.get().stopTracking()
        playbackListenerRegistry.get().removeTransferListener(playbackListener.get())
        playbackListenerRegistry.get().removeTransferListener(this)
        playbackLifecycle.get().unregister()
        sessionPlayer.get().unregisterPlayerCallback(playerListener.get())
        // Shut down only after the player callback that uses it has been unregistered.
        playerCallbackExecutor.shutdown()
        playerControlView.get().setPlayer(null)
        playbackModeManager.get().removeListener(queueSyncer.get())
        // releaseResources then closes the session players and the library session.
        playerReleaser.get().release()
        releaseResources()
        Timber
            .tag("Playback2Tag")
            .i("PlaybackService destroyed")
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // For a dynamic current item, the notification is refreshed and the service keeps running.
        // Otherwise playback is reset and the service stops itself.
        if (playbackModeManager.get().isCurrentMediaItemDynamic()) {
            playerControlView.get().invalidate()
        } else {
            stopPlayback()
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        DebugUtils.logIntent(this, "Received", intent)
        // The superclass result is returned unchanged. The media button handler sees the intent
        // afterwards, and that intent may be null.
        val superResult = super.onStartCommand(intent, flags, startId)
        intentHandler.get().handleMediaButtonIntent(intent, this)
        return superResult
    }

    override fun onBind(intent: Intent): IBinder? {
        val binder =
            when (intent.action) {
                // Only this action gets the in-process binder; every other bind goes to
                // MediaSessionService's own binding.
                ACTION_BIND_PLAYER -> localBinder
                else -> super.onBind(intent)
            }
        DebugUtils.logIntent(this, "Binding", intent)
        return binder
    }

    private fun stopPlayback() {
        // Listeners hear of the reset before stopSelf, which leads to onDestroy once no client is
        // bound.
        playbackController.get().notifyPlaybackReset()
        stopSelf()
    }

    override fun onGetSession(controller: MediaSession.ControllerInfo): MediaLibraryService.MediaLibrarySession? {
        // A rejected controller gets null, which refuses its connection to the session.
        val shouldAccept = controllerAcceptor.get().check(controller)
        return when {
            shouldAccept -> librarySession.get()
            else -> null
        }
    }

    // returning null keeps MediaSessionService from posting a notification of its own
    override fun onUpdateNotification(session: MediaSession): MediaSessionService.MediaNotification? = null

    @SuppressLint("RestrictedApi")
    override fun onTransferChanged(
        isTransferring: Boolean,
        transferState: com.google.android.exoplayer2.Player,
    ) {
        // Both arguments are ignored; any transfer change just reattaches the library session's
        // compat session to the media router.
        sessionConnector.get().setMediaSessionCompat(librarySession.get().sessionCompat)
    }

    private fun releaseResources() {
        // The local session player is closed first and the library session last, after both
        // players.
        sessionPlayer.get().close()
        // the cast player is only released when a CastContext can be obtained
        val castContext =
            when (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)) {
                // getSharedInstance is tried only when Play services report SUCCESS; any exception
                // from it is logged and counts as no CastContext.
                ConnectionResult.SUCCESS -> try {
                    CastContext.getSharedInstance(this)
                    true
                } catch (exception: Exception) {
                    Timber
                        .tag("Playback2Tag")
                        .e(exception, "CastContext is unavailable")
                    false
                }

                else -> false
            }
        if (castContext) {
            castSessionPlayer.get().close()
        }
        librarySession.get().close()
    }

    companion object {
        const val ACTION_BIND_PLAYER = "net.bravatec.playback2.ACTION_BIND_PLAYER"
    }
}
