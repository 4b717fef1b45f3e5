package converter

import g7.k2_2
import playback.telemetry2.StreamType

/**
 * Stored by constant name; renaming a constant orphans saved values.
 */
class VideoContentTypeConverter {
    @k2_2
    fun fromContentType(contentType: StreamType?): String? = contentType?.name

    /**
     * Unknown or null names yield null rather than throwing.
     */
    @k2_2
    fun toContentType(value: String?): StreamType? = StreamType.values().firstOrNull { it.name == value }

}
