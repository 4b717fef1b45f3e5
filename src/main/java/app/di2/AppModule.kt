/*
 * Builds the app-wide Cast stack as singletons. CastContext and the MediaItemConverter feed a
 * plain CastPlayer, and PatchedCastPlayer wraps that player together with the queue and the
 * playback listener. CastPlayerClient reaches PatchedCastPlayer only through Dagger Lazy.
 * DefaultCastSessionManager joins the restore manager, the player client, the ready check and the
 * shared MediaInfoHolder. It is also exposed as CastSessionManager, which RemoteVolumeController
 * uses alongside MediaRouter.
 */
package app.di2

import android.content.Context
import castutil.MediaJsonMapper
import castutil.MediaInfoHolder
import castutil.RemoteVolumeController
import castutil.KeyEventListener
import app.cast.restore.CastRestoreManager
import app.cast.restore.MediaRestoreParser
import app.cast.session.CastSessionManager
import app.cast.session.DefaultCastSessionManager
import app.cast3.CastPlayerClient
import app.playback.cast.PatchedCastPlayer
import preparer.CompositeMediaItemPreparer
import app.playback.queue3.QueueManager
import app.playback2.CompositePlaybackListener
import app.playback.util.ReadyCheck
import androidx.mediarouter.media.MediaRouter
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.ext.cast.MediaItemConverter
import javax.inject.Singleton
import com.google.android.gms.cast.framework.CastContext

/*
* AppModule - Hilt module for app-wide singleton dependencies.
*
*
*/
@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {

    /**
     * One CastContext for the whole app, obtained through CastContext.getSharedInstance with the application context.
     */
    @Provides
    @Singleton
    fun provideCastContext(@ApplicationContext context: Context): CastContext =
        CastContext.getSharedInstance(context)

    @Provides
    @Singleton
    fun provideMediaInfoHolder(): MediaInfoHolder =
        MediaInfoHolder()

    /**
     * Within this module, only providePatchedCastPlayer takes this plain CastPlayer. The session
     * layer in this file works with the patched wrapper instead.
     */
    @Provides
    @Singleton
    fun provideCastPlayer(castContext: CastContext, mediaItemConverter: MediaItemConverter): CastPlayer =
        CastPlayer(castContext, mediaItemConverter)

    /**
     * With Dagger Lazy, PatchedCastPlayer is not created until CastPlayerClient first calls get().
     * Every later get() returns that same singleton.
     */
    @Provides
    @Singleton
    fun provideCastPlayerClient(
        @ApplicationContext context: Context,
        castPlayer: Lazy<PatchedCastPlayer>
    ): CastPlayerClient =
        CastPlayerClient(context, castPlayer)

    /**
     * compositePreparer is the singleton CompositeMediaItemPreparer that SyncModule builds from
     * the set of MediaItemPreparer bindings.
     */
    @Provides
    @Singleton
    fun provideCastRestoreManager(
        @ApplicationContext context: Context,
        queue: QueueManager,
        restoreParser: MediaRestoreParser,
        compositePreparer: CompositeMediaItemPreparer,
        listener: CompositePlaybackListener
    ): CastRestoreManager = CastRestoreManager(
        context,
        queue,
        restoreParser,
        compositePreparer,
        listener
    )

    /**
     * The argument is returned unchanged, so injecting CastSessionManager or
     * DefaultCastSessionManager yields the one singleton.
     */
    @Provides
    @Singleton
    fun bindCastSessionManager(manager: DefaultCastSessionManager): CastSessionManager =
        manager

    /**
     * mediaInfoHolder is the same singleton MediaInfoHolder that RemotePlayer receives, so both work on one
     * instance.
     */
    @Provides
    @Singleton
    fun provideDefaultCastSessionManager(
        restoreManager: CastRestoreManager,
        castPlayerClient: CastPlayerClient,
        readyCheck: ReadyCheck,
        mediaInfoHolder: MediaInfoHolder,
        listener: CompositePlaybackListener
    ): DefaultCastSessionManager {
        // The arguments are passed by position and must match the constructor's parameter order.
        return DefaultCastSessionManager(
            restoreManager,
            castPlayerClient,
            readyCheck,
            mediaInfoHolder,
            listener
        )
    }

    /**
     * MediaRouter is obtained through MediaRouter.getInstance with the application context and is shared app-wide.
     */
    @Provides
    @Singleton
    fun provideMediaRouter(@ApplicationContext context: Context): MediaRouter =
        MediaRouter.getInstance(context)

    /**
     * castPlayer is the singleton built by provideCastPlayer from CastContext and this same MediaItemConverter.
     */
    @Provides
    @Singleton
    fun providePatchedCastPlayer(
        @ApplicationContext context: Context,
        mediaItemConverter: MediaItemConverter,
        jsonMapper: MediaJsonMapper,
        castPlayer: CastPlayer,
        queueManager: QueueManager,
        listener: CompositePlaybackListener
    ): PatchedCastPlayer {
        // PatchedCastPlayer receives the singleton CastPlayer rather than building its own. It
        // therefore shares that player's CastContext.
        return PatchedCastPlayer(context, mediaItemConverter, jsonMapper, castPlayer, queueManager, listener)
    }

    /**
     * Singleton RemoteVolumeController. KeyEventListener below resolves to this same object.
     */
    @Provides
    @Singleton
    fun provideRemoteVolumeController(mediaRouter: MediaRouter, castSessionManager: CastSessionManager): RemoteVolumeController =
        RemoteVolumeController(mediaRouter, castSessionManager)

    /**
     * This alias compiles only because RemoteVolumeController is a subtype of KeyEventListener.
     */
    @Provides
    @Singleton
    fun bindKeyEventListener(volumeController: RemoteVolumeController): KeyEventListener =
        volumeController
}
