package app.home.section2

import policy.HomeSections.Section

/**
 * Data for a header with an action text and an action icon
 */
data class ActionHeaderData(
    val title: String,
    val section: Section,
    val actionText: String,
    @androidx.annotation.DrawableRes val actionIconResId: Int
) : SectionItem()
