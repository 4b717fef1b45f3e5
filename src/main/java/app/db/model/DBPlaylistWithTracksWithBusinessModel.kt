/*
 * Plain pairing of a playlist with DBTrackWithBusinessModel tracks; it carries no Room
 * annotations.
 */
package app.db.model

data class DBPlaylistWithTracksWithBusinessModel(
    val playlist: DBPlaylist,
    val trackList: List<DBTrackWithBusinessModel>
)
