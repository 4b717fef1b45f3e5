/*
 * Declares suspend operations that turn a MediaItem into a QueueTrack with its indices, and
 * QueueTracks back into MediaItems.
 */
package app.queue2

import app.db.queue.QueueTrack
import com.google.android.exoplayer2.MediaItem

interface TrackRepository {

    suspend fun resolveTrack(
        track: MediaItem,
        originalIndex: Int,
        exposedIndex: Int,
        dialId: String,
    ): QueueTrack

    suspend fun prepareTracks(tracks: List<QueueTrack>): List<MediaItem>
}
