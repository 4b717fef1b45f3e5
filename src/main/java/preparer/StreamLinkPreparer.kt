/*
 * Prepares each media item's stream link. Items with a null or empty URI go to the
 * MediaUriResolver to be refreshed. Items whose inferred content type is 2 get their URI passed
 * through withJqpParam, and all others are returned untouched.
 */
package preparer

import app.playback.util.withJqpParam
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util
import streaming.MediaUriResolver

class StreamLinkPreparer(
  private val resolver: MediaUriResolver
) : MediaItemPreparer {

  override fun prepareAll(mediaItems: List<MediaItem>) : List<MediaItem> {
    return mediaItems.map { prepare(it) }
  }

  override fun prepare(mediaItem: MediaItem) : MediaItem {
    val uri = mediaItem.localConfiguration?.uri

    return when {
      // A null URI also covers items with no localConfiguration. The refresh check comes before
      // the content-type check.
      uri == null ||
      uri == Uri.EMPTY -> {
        resolver.refreshMediaItem(mediaItem)
      }

      // Only links of content type 2 get their URI rewritten
      Util.inferContentType(uri) == 2 -> {
        resolveUri(mediaItem)
      }

      else -> mediaItem
    }
  }

  private fun resolveUri(mediaItem: MediaItem) : MediaItem {
    // Re-reads the URI and returns the item as is if it is missing, so this helper does not rely
    // on prepare's null check.
    val uri = mediaItem.localConfiguration?.uri ?: return mediaItem
    val updatedUri = uri.withJqpParam()

    // buildUpon starts from the existing item, so only the URI differs in the result.
    return mediaItem.buildUpon().setUri(updatedUri).build()
  }
}
