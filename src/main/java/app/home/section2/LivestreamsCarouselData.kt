/*
 * Carousel item pairing livestreams with a section; data returns the livestreams list unchanged.
 */
package app.home.section2

import app.livestream.LivestreamData
import policy.HomeSections

data class LivestreamsCarouselData(
    val livestreams: List<LivestreamData>,
    override val section: HomeSections.Section,
) : SectionItem(), CarouselData {
    override val data: List<LivestreamData>
        get() = livestreams
}
