package castutil

import com.google.android.exoplayer2.d1_2
import org.json.JSONObject

/**
 * Both methods may return null instead of a JSON object.
 */
interface MediaJsonMapper {
    fun toJson(item: d1_2): JSONObject?

    fun toJsonWithFlag(item: d1_2, endOfStream: Boolean): JSONObject?
}
