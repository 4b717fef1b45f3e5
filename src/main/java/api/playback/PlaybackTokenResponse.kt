package api.playback

import fo.c_2

/**
 * playbackToken may be null, so callers must handle a response without one.
 */
data class PlaybackTokenResponse(
    @c_2("playbackToken") val playbackToken: String?,
)
