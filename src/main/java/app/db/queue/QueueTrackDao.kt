/*
 * Room data access for the stored queue: bulk insert, one user's queue read in either of two
 * orders, and a full wipe.
 */
package app.db.queue

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface QueueTrackDao {
    /**
     * A row whose primary key already exists is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQueueTracks(queueTracks: List<QueueTrack>)

    @Query("SELECT * FROM queue_tracks WHERE user_id = :userId ORDER BY original_index ASC")
    suspend fun getQueueByOriginalIndex(userId: String): List<QueueTrack>

    @Query("SELECT * FROM queue_tracks WHERE user_id = :userId ORDER BY exposed_index ASC")
    suspend fun getQueueByExposedIndex(userId: String): List<QueueTrack>

    /**
     * Deletes the rows of every user, not only one user's.
     */
    @Query("DELETE FROM queue_tracks")
    suspend fun clearQueue()
}
