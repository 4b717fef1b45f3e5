package app.di.factories

import app.playback.queue2.MediaItemMapper
import app.playback.queue2.DefaultQueueConverter
import app.playback.queue2.PlaybackStateManager
import app.playback.queue2.RetryStateManager
import app.playback.queue3.QueueProvider
import app.playback.ui.Player
import app.cast.session.CastSessionManager
import app.playback3.ConcurrencyHelper
import app.playback3.MediaItemConverter
import playback.wrapper.ActiveContainerProvider
import app.queue2.TrackRepository
import app.util4.ConnectivityMonitor
import app.playback3.isVideo
import app.playback3.isRadio
import app.playback3.isLiveAudio
import player.PlayerStateRepository
import app.offline.AvailabilityChecker
import purchase.PurchaseChecker
import subscription.SubscriptionProvider
import app.playback.filter.ItemFilter
import queue.history.StreamInfoFactory
import com.google.android.exoplayer2.MediaItem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * Supplies the app-wide queue and player state singletons: a stream info mapper, an item filter,
 * the playback state manager, a track repository and the retry manager. The filter is stateless,
 * the others are built from injected singletons, and the retry manager runs in the shared
 * PlaybackScope coroutine scope.
 */
@Module
@InstallIn(SingletonComponent::class)
object PlayerStateModule {
    
    @Singleton
    @Provides
    fun provideStreamInfoFactory(): StreamInfoFactory {
        return MediaItemMapper()
    }
    
    @Singleton
    @Provides
    fun provideItemFilter(): ItemFilter {
        // An item is excluded only if its type is video, radio or live audio, or if it equals
        // MediaItem.EMPTY. Every other item is kept.
        return object : ItemFilter {
            /**
             * For example, an item whose metadata reports isRadio is excluded even if it is
             * otherwise a normal track, while an audio track with none of the three flags passes.
             */
            override fun isExcludedItem(item: MediaItem): Boolean {
                // Only the metadata is read for the three type checks, while the EMPTY check
                // compares the whole item.
                val type = item.mediaMetadata
                // The checks are joined with ||, so evaluation stops at the first match; live
                // audio metadata returns true without the EMPTY comparison running.
                return type.isVideo() || type.isRadio() || type.isLiveAudio() || item == MediaItem.EMPTY
            }
        }
    }
    
    @Singleton
    @Provides
    fun providePlaybackStateManager(
        containerProvider: ActiveContainerProvider,
        playerStateRepository: PlayerStateRepository,
        player: Player,
        castSessionManager: CastSessionManager,
        queueProvider: QueueProvider,
        mediaItemConverter: MediaItemConverter
    ): PlaybackStateManager {
        return PlaybackStateManager(containerProvider, playerStateRepository, player, castSessionManager, queueProvider, mediaItemConverter)
    }
    
    @Singleton
    @Provides
    fun provideTrackRepository(
        purchaseChecker: PurchaseChecker,
        subscriptionProvider: SubscriptionProvider,
        availabilityChecker: AvailabilityChecker
    ): TrackRepository {
        // TrackRepository is bound to DefaultQueueConverter, which is built from purchase,
        // subscription and availability checks.
        return DefaultQueueConverter(purchaseChecker, subscriptionProvider, availabilityChecker)
    }
    
    @Singleton
    @Provides
    fun provideRetryStateManager(
        player: Player,
        castSessionManager: CastSessionManager,
        concurrencyHelper: ConcurrencyHelper,
        connectivityMonitor: ConnectivityMonitor,
        @PlaybackScope scope: CoroutineScope
    ): RetryStateManager {
        // The scope is the PlaybackScope one from CoroutineScopeModule, so retry coroutines run on
        // Dispatchers.Default under its SupervisorJob.
        return RetryStateManager(player, castSessionManager, concurrencyHelper, connectivityMonitor, scope)
    }
}
