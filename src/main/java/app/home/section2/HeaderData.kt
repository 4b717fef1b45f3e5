/*
 * Section header item with a view-all flag and optional subtitle.
 */
package app.home.section2

import policy.HomeSections

data class HeaderData(
    val title: String,
    val canViewAll: Boolean,
    val section: HomeSections.Section,
    val subtitle: String? = null
) : SectionItem()
