package video.util

import android.os.Bundle
import app.diff.DiffHelper
import app.playback3.getContainerId
import app.playback3.isVideo
import com.google.android.exoplayer2.d1_2

class VideoDiffHelper : DiffHelper {
  override fun isVideoItem(first: d1_2): Boolean = first.h.isVideo()

  override fun areItemsTheSame(
    first: d1_2,
    second: d1_2
  ): Boolean {
    // Two non-video items never count as the same, whatever their container ids.
    if (!first.h.isVideo() || !second.h.isVideo()) return false
    val firstContainer = first.h.getContainerId()
    val secondContainer = second.h.getContainerId()
    return firstContainer == secondContainer
  }

  override fun matchesBundle(
    first: d1_2,
    bundle: Bundle?
  ): Boolean {
    if (!first.h.isVideo()) return false
    val firstContainer = first.h.getContainerId()
    // A null bundle or missing config gives null here, which matches only a null container id.
    val configAltId = bundle?.getVideoConfig()?.containerIdAlt
    return firstContainer == configAltId
  }

  override fun areBundlesTheSame(
    first: Bundle?,
    second: Bundle?
  ): Boolean {
    // Two bundles that both lack a video config, or are both null, count as the same.
    val firstAltContainerId = first?.getVideoConfig()?.containerIdAlt
    val secondAltContainerId = second?.getVideoConfig()?.containerIdAlt
    return firstAltContainerId == secondAltContainerId
  }
}
