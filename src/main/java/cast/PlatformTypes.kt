package cast

import app.audio.QualitySettings.AudioQuality
import org.json.JSONObject

private const val PLATFORM_ID_KEY = "platformId"

fun platformOf(obj: JSONObject?): AudioQuality {
    // getInt throws JSONException when obj exists but lacks the key.
    val id =  obj?.getInt(PLATFORM_ID_KEY)
    // A null obj gives a null id, which matches neither list and maps to LOW.
    return when {
        id in arrayOf(0, 1) -> AudioQuality.HIFI
        id in arrayOf(6,7,8,9) -> AudioQuality.SONY360
        else -> AudioQuality.LOW
    }
}
