/*
 * Stores one time range of a playback, tied to its parent Playback row; deleting the playback
 * cascades to its ranges.
 */
package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(
    tableName = "range",
    foreignKeys = [
        ForeignKey(
            entity = Playback::class,
            parentColumns = ["id"],
            childColumns = ["playback_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["playback_id"])]
)
data class Range(
    @ColumnInfo(name = "playback_id")
    var playbackId: Long,

    @ColumnInfo(name = "start")
    @Expose
    @SerializedName("start")
    var start: Double
) {
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * The constructor takes only start, so end stays 0.0 until set.
     */
    @ColumnInfo(name = "end")
    @Expose
    @SerializedName("end")
    var end: Double = 0.0
}
