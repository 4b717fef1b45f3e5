/*
 * Holds two boolean video-stats flags, each persisted through shared-preference storage with the
 * VideoConfigKeyProvider and each with a default of false.
 */
package video.util

import android.content.Context
import app.prefs.PreferenceDelegates
import app.storage.SharedPreferenceStorage

class VideoStatsPreferences(context: Context) : PreferenceDelegates(
    SharedPreferenceStorage(context),
    VideoConfigKeyProvider()
) {
    var isVideoStatsEnabled by storedBoolean(
        key = VIDEO_STATS_ENABLED_KEY,
        default = false
    )
    var isDetailedVideoStatsEnabled by storedBoolean(
        key = DETAILED_VIDEO_STATS_ENABLED_KEY,
        default = false
    )

    companion object {
        private const val VIDEO_STATS_ENABLED_KEY = "video_stats_enabled"
        private const val DETAILED_VIDEO_STATS_ENABLED_KEY = "detailed_video_stats_enabled"
    }
}
