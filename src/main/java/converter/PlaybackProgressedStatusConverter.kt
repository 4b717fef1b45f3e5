package converter

import g7.k2_2
import playback.telemetry2.PlayingState

/**
 * Stored by constant name; renaming a constant orphans saved values.
 */
class PlaybackProgressedStatusConverter {
    @k2_2
    fun fromProgressedStatus(progressedStatus: PlayingState?): String? =
        progressedStatus?.name

    /**
     * Unknown or null names yield null rather than throwing.
     */
    @k2_2
    fun toProgressedStatus(value: String?): PlayingState? =
        PlayingState.values().firstOrNull { it.name == value }
}
