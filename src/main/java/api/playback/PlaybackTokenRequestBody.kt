/*
 * Gson-serialized playback token request body. Each field maps to a JSON key of the same name, and
 * playbackToken may be null.
 */
package api.playback

import com.google.gson.annotations.SerializedName

data class PlaybackTokenRequestBody(
    @SerializedName("userId") val userId: String,
    @SerializedName("userGuid") val userGuid: String,
    @SerializedName("platform") val platform: String,
    @SerializedName("playbackToken") val playbackToken: String?,
)
