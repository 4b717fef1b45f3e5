/*
 * Room access to the WorkProgress table, keyed by work_spec_id: it deletes one spec's progress or
 * every row, reads a spec's progress as Data, and inserts rows.
 */
package work.progress

import androidx.annotation.RestrictTo
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.work.Data

@Dao
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface WorkProgressDao {

    @Query("DELETE from WorkProgress where work_spec_id=:workSpecId")
    fun deleteByWorkSpecId(workSpecId: String)

    @Query("DELETE FROM WorkProgress")
    fun deleteAll()

    /**
     * Returns null when no row exists for the id.
     */
    @Query("SELECT progress FROM WorkProgress WHERE work_spec_id=:workSpecId")
    fun getProgressByWorkSpecId(workSpecId: String): Data?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(progress: WorkProgressEntity)
}
