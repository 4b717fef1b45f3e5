/*
 * Room result pairing a playlist with its tracks, resolved through the PlaylistTrackCrossRef
 * junction from playlist_id to track_id.
 */
package app.db.model

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class DBPlaylistWithTracks(
    @Embedded
    val playlist: DBPlaylist,
    @Relation(
        parentColumn = "playlist_id",
        entityColumn = "track_id",
        associateBy = Junction(
            PlaylistTrackCrossRef::class
        )
    )
    val trackList: List<DBTrack>
)
