/*
 * Carries one home section's year strings.
 */
package app.home.section2

import policy.HomeSections.Section

/**
 * Data for the years carousel
 */
data class YearsCarouselData(
    val years: List<String>,
    override val section: Section
) : SectionItem(), CarouselData {
    /**
     * Returns the years list itself as untyped items.
     */
    override val data: List<Any>
        get() = years
}
