/*
 * Carries one section's calendar days as a carousel section item.
 */
package app.home.section2

import calendar3.CalendarDayData
import policy.HomeSections

data class CalendarItemsData(
    val items: List<CalendarDayData>,
    override val section: HomeSections.Section
) : SectionItem(), CarouselData {

    override val data: List<Any> get() = items
}
