/*
 * KeyProvider implementation that returns the fixed string video_config.
 */
package video.util

import app.prefs.KeyProvider

class VideoConfigKeyProvider : KeyProvider {
  override fun getKey(): String = "video_config"
}
