/*
 * A carousel row that holds a list of container data.
 */
package downloads

import app.artist.container.DefaultContainerData

data class DownloadsReleasesCarouselData(val list: List<DefaultContainerData>) : DownloadsItem()
