package app.home.section2

import policy.HomeSections.Section

/**
 * Data for an action text item without an icon
 */
data class ActionTextData(
    val title: String,
    val section: Section
) : SectionItem()
