/*
 * Contract for rewriting media items singly or as a list.
 */
package preparer

import com.google.android.exoplayer2.MediaItem

interface MediaItemPreparer {
    fun prepareAll(mediaItems: List<MediaItem>) : List<MediaItem>
    fun prepare(mediaItem: MediaItem) : MediaItem
}
