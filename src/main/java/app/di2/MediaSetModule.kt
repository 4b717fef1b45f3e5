/*
 * Every AnalyticsListener contributed with @IntoSet, here an ExoEventLogger, is gathered into one
 * set. DefaultPlayerAnalyticsCollector is built from that set and handed to ExoPlayer as its
 * AnalyticsCollector.
 */
package app.di2

import analytics3.DefaultPlayerAnalyticsCollector
import app.playback.util.ExoEventLogger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet

@Module
@InstallIn(ServiceComponent::class)
internal object MediaSetModule {

    /**
     * Exposes the collector as com.google.android.exoplayer2.analytics.AnalyticsCollector. It is the same service-scoped instance that provideUploader
     * builds below.
     */
    @ServiceScoped
    @Provides
    fun bindUploader(source: DefaultPlayerAnalyticsCollector): com.google.android.exoplayer2.analytics.AnalyticsCollector {
        return source
    }

    @ServiceScoped
    @Provides
    fun provideUploader(set: Set<@JvmSuppressWildcards com.google.android.exoplayer2.analytics.AnalyticsListener>): DefaultPlayerAnalyticsCollector {
        return DefaultPlayerAnalyticsCollector(set)
    }

    @IntoSet
    @ServiceScoped
    @Provides
    fun provideTrackStore(trackSelector: com.google.android.exoplayer2.trackselection.MappingTrackSelector): com.google.android.exoplayer2.analytics.AnalyticsListener {
        return ExoEventLogger(trackSelector)
    }
}
