/*
 * Wires the app-wide data layer: each provider binds an interface key to one implementation built
 * from other singletons, so everything here exists once per process. Three keys are aliases rather
 * than new objects, so WebcastRepository, UserStashRepository and UserPreferences each also answer
 * to a second type. The AccessController built from the SubscriptionProvider feeds
 * CatalogRepositoryImpl, and the file-private SubscriptionLevelProvider turns the current
 * Subscription into a UserPlan tier.
 */
package app.di7

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import app.subscription2.Subscription
import app.analytics4.AnalyticsTracker
import app.analytics4.UserPlan
import app.artwork.ArtworkService
import app.authorization.AuthorizationService
import app.authorization.TokenSource
import app.util4.ConnectivityMonitor
import app.billing.data.ProductSource
import app.britenia.BriteNiaApi
import app.britenia.DefaultBriteNiaService
import app.playlist.CatalogRepositoryImpl
import app.playlist.DefaultArtistRepository
import app.playlist.DefaultAuthRepository
import app.playlist.DefaultImageRepository
import app.playlist.DefaultPlaylistRepository
import app.playlist.ItemMatcher
import app.playlist.MyWebcastRepository
import app.playlist.UserStashRepository
import app.playlist.WebcastRepository
import app.api2.AccessController
import app.api2.ArtistImageApi
import app.api2.AuthService
import app.api2.ContainerApi
import app.api2.ItemLookupService
import app.api2.UserDataApi
import api.CatalogApi
import app.stash.StashService
import app.subscription.SubscriptionGate
import app.subscription.legacy.LegacySubscriptionMigrationManager
import banner.list.BannerListSource
import calendar.CalendarRepository
import metadata.Titled
import mostpopular.DefaultMostPopularService
import mostpopular.MostPopularApi
import pass.service.PassService
import player.PlayerStateRepository
import playlists.PlaylistApi
import app.preferences.UserPreferences
import app.download.LocalPlayListsController
import app.download.TeldaViaProvider
import app.di.factories.PlaybackScope
import subscription.SubscriptionManager2
import subscription.SubscriptionProvider
import whitelist.TeldaViaWhitelistManager

@Module
@InstallIn(SingletonComponent::class)
object AppServicesModule {

    /**
     * Callers that inject ItemLookupService get this DefaultArtistRepository, built once around
     * the CalendarRepository.
     */
    @Singleton
    @Provides
    fun provideAnalyticsTracker(tracker: CalendarRepository): ItemLookupService =
        DefaultArtistRepository(tracker)

    /**
     * DefaultAuthRepository takes its eight dependencies positionally, so the argument order must
     * keep matching that constructor; the SubscriptionManager2 here is the same type that
     * CoreServiceModule imports under the alias SubscriptionManagerLegacy.
     */
    @Singleton
    @Provides
    fun provideDownloadManager(
        siriusProvider: TeldaViaProvider,
        settings: UserPreferences,
        subscriptionManager: SubscriptionManager2,
        subscriptionProvider: SubscriptionProvider,
        trackState: LegacySubscriptionMigrationManager,
        authorization: AuthorizationService,
        whitelistManager: TeldaViaWhitelistManager,
        connectivityMonitor: ConnectivityMonitor
    ): AuthService = DefaultAuthRepository(
        siriusProvider, settings, subscriptionManager,
        subscriptionProvider, trackState, authorization, whitelistManager, connectivityMonitor
    )

    /**
     * ContainerApi is served by CatalogRepositoryImpl over the CatalogApi that EndpointModule
     * creates from the DEFAULT Retrofit; Dagger constructs the AccessController before this
     * repository.
     */
    @Singleton
    @Provides
    fun provideSyncRepository(
        catalogApi: CatalogApi,
        accessController: AccessController
    ): ContainerApi =
        CatalogRepositoryImpl(
            catalogApi,
            accessController
        )

    /**
     * One AccessController, shared by CatalogRepositoryImpl and SessionModule's feature policy.
     */
    @Singleton
    @Provides
    fun provideSettingsStore(settings: SubscriptionProvider): AccessController =
        AccessController(settings)

    /**
     * This provider and the next two each wrap a single API in a default implementation; callers
     * inject BannerListSource, ArtistImageApi and PassService, not the concrete classes.
     */
    @Singleton
    @Provides
    fun provideCrashReporter(logger: BriteNiaApi): BannerListSource =
        DefaultBriteNiaService(logger)

    @Singleton
    @Provides
    fun provideSearchEngine(searchApi: ArtworkService): ArtistImageApi =
        DefaultImageRepository(searchApi)

    @Singleton
    @Provides
    fun provideImageLoader(artworkApi: MostPopularApi): PassService =
        DefaultMostPopularService(artworkApi)

    /**
     * No new object: MyWebcastRepository resolves to the WebcastRepository singleton from
     * provideTrackRepository, so both keys yield one instance.
     */
    @Singleton
    @Provides
    fun provideRemoteSource(repository: WebcastRepository): MyWebcastRepository =
        repository

    /**
     * The player state lives in the app's private preferences, one store per process.
     */
    @Singleton
    @Provides
    fun provideBackgroundWorker(
        @ApplicationContext context: Context,
        settings: UserPreferences,
        tokenSource: TokenSource
    ): PlayerStateRepository = PlayerStateRepository(context)

    /**
     * UserDataApi is one DefaultPlaylistRepository combining the PlaylistApi, the
     * LocalPlayListsController and the SubscriptionGate.
     */
    @Singleton
    @Provides
    fun provideRecorder(
        storage: PlaylistApi,
        localPlaylists: LocalPlayListsController,
        recorderSettings: SubscriptionGate
    ): UserDataApi = DefaultPlaylistRepository(
        storage,
        localPlaylists,
        recorderSettings
    )

    /**
     * ItemMatcher is the UserStashRepository singleton itself, not a separate object.
     */
    @Singleton
    @Provides
    fun provideCatalog(userData: UserStashRepository): ItemMatcher = userData

    /**
     * Titled resolves to the UserPreferences instance.
     */
    @Singleton
    @Provides
    fun provideLogger(settings: UserPreferences): Titled =
        settings

    /**
     * Dagger allows one binding per key, so provideCatalog, SessionModule's RenmeFenProvider and
     * PresentationModule's lifecycle service all receive this one UserStashRepository.
     */
    @Singleton
    @Provides
    fun provideStateHolder(
        stash: ProductSource,
        tracker: AnalyticsTracker
    ): UserStashRepository =
        UserStashRepository(
            stash,
            tracker
        )


    /**
     * getSubscription is called once, when this singleton is first built; the returned
     * Subscription object is kept and read on every getTier call.
     */
    @Singleton
    @Provides
    fun provideSubscriptionProvider(
        subscription: SubscriptionProvider
    ): UserPlan = SubscriptionLevelProvider(
        subscription.getSubscription()
    )

    /**
     * The WebcastRepository singleton keeps the PlaybackScope CoroutineScope for as long as the
     * application component lives; PresentationModule hands the same PlaybackScope binding to
     * AuthorizedUserLifecycleService.
     */
    @Singleton
    @Provides
    fun provideTrackRepository(
        webcasts: StashService,
        stash: ProductSource,
        @PlaybackScope scope: CoroutineScope
    ): WebcastRepository = WebcastRepository(webcasts, stash, scope)

}

/**
 * Adapts a Subscription to UserPlan; being file-private, only provideSubscriptionProvider can
 * create it.
 */
private class SubscriptionLevelProvider(
    private val subscription: Subscription
) : UserPlan {

    /**
     * Order matters: the high-quality check runs first, so canStreamHighQuality true gives
     * HiFiSubscriber even when isSubscribed is false; isSubscribed true without high quality gives
     * StandardSubscriber; both false gives Guest.
     */
    override fun getTier(): UserPlan.SubscriptionTier = when {
        subscription.canStreamHighQuality() -> UserPlan.SubscriptionTier.HiFiSubscriber
        subscription.isSubscribed -> UserPlan.SubscriptionTier.StandardSubscriber
        else -> UserPlan.SubscriptionTier.Guest
    }
}
