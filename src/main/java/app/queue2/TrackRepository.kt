package app.queue2

import app.db.queue.QueueTrack
import com.google.android.exoplayer2.MediaItem

interface TrackRepository {

    /**
     * A null result means the item could not be resolved to a track.
     */
    suspend fun resolveTrack(
        item: MediaItem,
        productId: Int,
        streamRequestType: Int,
        outputFormat: String,
    ): QueueTrack?

    suspend fun prepareTracks(tracks: List<QueueTrack>): MutableList<MediaItem>?
}
