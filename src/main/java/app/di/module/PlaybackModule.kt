/*
 * Assembles playback analytics listeners. One AmplitudeListener singleton plays three roles: it is
 * contributed to Set<AnalyticsListener>, exposed as PlaybackStatsListener.Callback, and added as
 * an AudioTracker in PlayerActionModule. The AnalyticsListener set also gets a
 * PlaybackDebugListener and a PlaybackStatsListener that reports to that same callback, so one
 * AmplitudeListener receives both raw events and aggregated stats. AudioPerformanceMonitor is
 * bound to AudioPlaybackStartReporter.
 */
package app.di.module

import app.analytics4.AnalyticsTracker
import app.performance.FirebasePerformanceMonitor
import app.playback.analytics.AmplitudeListener
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.analytics.AudioPlaybackStartReporter
import app.playback.error.PlaybackDebugListener
import app.playback.ui.Player
import media.PlaybackEventFactory
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import quality.QualityManager

@InstallIn(SingletonComponent::class)
@Module
object PlaybackModule {

    @Singleton
    @Provides
    @IntoSet
    fun providePlaybackListener(amplitudeListener: AmplitudeListener): AnalyticsListener = amplitudeListener

    @Singleton
    @Provides
    fun providePlaybackController(
        analyticsTracker: AnalyticsTracker,
        player: Player,
        qualityManager: QualityManager,
        sessionRegistry: PlaybackEventFactory
    ): AmplitudeListener =
        AmplitudeListener(
            analyticsTracker,
            player,
            qualityManager,
            sessionRegistry
        )

    @Singleton
    @Provides
    fun providePlaybackPresenter(
        player: Player,
        performanceMonitor: FirebasePerformanceMonitor,
        qualityManager: QualityManager
    ): AudioPerformanceMonitor = AudioPlaybackStartReporter(player, performanceMonitor, qualityManager)

    @IntoSet
    @Singleton
    @Provides
    fun provideDefaultPlaybackListener(): AnalyticsListener =
        PlaybackDebugListener()

    @Singleton
    @Provides
    fun providePlaybackSource(amplitudeListener: AmplitudeListener): PlaybackStatsListener.Callback = amplitudeListener

    @IntoSet
    @Singleton
    @Provides
    fun provideCachedPlaybackListener(source: PlaybackStatsListener.Callback): AnalyticsListener =
        PlaybackStatsListener(true, source)

}
