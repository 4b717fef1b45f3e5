package api.playback

import fo.c_2

/**
 * playbackToken may be null; userId, userGuid and platform are always required.
 */
data class PlaybackTokenRequestBody(
    @c_2("userId") val userId: String,
    @c_2("userGuid") val userGuid: String,
    @c_2("platform") val platform: String,
    @c_2("playbackToken") val playbackToken: String?,
)
