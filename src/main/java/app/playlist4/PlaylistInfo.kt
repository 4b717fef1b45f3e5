/*
 * Header of a playlist: name, track count and total running time in seconds.
 */
package app.playlist4

data class PlaylistInfo(
    val name: String,
    val tracksCount: Int,
    val durationSeconds: Int
)
