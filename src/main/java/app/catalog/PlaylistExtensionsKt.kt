/*
 * Playlist helpers. One checks that every track is playable through PlayerFacade. The other builds
 * a browse MediaItem whose launchUrl encodes a playlist ContainerKey together with a playback
 * token.
 */
package app.catalog

import automotive2.ContainerKeySerializer
import app.media.browse.MediaItem
import mediakey.ContainerKey
import mediakey.ContainerType
import library.PlayerFacade

fun allMatch(playlist: Playlist, playerFacade: PlayerFacade): Boolean {
    // all returns true on an empty list, so a playlist with no tracks counts as playable.
    return playlist.tracks.all { playerFacade.isPlaylistPlayable(it) }
}

/**
 * The playlist id serves as both the item id and the key's id. The receiver form below gives the
 * same result.
 */
fun buildPlaylistModel(playlist: DownloadableMedia, playbackToken: String): MediaItem {
    return MediaItem(
        playlist.id,
        playlist.name,
        null,
        null,
        launchUrl = ContainerKeySerializer.encodeKey(ContainerKey(playlist.id, ContainerType.Playlist, playbackToken))
    )
}

/** Receiver form of [buildPlaylistModel], as the car library loaders call it. */
@JvmName("playlistToModel")
fun DownloadableMedia.buildPlaylistModel(playbackToken: String): MediaItem = buildPlaylistModel(this, playbackToken)
