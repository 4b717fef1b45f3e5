/*
 * Room data-access interface for the playback table. It inserts, updates, fetches and deletes
 * single rows by id, and bulk-inserts or bulk-deletes by id list. It also lists one user's rows as
 * PlaybackTelemetryEvent, highest id first.
 */
package app.playback.storage

import app.model.Playback
import app.playback.db.PlaybackTelemetryEvent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface PlaybackDao {

    /**
     * Room returns the row id of the newly inserted row.
     */
    @Insert
    fun insert(playback: Playback): Long

    @Update
    fun update(playback: Playback)

    @Query("SELECT * FROM playback WHERE id = :id")
    fun getById(id: Long): Playback

    @Query("DELETE FROM playback WHERE id =:id")
    fun deleteById(id: Long)

    @Transaction
    @Query("SELECT * FROM playback WHERE user_id = :userId ORDER BY id DESC")
    fun getAllByUserId(userId: String): MutableList<PlaybackTelemetryEvent>

    @Query("DELETE FROM playback WHERE id IN (:ids)")
    fun deleteByIds(ids: MutableList<Long>)

    @Insert
    fun insertAll(playbacks: MutableList<Playback>)
}
