/*
 * Reads and writes a VideoPlayerConfig under one shared bundle key; putVideoConfig returns the
 * same bundle so calls can be chained.
 */
package video.util

import android.os.Bundle
import app.core.getParcelableCompat
import video.player2.VideoPlayerConfig

const val VIDEO_CONFIG_KEY = "KEY_VIDEO_CONFIG"

fun Bundle.getVideoConfig(): VideoPlayerConfig? {
  return getParcelableCompat(this, VIDEO_CONFIG_KEY, VideoPlayerConfig::class.java)
}

fun Bundle.putVideoConfig(config: VideoPlayerConfig): Bundle {
  return this.apply { putParcelable(VIDEO_CONFIG_KEY, config) }
}
