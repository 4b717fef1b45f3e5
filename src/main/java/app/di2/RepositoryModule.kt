/*
 * Wires the app-wide playback graph: a CompositePlaybackListener built on the cast client, a
 * QueueManager built on the shuffle strategy, a PlaybackTransferManager, and a PlaybackManager
 * that consumes all of them. The same PlaybackManager instance is exposed as both Player and
 * QueueProvider, so UI code and queue readers share its state. Hilt orders creation from the
 * parameters, so the transfer manager, listener and queue exist before PlaybackManager is built.
 */
package app.di2

import app.cast.session.CastSessionManager
import app.cast3.CastPlayerClient
import app.playback.PlaybackServiceClient
import app.playback.queue3.QueueManager
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.playback.util.LifecycleManager
import app.playback.util.ReadyCheck
import app.playback2.CompositePlaybackListener
import app.playback2.PlaybackManager
import app.shuffle.ShuffleStrategy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import castutil.MediaInfoHolder
import preparer.CompositeMediaItemPreparer
import playback.transfer.PlaybackTransferManager

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
internal object RepositoryModule {
    @Provides
    @javax.inject.Singleton
    fun provideDataSourceFactory(castPlaybackClient: CastPlayerClient): CompositePlaybackListener {
        // Because it is singleton-scoped, this one listener is shared by PlaybackManager,
        // PlaybackTransferManager and LiveMetadataManager.
        return CompositePlaybackListener(playerSource = castPlaybackClient)
    }

    @Provides
    @javax.inject.Singleton
    fun bindPlaybackSource(playbackManager: PlaybackManager): Player {
        return playbackManager
    }

    @Provides
    @javax.inject.Singleton
    fun provideEventLogger(shuffleStrategy: ShuffleStrategy): QueueManager {
        // PlaybackManager, PlaybackTransferManager and LiveMetadataManager all receive this same
        // QueueManager.
        return QueueManager(
            helper = shuffleStrategy
        )
    }

    @Provides
    @javax.inject.Singleton
    fun provideSourceRepository(
        playbackServiceClient: PlaybackServiceClient,
        castPlaybackClient: CastPlayerClient,
        queueProvider: QueueManager,
        mediaItemPreparer: CompositeMediaItemPreparer,
        chapterRepository: PlaybackTransferManager,
        compositePlaybackListener: CompositePlaybackListener,
        sessionController: LifecycleManager
    ): PlaybackManager {
        // The transfer manager is passed as uiController and the listener as statePersistence.
        // Arguments are named, so their order here does not need to follow the constructor.
        return PlaybackManager(
            exoPlayerSource = playbackServiceClient,
            castPlayerSource = castPlaybackClient,
            queue = queueProvider,
            mediaMapper = mediaItemPreparer,
            uiController = chapterRepository,
            statePersistence = compositePlaybackListener,
            sessionLifecycle = sessionController
        )
    }

    @Provides
    @javax.inject.Singleton
    fun provideChapterRepository(
        playbackServiceClient: PlaybackServiceClient,
        castPlaybackClient: CastPlayerClient,
        mediaItemPreparer: CompositeMediaItemPreparer,
        queueProvider: QueueManager,
        compositePlaybackListener: CompositePlaybackListener,
        mediaInfoHolder: MediaInfoHolder,
        readyCheck: ReadyCheck,
        castSessionManager: CastSessionManager,
    ): PlaybackTransferManager {
        // Each dependency is matched to its constructor slot by name, not by position. Reordering
        // these lines changes nothing, but renaming a slot changes which object it receives.
        return PlaybackTransferManager(
            playerHost = playbackServiceClient,
            localPlaybackSource = castPlaybackClient,
            castPlaybackSource = mediaItemPreparer,
            playbackQueue = queueProvider,
            progressTracker = compositePlaybackListener,
            castRouter = mediaInfoHolder,
            castSessionManager = readyCheck,
            sessionManager = castSessionManager
        )
    }

    @Provides
    @javax.inject.Singleton
    fun bindChapterSource(playbackManager: PlaybackManager): QueueProvider {
        // QueueProvider resolves to the same PlaybackManager singleton that is bound as Player.
        return playbackManager
    }
}
