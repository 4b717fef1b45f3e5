/*
 * Links users to playlists. The key is the user and playlist_id pair, so each link is stored once.
 */
package app.db.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "user_playlist", primaryKeys = ["user", "playlist_id"])
data class UserPlaylistCrossRef(

    @ColumnInfo(name = "user")
    val userId: String,

    @ColumnInfo(name = "playlist_id")
    val playlistId: String,
)
