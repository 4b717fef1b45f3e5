/*
 * Builds the media2 library session and the two SessionPlayers it can run on. The "local" player
 * wraps LocalPlayer, and the "remote" one is a RemotePlayer over PatchedCastPlayer. The session
 * starts on the remote player only when Cast is available at the moment it is built.
 * TransferPlayerHolder receives the session, the notification manager and both players as the
 * transfer listener. DefaultMediaSessionCallback combines access checks, controls, Android Auto
 * handling and audio focus.
 */
package app.di2

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaLibraryService
import app.cast.session.CastSessionManager
import castutil.MediaInfoHolder
import castutil.RemoteVolumeController
import app.media.session.ArtFallbackPlayerCallback
import app.media.session.ErrorInfoProvider
import app.media.session.ItemArtLoader
import app.media.session.MediaSessionPlayerListener
import app.media.session.SessionPatchingCallback
import app.playback.cast.LocalPlayer
import app.playback.cast.PatchedCastPlayer
import app.playback.inject.AccessChecker
import app.playback.inject.DefaultMediaSessionCallback
import app.playback.inject.MediaSessionAccessManager
import app.playback.notification.PlaybackControls
import app.playback.remote.RemotePlayer
import app.playback.ui.Player
import app.automotive.AndroidAutoCallbackHandler
import app.cast.SecurityConfig
import audio.focus.AudioFocusController
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.google.android.exoplayer2.ext.media2.MediaItemConverter
import com.google.android.exoplayer2.ext.media2.SessionPlayerConnector
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import java.util.concurrent.Executors
import javax.inject.Named
import playback.transfer.PlaybackTransferManager
import playback.transfer.TransferPlayerHolder

/*
* ServiceModule - Hilt module providing service-related dependencies.
*
*
*/
@Module
@InstallIn(ServiceComponent::class)
internal object ServiceModule {
    const val LOCAL_ID = "local"
    const val REMOTE_ID = "remote"
    /**
     * PendingIntent.getActivity returns the existing PendingIntent when the request code and the
     * intent match one already created.
     */
    private const val REQUEST_CODE = 9922

    /**
     * This executor is created once with the module object. Every session built here shares its
     * single thread, so session callbacks run one at a time in submission order.
     */
    private val sessionExecutor = Executors.newSingleThreadExecutor()

    @Provides
    @ServiceScoped
    fun provideNotificationState(artLoader: ItemArtLoader): ArtFallbackPlayerCallback {
        return ArtFallbackPlayerCallback(artLoader)
    }

    /**
     * The local session player wraps LocalPlayer with a MediaItemConverter. The remote provider
     * below takes a MediaItemConverter as well.
     */
    @Named(LOCAL_ID)
    @Provides
    @ServiceScoped
    fun provideLocalPlayer(localPlayer: LocalPlayer, mediaItemConverter: MediaItemConverter): SessionPlayer {
        return SessionPlayerConnector(localPlayer, mediaItemConverter)
    }

    /**
     * Requesting this manager forces the library session, and with it the selected player, to be
     * built.
     */
    @Provides
    @ServiceScoped
    fun provideLibraryCallback(session: MediaLibraryService.MediaLibrarySession): MediaSessionAccessManager {
        return MediaSessionAccessManager(session)
    }

    @Provides
    @ServiceScoped
    fun provideLibrarySession(
        service: Service,
        @Named(LOCAL_ID) player: SessionPlayer,
        @Named(REMOTE_ID) remotePlayer: Lazy<SessionPlayer>,
        castSessionManager: CastSessionManager,
        callback: DefaultMediaSessionCallback,
        intent: PendingIntent
    ): MediaLibraryService.MediaLibrarySession {
        // check fails unless the service is a MediaLibraryService, and the smart cast that follows
        // lets it be passed to the Builder.
        check(service is MediaLibraryService)
        // isCastAvailable is read only once, at construction, so the starting player is fixed when
        // the session is built.
        val castAvailable = castSessionManager.isCastAvailable
        val selectedPlayer: SessionPlayer = when {
            // The remote player is resolved only on this branch. For example, if castAvailable is
            // false, the local player is used and this method never calls remotePlayer.get(), so
            // RemotePlayer is not built here.
            castAvailable -> remotePlayer.get()
            else -> player
        }
        return MediaLibraryService.MediaLibrarySession.Builder(
            service,
            selectedPlayer,
            sessionExecutor,
            callback
        )
            .setSessionActivity(intent)
            .build()
    }

    @Provides
    @ServiceScoped
    fun provideBroadcastReceiver(
        @ApplicationContext context: Context,
        config: SecurityConfig
    ): AccessChecker {
        return AccessChecker(context, config)
    }

    @Provides
    @ServiceScoped
    fun provideSessionManager(
        @ApplicationContext context: Context,
        accessChecker: AccessChecker,
        playbackControls: PlaybackControls,
        androidAutoHandler: AndroidAutoCallbackHandler,
        audioFocus: AudioFocusController
    ): DefaultMediaSessionCallback {
        // Named arguments bind each dependency to its parameter. playbackControls goes to gateway
        // and androidAutoHandler goes to manager.
        return DefaultMediaSessionCallback(
            context = context,
            accessChecker = accessChecker,
            gateway = playbackControls,
            manager = androidAutoHandler,
            audioFocusController = audioFocus
        )
    }

    @Provides
    @ServiceScoped
    fun provideSessionAdapter(
        playerView: PlayerNotificationManager,
        sessionAccess: MediaSessionAccessManager
    ): MediaSessionPlayerListener {
        return MediaSessionPlayerListener(playerView, sessionAccess)
    }

    @Provides
    @ServiceScoped
    fun provideLibraryBridge(
        mediaLibrary: MediaLibraryService.MediaLibrarySession,
        playerView: PlayerNotificationManager,
        @Named(LOCAL_ID) localPlayer: SessionPlayer,
        @Named(REMOTE_ID) remotePlayer: Lazy<SessionPlayer>
    ): PlaybackTransferManager.TransferListener {
        // Because of service scoping, localPlayer is the same instance the session was built with.
        // remotePlayer stays Lazy until TransferPlayerHolder resolves it.
        return TransferPlayerHolder(mediaLibrary, playerView, localPlayer, remotePlayer)
    }

    @Provides
    @ServiceScoped
    @Named(REMOTE_ID)
    fun provideRemotePlayer(
        castPlayer: PatchedCastPlayer,
        mediaItemConverter: MediaItemConverter,
        volumeController: RemoteVolumeController,
        mediaInfoHolder: MediaInfoHolder,
    ): SessionPlayer {
        // castPlayer and the MediaInfoHolder are app-wide singletons from AppModule, whereas this
        // RemotePlayer exists once per service.
        return RemotePlayer(castPlayer, mediaItemConverter, volumeController, mediaInfoHolder)
    }

    @Provides
    @ServiceScoped
    fun provideNotificationManager(
        sessionAccessManager: MediaSessionAccessManager,
        errorInfoProvider: ErrorInfoProvider,
        player: Player,
        artLoader: ItemArtLoader
    ): SessionPatchingCallback {
        return SessionPatchingCallback(sessionAccessManager, errorInfoProvider, player, artLoader)
    }

    @Provides
    @ServiceScoped
    fun provideContentIntent(@ApplicationContext context: Context): PendingIntent {
        // If the package has no launch intent, an empty Intent is used instead. The flag makes the
        // PendingIntent immutable, and newer Android versions require an explicit mutability flag.
        return PendingIntent.getActivity(
            context,
            REQUEST_CODE,
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent(),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
