/*
 * Maps a payload's platformId to an audio quality: 0–1 HIFI, 6–9 SONY360, anything else or a null
 * object LOW.
 */
package cast

import app.util5.MetadataKeys.AudioQuality
import org.json.JSONObject

private const val PLATFORM_ID_KEY = "platformId"

fun JSONObject?.platformOf(): AudioQuality {
    val id =  this?.getInt(PLATFORM_ID_KEY)
    return when {
        id in arrayOf(0, 1) -> AudioQuality.HIFI
        id in arrayOf(6,7,8,9) -> AudioQuality.SONY360
        else -> AudioQuality.LOW
    }
}
