/*
 * Room data-access interface that inserts or updates one Range entity per call.
 */
package app.playback.storage

import app.model.Range

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Update

@Dao
interface PlaybackSyncDao {

    @Insert
    fun insert(range: Range)

    @Update
    fun update(range: Range)
}
