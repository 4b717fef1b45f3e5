package app.diff

import android.os.Bundle
import com.google.android.exoplayer2.MediaItem

/**
 * Compares player items and the video screen's arguments: whether an item is a video, whether two
 * items are the same video, and whether an item or two argument bundles name the same video.
 */
interface DiffHelper {

    fun isVideoItem(first: MediaItem): Boolean

    fun areItemsTheSame(first: MediaItem, second: MediaItem): Boolean

    fun matchesBundle(first: MediaItem, bundle: Bundle?): Boolean

    fun areBundlesTheSame(first: Bundle?, second: Bundle?): Boolean
}
