/*
 * Room queries over history_tracks: reads are scoped by user and return the oldest updated_at
 * first, while writes replace rows by track_id or remove them.
 */
package app.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface HistoryTrackDao {
    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC")
    fun observeTracks(userId: String): Flow<List<HistoryTrack>>

    @Query("SELECT COUNT(*) FROM history_tracks WHERE user_id = :userId")
    suspend fun countTracks(userId: String): Int

    /**
     * Because the order is ascending, LIMIT keeps the rows with the smallest updated_at.
     */
    @Query("SELECT * FROM history_tracks WHERE user_id = :userId ORDER BY updated_at ASC LIMIT :limit")
    suspend fun loadRecentTracks(userId: String, limit: Int): List<HistoryTrack>

    @Delete
    suspend fun deleteTracks(tracks: List<HistoryTrack>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrack(track: HistoryTrack)

    /**
     * Not filtered by user, so it removes every user's rows.
     */
    @Query("DELETE FROM history_tracks")
    suspend fun clearAll()
}
