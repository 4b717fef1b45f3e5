/*
 * Builds the analytics objects once per app and feeds them into a single AnalyticsTracker, along
 * with preferences, SDK wrappers, a SvodReportManager and a PlaybackAnalytics. SVOD reporting
 * forms a chain: the Retrofit named by SVOD_KEY creates ReportingApi, and SvodReportManager
 * reaches it lazily alongside ReportDao. Playback tracking forms a second chain: requesting
 * UpdateListener attaches a new listener to the PlaybackListener, and PlaybackTracker is built on
 * that listener. Every binding is a singleton, so each object is created at most once and then
 * shared.
 */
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
import net.bravatec.analytics.di.qualifier.DeepLinkSchemeName
import net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId
import net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs
import net.bravatec.analytics.di.qualifier.PopupDrawableResId
import net.bravatec.analytics.di.qualifier.SmallIconColorInt
import net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl
import net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName
import app.playback5.PlaybackListener
import app.storage.KeyValueStore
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
   * The producer and the consumer of the SVOD Retrofit both use this qualifier name; if the two
   * differ, Hilt finds no binding.
   */
  private const val SVOD_KEY = "SVOD"

  /**
   * This same PlaybackAnalytics instance is also returned as DeviceInfo, so both bindings share
   * its state.
   */
  @Provides
  @Singleton
  fun provideDatabase(
    @ApplicationContext context: Context,
    @PlaybackSessionDurationMs playbackSessionDurationMs: Int,
  ): PlaybackAnalytics = PlaybackAnalytics(
    context,
    playbackSessionDurationMs = playbackSessionDurationMs,
  )

  /**
   * Arguments go to AnalyticsTracker by position, so their order must follow its constructor, and
   * the two qualified Ints fill the last two slots. UserPlan comes as a Lazy, so it is resolved
   * only when the tracker first calls get().
   */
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
    @PopupDrawableResId analyticsTrackerPlaybackRetries: Int,
    @SmallIconColorInt analyticsTrackerPlaybackTimeout: Int,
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
   * Returns the existing PlaybackAnalytics instead of a new object, which compiles only because
   * that type is a DeviceInfo.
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
    @DeepLinkSchemeName appsFlyerKey: String,
  ): AppsFlyerAnalyticsWrapper =
    AppsFlyerAnalyticsWrapper(context, deepLinkScheme = appsFlyerKey)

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
  @MarketingNotificationChannelId
  fun provideDefaultChannelId(): String {
    return "com.salesforce.solbelix.DEFAULT_CHANNEL"
  }

  @Provides
  @Singleton
  fun provideCache(
    session: UpdateListener,
  ): PlaybackTracker = PlaybackTracker(session = session)

  /**
   * Creating the listener also installs it on the PlaybackListener as a side effect. Because the
   * binding is a singleton, the assignment happens once, the first time an UpdateListener is
   * needed, for example while building PlaybackTracker.
   */
  @Provides
  @Singleton
  fun provideJsonConverter(
    session: PlaybackListener,
  ): UpdateListener = UpdateListenerImpl().also { session.updateListener = it }

  /**
   * All four inputs are Lazy, so the DAO, the API (and through it the SVOD Retrofit), the platform
   * name and the Titled value are built only when the manager calls get().
   */
  @Provides
  @Singleton
  fun provideAuthRepository(
    dao: Lazy<ReportDao>,
    api: Lazy<ReportingApi>,
    @SvodAnalyticsPlatformName platformProvider: Lazy<String>,
    userIdProvider: Lazy<Titled>,
  ): SvodReportManager = SvodReportManager(dao, api, platformProvider, userIdProvider)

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
    @SvodAnalyticsApiUrl svodUrl: String,
  ): Retrofit = builder
    .baseUrl(svodUrl)
    .build()
}
