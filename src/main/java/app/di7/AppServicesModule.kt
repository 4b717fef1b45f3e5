package app.di7

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.Executors
import javax.inject.Singleton
import okhttp3.OkHttpClient
import app.subscription2.Subscription
import alerts.NotificationSettings
import app.analytics4.AnalyticsTracker
import app.analytics4.UserPlan
import app.artwork.ArtworkService
import artworkimpl.ArtworkApi
import artworkimpl.DefaultArtworkService
import app.authorization.AuthorizationService
import app.authorization.TokenSource
import checks.PurchaseChecker
import app.util4.ConnectivityMonitor
import coroutine.AppCoroutineScope
import crashreporting.CrashLogger
import crashreporting.DefaultCrashReporter
import data.Catalog
import data.DefaultAnalyticsProperties
import data.DefaultContainerApi
import data.DefaultDownloadController
import data.DefaultLicenseManager
import data.DefaultRecorder
import data.DefaultSearchEngine
import app.playlist.UserStashRepository
import app.playlist.WebcastRepository
import data.WebcastSource
import app.api2.AccessController
import domain.AnalyticsProperties
import app.api2.ContainerApi
import domain.DownloadController
import domain.LicenseManager
import domain.Recorder
import domain.SearchEngine
import api.CatalogApi
import app.auth.AuthFlow
import info.ClientInfo
import legacysubscription.SubscriptionManagerLegacy
import licenses.LicenseStore
import locale.TranslationSource
import notifications.DefaultNotificationCenter
import notifications.NotificationCenter
import pass.service.PassService
import renmefen.RenmeFenProvider
import app.preferences.UserPreferences
import prefs.Preferences
import properties.AnalyticsPropertiesSource
import app.download.LocalPlayListsController
import app.download.TeldaViaProvider
import app.di.factories.PlaybackScope
import recorderconfig.RecorderSettings
import recording.RecorderStorage
import reporting.CrashReporter
import search.SearchApi
import stash.StashDataSource
import subscription.SubscriptionProvider
import track.state.TrackStateProvider
import translate.Translator
import translation.DefaultTranslator
import webcasts.WebcastDataSource
import whitelist.TeldaViaWhitelistManager

/**
 * Most methods bind an interface to a Default implementation; consumers should inject the
 * interface type.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppServicesModule {

    @Singleton
    @Provides
    fun provideAnalyticsTracker(tracker: AnalyticsPropertiesSource): AnalyticsProperties =
        DefaultAnalyticsProperties(tracker)

    @Singleton
    @Provides
    fun provideDownloadManager(
        siriusProvider: TeldaViaProvider,
        settings: UserPreferences,
        subscriptionManager: SubscriptionManagerLegacy,
        subscriptionProvider: SubscriptionProvider,
        trackState: TrackStateProvider,
        authorization: AuthorizationService,
        whitelistManager: TeldaViaWhitelistManager,
        connectivityMonitor: ConnectivityMonitor
    ): DownloadController = DefaultDownloadController(
        siriusProvider, settings, subscriptionManager,
        subscriptionProvider, trackState, authorization, whitelistManager, connectivityMonitor
    )

    @Singleton
    @Provides
    fun provideSyncRepository(
        catalogApi: CatalogApi,
        accessController: AccessController
    ): ContainerApi =
        DefaultContainerApi(
            catalogApi,
            accessController
        )

    /**
     * One AccessController, shared by DefaultContainerApi and SessionModule's feature policy.
     */
    @Singleton
    @Provides
    fun provideSettingsStore(settings: SubscriptionProvider): AccessController =
        AccessController(settings)

    @Singleton
    @Provides
    fun provideCrashReporter(logger: CrashLogger): CrashReporter =
        DefaultCrashReporter(logger)

    @Singleton
    @Provides
    fun provideSearchEngine(searchApi: SearchApi): SearchEngine =
        DefaultSearchEngine(searchApi)

    @Singleton
    @Provides
    fun provideImageLoader(artworkApi: ArtworkApi): ArtworkService =
        DefaultArtworkService(artworkApi)

    /**
     * No new object: WebcastSource resolves to the WebcastRepository singleton from
     * provideTrackRepository, so both keys yield one instance.
     */
    @Singleton
    @Provides
    fun provideRemoteSource(repository: WebcastRepository): WebcastSource =
        repository

    /**
     * PassService gets its own single-thread executor, so its tasks run one at a time in
     * submission order; as a singleton, the executor is created only once.
     */
    @Singleton
    @Provides
    fun provideBackgroundWorker(
        @ApplicationContext context: Context,
        settings: UserPreferences,
        tokenSource: TokenSource
    ): PassService = PassService(
        context,
        settings,
        tokenSource,
        Executors.newSingleThreadExecutor()
    )

    @Singleton
    @Provides
    fun provideRecorder(
        storage: RecorderStorage,
        localPlaylists: LocalPlayListsController,
        recorderSettings: RecorderSettings
    ): Recorder = DefaultRecorder(
        storage,
        localPlaylists,
        recorderSettings
    )

    @Singleton
    @Provides
    fun provideTranslator(source: TranslationSource): Translator =
        DefaultTranslator(source)

    /**
     * Uses the Legacy-grant OkHttpClient, the same qualifier EndpointModule gives every Retrofit.
     */
    @Singleton
    @Provides
    fun provideLicenseManager(
        @AuthFlow(AuthFlow.GrantType.Legacy) httpClient: OkHttpClient,
        licenseStore: LicenseStore
    ): LicenseManager = DefaultLicenseManager(
        httpClient,
        licenseStore
    )

    @Singleton
    @Provides
    fun provideNotificationCenter(
        @ApplicationContext context: Context,
        localPlaylists: LocalPlayListsController,
        containerApi: ContainerApi,
        renmeFen: RenmeFenProvider,
        notificationSettings: NotificationSettings,
        purchaseChecker: PurchaseChecker,
        subscriptionProvider: SubscriptionProvider
    ): NotificationCenter = DefaultNotificationCenter(
        context,
        localPlaylists,
        containerApi,
        renmeFen,
        notificationSettings,
        purchaseChecker,
        subscriptionProvider
    )

    @Singleton
    @Provides
    fun provideClientInfo(): ClientInfo = ClientInfo()

    /**
     * Catalog is the UserStashRepository singleton itself, not a separate object.
     */
    @Singleton
    @Provides
    fun provideCatalog(userData: UserStashRepository): Catalog = userData

    /**
     * Preferences resolves to the UserPreferences instance.
     */
    @Singleton
    @Provides
    fun provideLogger(settings: UserPreferences): Preferences =
        settings

    @Singleton
    @Provides
    fun provideStateHolder(
        stash: StashDataSource,
        tracker: AnalyticsTracker
    ): UserStashRepository =
        UserStashRepository(
            stash,
            tracker
        )


    /**
     * getSubscription() is called once, when this singleton is first built; the UserPlan keeps
     * that Subscription object for the life of the process.
     */
    @Singleton
    @Provides
    fun provideSubscriptionProvider(
        subscription: SubscriptionProvider
    ): UserPlan = SubscriptionLevelProvider(
        subscription.getSubscription()
    )

    /**
     * Uses the same playback coroutine scope that AuthorizedUserLifecycleService receives.
     */
    @Singleton
    @Provides
    fun provideTrackRepository(
        webcasts: WebcastDataSource,
        stash: StashDataSource,
        @PlaybackScope scope: AppCoroutineScope
    ): WebcastRepository = WebcastRepository(webcasts, stash, scope)

}

/**
 * Derives a UserPlan tier from one Subscription object.
 */
private class SubscriptionLevelProvider(
    private val subscription: Subscription
) : UserPlan {

    /**
     * Branches are tested top-down: HiFi whenever canStreamHighQuality() holds, even if
     * isSubscribed() is false; Guest only when both are false.
     */
    override fun getTier(): UserPlan.SubscriptionTier = when {
        subscription.canStreamHighQuality() -> UserPlan.SubscriptionTier.HiFiSubscriber
        subscription.isSubscribed() -> UserPlan.SubscriptionTier.StandardSubscriber
        else -> UserPlan.SubscriptionTier.Guest
    }
}
