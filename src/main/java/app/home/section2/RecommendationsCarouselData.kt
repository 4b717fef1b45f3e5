/*
 * Carousel item pairing recommendation items with a section; data returns the recommendations list
 * itself, not a copy.
 */
package app.home.section2

import policy.HomeSections
import recommendation.RecommendationItem

data class RecommendationsCarouselData(
    val recommendations: List<RecommendationItem>,
    override val section: HomeSections.Section,
) : SectionItem(), CarouselData {
    override val data: List<RecommendationItem>
        get() = recommendations
}
