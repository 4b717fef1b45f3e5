/*
 * A spacer row whose height comes from its SpaceSize.
 */
package app.library.playlist

import app.home.section2.SpaceSize

data class MyPlaylistSpaceData(val spaceSize: SpaceSize) : PlaylistItem()
