/*
 * Carousel item for recent livestreams; data returns the livestreams list as given.
 */
package app.home.section2

import app.livestream.LivestreamData
import policy.HomeSections

data class RecentLivestreamsCarouselData(
    val livestreams: List<LivestreamData>,
    override val section: HomeSections.Section,
) : SectionItem(), CarouselData {
    override val data: List<LivestreamData>
        get() = livestreams
}
