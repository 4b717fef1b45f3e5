/*
 * Gives each media item a random UUID unless it already has a non-empty one. An item that already
 * has one keeps it across repeated preparation.
 */
package preparer

import app.playback.util.withUuid
import app.playback.util.getUuid
import com.google.android.exoplayer2.MediaItem
import java.util.UUID

object UuidPreparer : MediaItemPreparer {

  override fun prepareAll(mediaItems: List<MediaItem>) : List<MediaItem> {
    return mediaItems.map { prepare(it) }
  }

  override fun prepare(mediaItem: MediaItem) : MediaItem {
    return when {
      // Only an empty UUID counts as missing, and any other existing value is kept as it is.
      mediaItem.getUuid().isEmpty() -> {
        val uuid = UUID.randomUUID().toString()

        mediaItem.withUuid(uuid)
      }

      else -> mediaItem
    }
  }
}
