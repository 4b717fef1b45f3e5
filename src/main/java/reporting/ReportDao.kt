/*
 * Room data-access interface for the svod_reports table; getAll emits the whole table once through
 * an RxJava Single.
 */
package reporting

import androidx.room.Insert
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ReportDao {
    @Query("SELECT * FROM svod_reports")
    fun getAll(): Single<List<SvodReport>>

    @Insert
    fun insert(report: SvodReport)

    @Delete
    fun insertAll(reports: List<SvodReport>)
}
