/*
 * Chains several preparers into one, passing each item through every delegate in turn.
 */
package preparer

import com.google.android.exoplayer2.MediaItem

class CompositeMediaItemPreparer(
  private val delegates: Set<MediaItemPreparer>
) : MediaItemPreparer {

  override fun prepareAll(mediaItems: List<MediaItem>) : List<MediaItem> {
    return mediaItems.map { prepare(it) }
  }

  override fun prepare(mediaItem: MediaItem) : MediaItem {
    var result = mediaItem

    // Each delegate receives the previous delegate's output, so the set's iteration order decides
    // the result. An empty set returns the item unchanged.
    delegates.forEach { delegate ->
      result = delegate.prepare(result)
    }

    return result
  }
}
