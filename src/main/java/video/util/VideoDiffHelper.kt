/*
 * Compares exoplayer MediaItems and argument bundles by container id, taking an item's id from its
 * media metadata and a bundle's id from its stored VideoPlayerConfig.
 */
package video.util

import android.os.Bundle
import app.diff.DiffHelper
import app.playback3.getContainerId
import app.playback3.isVideo
import com.google.android.exoplayer2.MediaItem

class VideoDiffHelper : DiffHelper {
  override fun isVideoItem(first: MediaItem): Boolean = first.mediaMetadata.isVideo()

  override fun areItemsTheSame(
    first: MediaItem,
    second: MediaItem
  ): Boolean {
    // Non-video items never match, even when their container ids are equal.
    if (!first.mediaMetadata.isVideo() || !second.mediaMetadata.isVideo()) return false
    val firstContainer = first.mediaMetadata.getContainerId()
    val secondContainer = second.mediaMetadata.getContainerId()
    return firstContainer == secondContainer
  }

  override fun matchesBundle(
    first: MediaItem,
    bundle: Bundle?
  ): Boolean {
    if (!first.mediaMetadata.isVideo()) return false
    val firstContainer = first.mediaMetadata.getContainerId()
    val configAltId = bundle?.getVideoConfig()?.containerId
    return firstContainer == configAltId
  }

  override fun areBundlesTheSame(
    first: Bundle?,
    second: Bundle?
  ): Boolean {
    val firstAltContainerId = first?.getVideoConfig()?.containerId
    val secondAltContainerId = second?.getVideoConfig()?.containerId
    // Two bundles that both lack a video config, or are both null, compare equal because null
    // equals null.
    return firstAltContainerId == secondAltContainerId
  }
}
