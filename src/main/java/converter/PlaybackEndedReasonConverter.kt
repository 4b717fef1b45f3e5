package converter

import g7.k2_2
import playback.telemetry2.PlaybackEndReason

/**
 * Stored by constant name; renaming a constant orphans saved values.
 */
class PlaybackEndedReasonConverter {
    @k2_2
    fun fromEndedReason(playbackEndedReason: PlaybackEndReason?): String? =
        playbackEndedReason?.name

    /**
     * Unknown or null names yield null rather than throwing.
     */
    @k2_2
    fun toEndedReason(value: String?): PlaybackEndReason? =
        PlaybackEndReason.values().firstOrNull { it.name == value }
}
