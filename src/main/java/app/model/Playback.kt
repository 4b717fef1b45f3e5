/*
 * Room entity for one row of the playback table, recording which user played which track and when,
 * with an optional format and source.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playback")
data class Playback(
    @ColumnInfo(name = "started_at") var startedAt: String,
    @ColumnInfo(name = "user_id") var userId: String,
    @ColumnInfo(name = "track_id") var trackId: String,
    @ColumnInfo(name = "format") var format: String? = null,
    @ColumnInfo(name="source") var source: String? = null
){
    /**
     * Room assigns the id on insert while it is 0, so new rows should keep the default.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0

    /**
     * Stays null until it is set after creation. Like started_at, it is stored as a plain string.
     */
    @ColumnInfo(name = "ended_at")
    var endedAt: String? = null
}
