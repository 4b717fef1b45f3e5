/*
 * Declares how a media item and a user id become one stored history entry.
 */
package queue.history

import app.history.HistoryTrack
import com.google.android.exoplayer2.MediaItem

interface StreamInfoFactory
{
   fun create(item: MediaItem, userId: String): HistoryTrack
}
