package app.home.section2

import policy.HomeSections.Section

/**
 * Data for the years carousel
 */
data class YearsCarouselData(
    val years: List<String>,
    private val section: Section
) : SectionItem(), CarouselData {
    /**
     * Returns the years list itself, so callers share that instance.
     */
    override fun getData(): List<Any> = years
    override fun getSection(): Section = section
}
