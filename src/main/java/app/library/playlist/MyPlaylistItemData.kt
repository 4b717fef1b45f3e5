/*
 * One playlist row in the library list, holding its cover data.
 */
package app.library.playlist

import app.ui.covers.CoverContainerData

data class MyPlaylistItemData(val coverData: CoverContainerData) : PlaylistItem()
