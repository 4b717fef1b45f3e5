/*
 * Builds the app-wide streaming and playback-lifecycle singletons. DefaultMqaUpdatesListener is
 * created here once and reused by AudioModule and CatalogModule. DefaultStreamLinkProvider
 * combines purchase, download, preference, device, subscription and access sources and is also
 * returned as StreamUriFetcher. PlaybackLifecycleManager ties together the Player,
 * ConcurrentPlaybackWrapper, the AudioTracker set, the queue state, PlaybackContentInitializer and
 * the PlaybackScope coroutine scope.
 */
package app.di.module

import app.api2.AccessController
import app.api2.ContainerApi
import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import app.dao.TrackDao
import app.di.DownloadManagerFactory
import app.di.factories.PlaybackScope as ApplicationScope
import app.di5.ConcurrentPlaybackWrapper
import app.download.DeviceIdProvider
import app.playback.streaming.DefaultStreamLinkProvider
import app.playback.ui.Player
import app.playback3.DefaultMqaUpdatesListener
import app.playlist.ItemMatcher
import app.preferences.UserPreferences
import purchase.PurchaseChecker
import app.queue2.QueueStateManager
import streaming.StreamUriFetcher
import subscription.SubscriptionProvider
import tracking.AudioTracker
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import shows.ShowService

@InstallIn(SingletonComponent::class)
@Module
object StreamModule {

    @Singleton
    @Provides
    fun provideStreamSource(): DefaultMqaUpdatesListener = DefaultMqaUpdatesListener()

    /**
     * The nine dependencies are passed to the constructor in the same order as the parameters; the
     * constructor takes them positionally, so their order must match it.
     */
    @Singleton
    @Provides
    fun provideStreamController(
        purchaseChecker: PurchaseChecker,
        trackDao: TrackDao,
        downloadManagerFactory: DownloadManagerFactory,
        itemMatcher: ItemMatcher,
        userPreferences: UserPreferences,
        deviceIdProvider: DeviceIdProvider,
        provider: SubscriptionProvider,
        accessController: AccessController,
        service: ShowService
    ): DefaultStreamLinkProvider =
        DefaultStreamLinkProvider(
            purchaseChecker,
            trackDao,
            downloadManagerFactory,
            itemMatcher,
            userPreferences,
            deviceIdProvider,
            provider,
            accessController,
            service
        )

    @Singleton
    @Provides
    fun provideStreamRepository(
        provider: SubscriptionProvider,
        containerApi: ContainerApi
    ): app.playback.lifecycle.PlaybackContentInitializer =
        app.playback.lifecycle.PlaybackContentInitializer(provider, containerApi)

    @Singleton
    @Provides
    fun provideStreamPresenter(
        player: Player,
        sessionController: ConcurrentPlaybackWrapper,
        components: Set<@JvmSuppressWildcards AudioTracker>,
        playbackStateStore: QueueStateManager,
        contentInitializer: app.playback.lifecycle.PlaybackContentInitializer,
        @ApplicationScope appCoroutineScope: AppCoroutineScope
    ): app.playback.lifecycle.PlaybackLifecycleManager =
        app.playback.lifecycle.PlaybackLifecycleManager(player, sessionController, components, playbackStateStore, contentInitializer, appCoroutineScope)

    @Singleton
    @Provides
    fun provideStreamHandle(streamLinkProvider: DefaultStreamLinkProvider): StreamUriFetcher = streamLinkProvider

}
