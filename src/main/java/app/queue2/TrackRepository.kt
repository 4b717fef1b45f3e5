package app.queue2

import app.db.queue.QueueTrack
import com.google.android.exoplayer2.d1_2

interface TrackRepository {

    /**
     * A null result means the item could not be resolved to a track.
     */
    suspend fun resolveTrack(
        item: d1_2,
        productId: Int,
        streamRequestType: Int,
        outputFormat: String,
    ): QueueTrack?

    suspend fun prepareTracks(tracks: List<QueueTrack>): MutableList<d1_2>?
}
