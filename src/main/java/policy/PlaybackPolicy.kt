/*
 * Interface checking queue items, tracks and content items. Each check returns a PolicyResult
 * typed like its input.
 */
package policy

import app.catalog.ContentItem
import app.catalog.Track
import queue.QueueItem

interface PlaybackPolicy {
    fun checkTrack(
        item: QueueItem
    ): PolicyResult<QueueItem>
    
    fun checkAlbum(
        item: Track
    ): PolicyResult<Track>
    
    fun checkShow(
        item: ContentItem
    ): PolicyResult<ContentItem>
}
