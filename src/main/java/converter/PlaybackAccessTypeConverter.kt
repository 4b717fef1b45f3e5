package converter

import g7.k2_2
import app.playback.model.PlaybackItem

/**
 * Stored by constant name; renaming a constant orphans saved values.
 */
class PlaybackAccessTypeConverter {
    @k2_2
    fun fromAccessType(accessType: PlaybackItem.AccessType?): String? =
        accessType?.name

    /**
     * Unknown or null names yield null rather than throwing.
     */
    @k2_2
    fun toAccessType(value: String?): PlaybackItem.AccessType? =
        PlaybackItem.AccessType.values().firstOrNull { it.name == value }
}
