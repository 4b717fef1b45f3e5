package video.util

import app.prefs.KeyProvider

/**
 * Fixed key that VideoStatsPreferences passes to PreferenceDelegates.
 */
class VideoConfigKeyProvider : KeyProvider {
  override val key: String
    get() = "video_config"
}
