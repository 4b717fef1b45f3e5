/*
 * Subclasses AudioPerformanceMonitor with the same player, monitor and quality manager, and
 * overrides only getTrackKey to return AudioPlaybackStart as its trace source.
 */
package app.playback.analytics

import app.performance.FirebasePerformanceMonitor
import app.performance.TraceSource
import app.playback.ui.Player
import quality.QualityManager
import tracing.AnalyticsEvent

class AudioPlaybackStartReporter(
    player: Player,
    performanceMonitor: FirebasePerformanceMonitor,
    qualityManager: QualityManager,
) : AudioPerformanceMonitor(player, performanceMonitor, qualityManager) {
    override fun getTrackKey(): TraceSource = AnalyticsEvent.AudioPlaybackStart
}
