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

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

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

    @Singleton
    @Provides
    fun provideServerConfigHolder(@ApplicationContext context: Context): ServerConfigHolder = ServerConfigHolder(context)

    @Singleton
    @Provides
    fun provideDebugSettings(@ApplicationContext context: Context): LivestreamDebugSettings = LivestreamDebugSettings(context)

    @Singleton
    @Provides
    fun provideLogoutHandler(userStorage: UserPreferences): LogoutHandler = LogoutHandler(userStorage)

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

    @Singleton
    @Provides
    fun provideUserStreaming(userStreamingPermissions: ProviderAvailability): PurchaseChecker = userStreamingPermissions

    @Singleton
    @Provides
    fun provideDefault(): WebcastLiveController = WebcastLiveController()
}
