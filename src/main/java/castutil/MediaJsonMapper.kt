/*
 * Contract for turning an ExoPlayer MediaItem into JSON, with or without an end-of-stream flag.
 */
package castutil

import com.google.android.exoplayer2.MediaItem
import org.json.JSONObject

interface MediaJsonMapper {
    fun toJson(item: MediaItem): JSONObject?

    fun toJsonWithFlag(item: MediaItem, endOfStream: Boolean): JSONObject?
}
