package analytics.di

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsPreferences
import app.analytics2.AnalyticsWrapper
import app.analytics4.AnalyticsTracker
import app.analytics4.DeviceInfo
import app.analytics4.PlaybackInfo
import app.analytics4.UserPlan
import app.analytics5.PlaybackAnalytics
import app.analytics6.AppsFlyerAnalyticsWrapper
import app.annotations.AppsFlyerKey
import app.annotations.DefaultChannelId
import app.annotations.Platform
import app.annotations.PlaybackRetries
import app.annotations.PlaybackTimeout
import app.annotations.SvodBaseUrl
import app.annotations.UnitsPerWeekDay
import app.playback5.PlaybackListener
import app.storage.KeyValueStore
import app.tracking.PlaybackSession
import app.tracking.PlaybackTracker
import app.tracking.UpdateListener
import app.tracking.UpdateListenerImpl
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import solbelix.SolbeLixConfig
import solbelix.SolbeLixWrapper
import metadata.Titled
import reporting.ReportDao
import reporting.ReportingApi
import reporting.SvodReportManager
import retrofit2.Retrofit

/** Hilt module that provides the app's core analytics tracking components. */
@Module
@InstallIn(SingletonComponent::class)
internal object AppModule {

  /**
   * Qualifier key shared by the SVOD Retrofit provider and its consumer. Both must use the same
   * value or Hilt cannot match the binding.
   */
  private const val SVOD_KEY = "SVOD"

  @Provides
  @Singleton
  fun provideDatabase(
    @ApplicationContext context: Context,
    @UnitsPerWeekDay analyticsTrackerUnitsPerWeekDay: Int,
  ): PlaybackAnalytics = PlaybackAnalytics(
    context,
    analyticsTrackerUnitsPerWeekDay = analyticsTrackerUnitsPerWeekDay,
  )

  @Provides
  @Singleton
  fun provideDownloadManager(
    analyticsPreferences: AnalyticsPreferences,
    solbeLixWrapper: SolbeLixWrapper,
    analyticsWrapper: AnalyticsWrapper,
    svodReportManager: SvodReportManager,
    appsFlyerAnalyticsWrapper: AppsFlyerAnalyticsWrapper,
    playbackAnalytics: PlaybackAnalytics,
    userPlanProvider: Lazy<@JvmSuppressWildcards UserPlan>,
    application: Application,
    playbackInfo: PlaybackInfo,
    @PlaybackRetries analyticsTrackerPlaybackRetries: Int,
    @PlaybackTimeout analyticsTrackerPlaybackTimeout: Int,
    ): AnalyticsTracker = AnalyticsTracker(
    analyticsPreferences,
    solbeLixWrapper,
    analyticsWrapper,
    svodReportManager,
    appsFlyerAnalyticsWrapper,
    playbackAnalytics,
    userPlanProvider,
    application,
    playbackInfo,
    analyticsTrackerPlaybackRetries,
    analyticsTrackerPlaybackTimeout,
  )

  @Provides
  @Singleton
  fun provideNetworkClient(keyValueStore: KeyValueStore): AnalyticsPreferences =
    AnalyticsPreferences(keyValueStore)

  /**
   * DeviceInfo is bound to the same PlaybackAnalytics singleton, so both types share one instance
   * and its state.
   */
  @Provides
  @Singleton
  fun provideDownloadStore(
    playbackAnalytics: PlaybackAnalytics,
  ): DeviceInfo = playbackAnalytics

  @Provides
  @Singleton
  fun provideNotifier(
    @ApplicationContext context: Context,
    @AppsFlyerKey appsFlyerKey: String,
  ): AppsFlyerAnalyticsWrapper =
    AppsFlyerAnalyticsWrapper(context, appsFlyerMainKey = appsFlyerKey)

  @Provides
  @Singleton
  fun provideBroadcastHelper(
    @ApplicationContext context: Context,
  ): AnalyticsWrapper = AnalyticsWrapper(context)

  @Provides
  @Singleton
  fun provideRepository(
    config: SolbeLixConfig,
  ): SolbeLixWrapper {
    return SolbeLixWrapper(config)
  }

  @Provides
  @Singleton
  @DefaultChannelId
  fun provideDefaultChannelId(): String {
    return "com.salesforce.solbelix.DEFAULT_CHANNEL"
  }

  @Provides
  @Singleton
  fun provideCache(
    session: PlaybackSession,
  ): PlaybackTracker = PlaybackTracker(session = session)

  /**
   * Registers the new listener with the PlaybackListener as it is created. Because this is a
   * singleton, registration happens once.
   */
  @Provides
  @Singleton
  fun provideJsonConverter(
    session: PlaybackListener,
  ): UpdateListener = UpdateListenerImpl().also(session::addListener)

  /**
   * Every dependency is Lazy, so the DAO, API, platform and user id are created only when the
   * manager first uses them.
   */
  @Provides
  @Singleton
  fun provideAuthRepository(
    dao: Lazy<ReportDao>,
    api: Lazy<ReportingApi>,
    @Platform platformProvider: Lazy<String>,
    userIdProvider: Lazy<Titled>,
  ): SvodReportManager = SvodReportManager(dao, api, platformProvider, userIdProvider)

  /**
   * Retrofit builds the ReportingApi implementation from the SVOD-qualified instance.
   */
  @Provides
  @Singleton
  fun provideSvodApi(
    @Named(SVOD_KEY) retrofit: Retrofit,
  ): ReportingApi = retrofit.create(
    ReportingApi::class.java,
  )

  @Provides
  @Singleton
  @Named(SVOD_KEY)
  fun provideSvodComponent(
    builder: Retrofit.Builder,
    @SvodBaseUrl svodUrl: String,
  ): Retrofit = builder
    .baseUrl(svodUrl)
    .build()
}
