/*
 * Section item whose only field names a home section.
 */
package app.home.section2

import policy.HomeSections

data class ShowMoreData(
    val section: HomeSections.Section,
) : SectionItem()
