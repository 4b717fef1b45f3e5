/*
 * Gson-mapped reply holding the playbackToken field, which may be null.
 */
package api.playback

import com.google.gson.annotations.SerializedName

data class PlaybackTokenResponse(
    @SerializedName("playbackToken") val playbackToken: String?,
)
