/*
 * Carousel item pairing top songs with a section; data returns the topSongs list unchanged.
 */
package app.home.section2

import policy.HomeSections
import topsong.TopSongData

data class TopSongsCarouselData(
    val topSongs: List<TopSongData>,
    override val section: HomeSections.Section,
) : SectionItem(), CarouselData {
    override val data: List<TopSongData>
        get() = topSongs
}
