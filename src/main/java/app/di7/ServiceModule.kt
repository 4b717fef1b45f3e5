/*
 * Wires the app-wide playback, download and offline graph. Several bindings expose one object
 * under two types. The concurrent playback wrapper is also ListenerRegistry, ProviderAvailability
 * is also PurchaseChecker, LocalPlayListsController is also AvailabilityChecker, UserPreferences
 * is also IdStore, and the whitelist manager is also WhitelistRepository. Download encryption runs
 * from UserPreferences, as IdStore, into DownloadCipher, whose cipherProvider becomes
 * EncryptionConfig. Every binding here is @Singleton, so each chain resolves to one instance per
 * application component.
 */
package app.di7

import android.content.Context
import app.cast.session.CastSessionManager
import app.config5.LivestreamDebugSettings
import app.config5.ServerConfigHolder
import app.core.LogoutHandler
import app.api2.AccessController
import app.download.ProviderAvailability
import app.download.TeldaViaProvider
import app.download.WebcastLiveController
import app.playlist.UserStashRepository
import app.preferences.DownloadSettingsStorage
import app.preferences.PlaybackSettings
import dagger.Lazy
import purchase.PurchaseChecker
import subscription.SubscriptionProvider
import app.analytics4.AnalyticsTracker
import app.util4.ConnectivityMonitor
import followartist.FollowArtistRepository
import livestream.api.LivestreamService
import app.di5.ConcurrentPlaybackWrapper
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback2.ConcurrentPlaybackStrategy
import playback2.ListenerRegistry
import app.alviria.DownloadStorage
import app.backstack.OfflineStatusManager
import app.dao.PlaylistDao
import app.dao.ShowDao
import app.dao.TrackDao
import app.dao.UserDao
import app.di.DownloadManagerFactory
import app.di.StorageConfig
import app.di.factories.PlaybackScope
import app.download.DownloadHelper
import app.download.LocalPlayListsController
import app.download.listener.DownloadListenerManager
import app.playback.streaming.DefaultStreamLinkProvider
import app.playback3.MediaBitmapLoader
import kotlinx.coroutines.CoroutineScope
import recommendation.source.RecommendationSource
import renmefen.RenmeFenProvider
import whitelist.TeldaViaWhitelistManager
import whitelist.WhitelistRepository
import app.core.ImageLoader
import app.di.EncryptionConfig
import app.download.DeviceIdProvider
import app.download.DownloadCipher
import app.download.IdStore
import app.offline.AvailabilityChecker

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    /**
     * Combines the user's preferences, the playback strategy and the cast session manager.
     * provideListenerRegistry returns this same object.
     */
    @Singleton
    @Provides
    fun provideConcurrentPlaybackWrapper(
        userStorage: UserPreferences,
        playbackStrategy: ConcurrentPlaybackStrategy,
        castSessionManager: CastSessionManager
    ): ConcurrentPlaybackWrapper = ConcurrentPlaybackWrapper(userStorage, playbackStrategy, castSessionManager)

    /**
     * Listener registration goes through the one shared wrapper.
     */
    @Singleton
    @Provides
    fun provideListenerRegistry(wrapper: ConcurrentPlaybackWrapper): ListenerRegistry = wrapper

    /**
     * Built from the application context, so holding it for the application's life keeps no
     * activity reachable.
     */
    @Singleton
    @Provides
    fun provideServerConfigHolder(@ApplicationContext context: Context): ServerConfigHolder = ServerConfigHolder(context)

    @Singleton
    @Provides
    fun provideDebugSettings(@ApplicationContext context: Context): LivestreamDebugSettings = LivestreamDebugSettings(context)

    /**
     * LogoutHandler receives the same UserPreferences singleton that is bound as IdStore and given
     * to DeviceIdProvider.
     */
    @Singleton
    @Provides
    fun provideLogoutHandler(userStorage: UserPreferences): LogoutHandler = LogoutHandler(userStorage)

    /**
     * Built from the livestream service, the analytics tracker and the connectivity monitor.
     * FollowArtistClearableFactory turns this repository into the Clearable binding.
     */
    @Singleton
    @Provides
    fun provideFollowArtistRepository(
        followArtistService: LivestreamService,
        analyticsService: AnalyticsTracker,
        connectivityMonitor: ConnectivityMonitor
    ): FollowArtistRepository = FollowArtistRepository(followArtistService, analyticsService, connectivityMonitor)

    /**
     * Only the stash, the subscription and the download settings reach ProviderAvailability; all
     * six are Lazy, so none is built before it is asked.
     */
    @Singleton
    @Provides
    fun provideUserPermissions(
        contentPermissions: Lazy<AccessController>,
        teldaViaUserStatusProvider: Lazy<TeldaViaProvider>,
        userStashRepository: Lazy<UserStashRepository>,
        playbackSettingsStorage: Lazy<PlaybackSettings>,
        subscriptionProvider: Lazy<SubscriptionProvider>,
        downloadSettingsStorage: Lazy<DownloadSettingsStorage>
    ): ProviderAvailability = ProviderAvailability(userStashRepository, subscriptionProvider, downloadSettingsStorage)

    /**
     * Not a second object: the singleton ProviderAvailability is returned as PurchaseChecker, so
     * both types share one instance.
     */
    @Singleton
    @Provides
    fun provideUserStreaming(userStreamingPermissions: ProviderAvailability): PurchaseChecker = userStreamingPermissions

    /**
     * No dependencies, and one controller for the whole application.
     */
    @Singleton
    @Provides
    fun provideDefault(): WebcastLiveController = WebcastLiveController()

    /**
     * StorageConfig is answered by DownloadStorage, which is given the download settings along
     * with the application context.
     */
    @Singleton
    @Provides
    fun provideStorageConfig(
        @ApplicationContext context: Context,
        downloadSettingsStorage: DownloadSettingsStorage
    ): StorageConfig = DownloadStorage(context, downloadSettingsStorage)

    /**
     * Joins the stream link provider, the download manager factory and the bitmap loader.
     * LocalPlayListsController below takes the result as one of its fourteen dependencies.
     */
    @Singleton
    @Provides
    fun provideDownloadHelper(
        defaultStreamLinkProvider: DefaultStreamLinkProvider,
        downloadManagerFactory: DownloadManagerFactory,
        mediaBitmapLoader: MediaBitmapLoader,
        @ApplicationContext context: Context
    ): DownloadHelper = DownloadHelper(defaultStreamLinkProvider, downloadManagerFactory, mediaBitmapLoader, context)

    /**
     * Receives the PlaybackScope coroutine scope rather than a screen's, the four DAOs for tracks,
     * playlists, shows and users, and ProviderAvailability itself. The arguments go to the
     * constructor in this exact positional order. The result is also bound as AvailabilityChecker
     * and fed to OfflineStatusManager.
     */
    @Singleton
    @Provides
    fun provideLocalPlayListsController(
        userStreamingPermissions: ProviderAvailability,
        userStashRepository: UserStashRepository,
        subscriptionProvider: SubscriptionProvider,
        downloadManagerFactory: DownloadManagerFactory,
        downloadListenerManager: DownloadListenerManager,
        downloadHelper: DownloadHelper,
        trackDao: TrackDao,
        playlistDao: PlaylistDao,
        showDao: ShowDao,
        userDao: UserDao,
        userStorage: UserPreferences,
        @PlaybackScope externalScope: CoroutineScope,
        downloadSettingsStorage: DownloadSettingsStorage,
        connectivityMonitor: ConnectivityMonitor
    ): LocalPlayListsController = LocalPlayListsController(
        userStreamingPermissions, userStashRepository, subscriptionProvider, downloadManagerFactory,
        downloadListenerManager, downloadHelper, trackDao, playlistDao, showDao, userDao, userStorage,
        externalScope, downloadSettingsStorage, connectivityMonitor
    )

    /**
     * Depends on LocalPlayListsController without Lazy, so the first request builds that
     * controller and its whole dependency chain first.
     */
    @Singleton
    @Provides
    fun provideOfflineStatusManager(
        connectivityMonitor: ConnectivityMonitor,
        localPlayListsController: LocalPlayListsController,
        downloadListenerManager: DownloadListenerManager,
        renmeFenProvider: RenmeFenProvider
    ): OfflineStatusManager = OfflineStatusManager(connectivityMonitor, localPlayListsController, downloadListenerManager, renmeFenProvider)

    /**
     * Built from the application context, the recommendation source and the analytics tracker.
     * provideWhitelistRepository returns this same instance.
     */
    @Singleton
    @Provides
    fun provideTeldaViaWhitelistManager(
        @ApplicationContext context: Context,
        service: RecommendationSource,
        analyticsService: AnalyticsTracker
    ): TeldaViaWhitelistManager = TeldaViaWhitelistManager(context, service, analyticsService)

    /**
     * The whitelist lookups are answered by the one TeldaViaWhitelistManager.
     */
    @Singleton
    @Provides
    fun provideWhitelistRepository(repository: TeldaViaWhitelistManager): WhitelistRepository = repository

    /**
     * Returns the UserPreferences object itself. IdStoreFactory reaches it through this method,
     * and DownloadCipher takes it under the IdStore type.
     */
    @Singleton
    @Provides
    fun provideIdStore(userStorage: UserPreferences): IdStore = userStorage

    /**
     * Asking for DownloadCipher first resolves UserPreferences and then passes it in as the
     * IdStore.
     */
    @Singleton
    @Provides
    fun provideDownloadCipher(@ApplicationContext context: Context, aesRawKeyProvider: IdStore): DownloadCipher =
        DownloadCipher(context, aesRawKeyProvider)

    /**
     * The cipherProvider property is read once, when this singleton is first requested, and that
     * value is shared from then on.
     */
    @Singleton
    @Provides
    fun provideEncryptionConfig(encryptionHelper: DownloadCipher): EncryptionConfig = encryptionHelper.cipherProvider

    /**
     * Hands back the controller itself, typed as AvailabilityChecker. AvailabilityCheckerFactory
     * calls this method.
     */
    @Singleton
    @Provides
    fun provideAvailabilityChecker(localPlayListsController: LocalPlayListsController): AvailabilityChecker =
        localPlayListsController

    /**
     * Unlike provideUserPermissions, these arrive as plain instances. Building the loader
     * therefore first builds the stash repository, the subscription provider and the access
     * controller.
     */
    @Singleton
    @Provides
    fun provideImageLoader(
        @ApplicationContext context: Context,
        userStashRepository: UserStashRepository,
        subscriptionProvider: SubscriptionProvider,
        contentPermissions: AccessController
    ): ImageLoader = ImageLoader(context, userStashRepository, subscriptionProvider, contentPermissions)

    /**
     * Built over the same UserPreferences singleton that backs IdStore and LogoutHandler.
     */
    @Singleton
    @Provides
    fun provideDeviceIdProvider(userStorage: UserPreferences): DeviceIdProvider = DeviceIdProvider(userStorage)

    /**
     * One record of the provider the user signed in through: sign-in sets it, sign-out clears it,
     * the screens read it.
     */
    @Singleton
    @Provides
    fun provideTeldaViaProvider(subscriptionProvider: SubscriptionProvider): TeldaViaProvider =
        TeldaViaProvider(subscriptionProvider)
}
