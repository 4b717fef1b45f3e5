/*
 * A playlist row that wraps one cover's container data.
 */
package downloads

import app.ui.covers.CoverContainerData

data class DownloadsPlaylistData(val coverData: CoverContainerData) : DownloadsItem()
