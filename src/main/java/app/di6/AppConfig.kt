package app.di6

import annotation.ApiMarker
import app.auth.Audited
import app.auth.Retryable
import app.auth.Secured
import app.auth.Throttled
import app.auth.Traced
import app.di4.PlaybackName
import app.di4.PlaybackQualifier
import app.di4.TelemetryName
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import net.bravatec.analytics.di.qualifier.AmplitudePlaybackTrackingFeatureAvailability
import net.bravatec.analytics.di.qualifier.DeepLinkSchemeName
import net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs
import net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl
import net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName
import net.bravatec.rate_app.di.RateMyAppSilentPeriodMilliseconds
import solbelix.SolbeLixConfig

/**
 * The app's build settings: keys, names and the base URLs of the services that the server
 * environment (ServerConfigHolder) does not hold. The hosts are the production ones; the
 * `stub.server` setting (interceptor.LocalServerInterceptor) points every request at the stand-in.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppConfig {

    @get:Provides
    @get:AmplitudePlaybackTrackingFeatureAvailability
    val isFeatureEnabled: Boolean = true

    /** The OAuth client id of the API backend. */
    @get:Provides
    @get:Audited
    val apiKey: String = "YOUR_CLIENT_ID"

    /** The developer key that the legacy endpoints take as a query parameter. */
    @get:Provides
    @get:Throttled
    val apiSecret: String = "YOUR_DEVELOPER_KEY"

    @get:Provides
    @get:ApiMarker
    val appName: String = "multiband"

    @get:Provides
    @get:Retryable
    val identityUrl: String = "https://id.musicservice.example/"

    /** Concurrent playback sessions (POST sessions). */
    @get:Provides
    @get:playback3.PlaybackScope
    val playbackUrl: String = "https://playback.musicservice.example/api/v1/"

    @get:Provides
    @get:playback3.PlaybackQualifier
    val isTelemetryEnabled: Boolean = true

    /** The deep-link scheme. */
    @get:Provides
    @get:DeepLinkSchemeName
    val sourceName: String = "nugsnet"

    /** Extra parameters of the identity provider's configuration: none. */
    @get:Provides
    @get:Secured
    val extraHeaders: Map<String, String>? = null

    @get:Provides
    @get:PlaybackSessionDurationMs
    val sessionTimeoutMs: Int = TimeUnit.MINUTES.toMillis(30).toInt()

    /** Playback telemetry (POST events). */
    @get:Provides
    @get:TelemetryName
    val telemetryUrl: String = "https://telemetry.musicservice.example/api/v1/"

    /** Playback tracker (POST playbacks). */
    @get:Provides
    @get:PlaybackName
    val analyticsUrl: String = "https://playbacks.musicservice.example/api/v1/"

    /** Minutes between two uploads of the playback tracker; WorkManager's shortest period. */
    @get:Provides
    @get:PlaybackQualifier
    val telemetryVersion: Int = 15

    @get:Provides
    @get:RateMyAppSilentPeriodMilliseconds
    val cacheMaxAgeMs: Long = TimeUnit.DAYS.toMillis(30)

    @get:Provides
    val marketingConfig: SolbeLixConfig = SolbeLixConfig(
        applicationId = "YOUR_MARKETING_CLOUD_APP_ID",
        accessToken = "YOUR_MARKETING_CLOUD_ACCESS_TOKEN",
        senderId = "YOUR_FCM_SENDER_ID",
        solbeLixServerUrl = "https://YOUR_MARKETING_CLOUD_TENANT_ID.device.marketingcloudapis.com/",
        mid = "YOUR_MARKETING_CLOUD_MID",
    )

    @get:Provides
    @get:Traced
    val subscriptionsUrl: String = "https://subscriptions.musicservice.example/"

    /** SVOD reporting ({platform}/reporting/events, app-key). */
    @get:Provides
    @get:SvodAnalyticsApiUrl
    val reportingUrl: String = "https://reporting.musicservice.example/"

    @get:Provides
    @get:SvodAnalyticsPlatformName
    val reportingSource: String = "android"
}
