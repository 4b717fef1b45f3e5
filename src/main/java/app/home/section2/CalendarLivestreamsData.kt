/*
 * Carries one section's livestreams as a carousel item, exposed as untyped carousel data.
 */
package app.home.section2

import app.livestream.LivestreamData
import policy.HomeSections

data class CalendarLivestreamsData(
    val livestreams: List<LivestreamData>,
    override val section: HomeSections.Section
) : SectionItem(), CarouselData {

    override val data: List<Any> get() = livestreams
}
