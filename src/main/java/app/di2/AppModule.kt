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
     * One CastContext for the whole app, obtained through CastContext.k with the application context.
     */
    @Provides
    @Singleton
    fun provideCastContext(@ApplicationContext context: Context): CastContext =
        CastContext.getSharedInstance(context)

    @Provides
    @Singleton
    fun provideSettings(): MediaInfoHolder =
        MediaInfoHolder()

    @Provides
    @Singleton
    fun provideCastSession(c: CastContext, y: MediaItemConverter): CastPlayer =
        CastPlayer(c, y)

    /**
     * Lazy defers building PatchedCastPlayer until the client first calls get().
     */
    @Provides
    @Singleton
    fun provideMediaController(
        @ApplicationContext context: Context,
        e: Lazy<PatchedCastPlayer>
    ): CastPlayerClient =
        CastPlayerClient(context, e)

    @Provides
    @Singleton
    fun provideDownloadManager(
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
     * CastSessionManager and DefaultCastSessionManager resolve to the same singleton.
     */
    @Provides
    @Singleton
    fun bindPlaybackSource(manager: DefaultCastSessionManager): CastSessionManager =
        manager

    /**
     * b1 is the same singleton MediaInfoHolder that RemotePlayer receives, so both work on one
     * instance.
     */
    @Provides
    @Singleton
    fun providePlaybackService(
        f: CastRestoreManager,
        b: CastPlayerClient,
        d: ReadyCheck,
        b1: MediaInfoHolder,
        a: CompositePlaybackListener
    ): DefaultCastSessionManager {
        return DefaultCastSessionManager(
            f,
            b,
            d,
            b1,
            a
        )
    }

    /**
     * MediaRouter is obtained through MediaRouter.l with the application context and is shared app-wide.
     */
    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): MediaRouter =
        MediaRouter.getInstance(context)

    /**
     * t is the singleton built by provideCastSession from CastContext and this same MediaItemConverter.
     */
    @Provides
    @Singleton
    fun providePlaybackQueue(
        @ApplicationContext context: Context,
        y: MediaItemConverter,
        c: MediaJsonMapper,
        t: CastPlayer,
        c1: QueueManager,
        a: CompositePlaybackListener
    ): PatchedCastPlayer {
        return PatchedCastPlayer(context, y, c, t, c1, a)
    }

    /**
     * Singleton RemoteVolumeController. KeyEventListener below resolves to this same object.
     */
    @Provides
    @Singleton
    fun provideStatusRepository(j1: MediaRouter, b: CastSessionManager): RemoteVolumeController =
        RemoteVolumeController(j1, b)

    @Provides
    @Singleton
    fun bindStatusSource(e: RemoteVolumeController): KeyEventListener =
        e
}
