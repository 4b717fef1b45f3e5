/*
 * Links shows, by container_id, to their tracks in show_track.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the container and track pair, so each pair is stored at most once.
 */
@Entity(tableName = "show_track", primaryKeys = ["container_id", "track_id"])
data class ShowTrackCrossRef(

    @ColumnInfo(name = "container_id")
    val containerId: String,

    @ColumnInfo(name = "track_id")
    val trackId: String,
)
