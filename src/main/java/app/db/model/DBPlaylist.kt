/*
 * Room entity for one row of the playlists table, whose playlist_id column DBPlaylistWithTracks
 * joins on.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the string id is required; every other column may be null.
 */
@Entity(tableName = "playlists")
data class DBPlaylist(
    @PrimaryKey
    @ColumnInfo(name = "playlist_id")
    val id: String,
    @ColumnInfo(name = "title")
    val title: String?,
    @ColumnInfo(name = "total_running_time")
    val totalRunningTime: Int?,
    @ColumnInfo(name = "tracks_number")
    val tracksNumber: Int?,
    @ColumnInfo(name = "image_url")
    val imageUrl: String?,
    @ColumnInfo(name = "create_date")
    val createDate: String?,
)
