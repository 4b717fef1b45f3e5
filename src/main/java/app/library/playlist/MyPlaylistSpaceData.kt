package app.library.playlist

import app.space.SpaceSize

/**
 * A spacer row bound through SpaceViewHolder under PlaylistType.Space.
 */
data class MyPlaylistSpaceData(val spaceSize: SpaceSize) : PlaylistItem()
