/*
 * Contract for home sections that pair a section with a list of items.
 */
package app.home.section2

import policy.HomeSections

interface CarouselData {
    val section: HomeSections.Section
    val data: List<Any>
}
