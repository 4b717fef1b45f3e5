package quality

import playback.session.EventTime

/**
 * Exposes the current audio quality and notifies registered listeners when it changes.
 */
interface QualityManager : EventTime {

    val quality: AudioQuality
    val playbackQuality: AudioQuality

    fun addListener(listener: QualityListener)

    fun removeListener(listener: QualityListener)
}
