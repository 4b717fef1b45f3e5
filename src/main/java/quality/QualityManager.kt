/*
 * Exposes current and playback audio quality and listener registration. It extends
 * AnalyticsListener so player events can drive it.
 */
package quality

import com.google.android.exoplayer2.analytics.AnalyticsListener

interface QualityManager : AnalyticsListener {

    val quality: AudioQuality
    val playbackQuality: AudioQuality

    fun addListener(listener: QualityListener)

    fun removeListener(listener: QualityListener)
}
