/*
 * Carries one home section's artists, plus a compact-display flag that defaults to false.
 */
package app.home.section2

import artist2.ArtistItem
import policy.HomeSections.Section

/**
 * Data for the artists carousel
 */
data class ArtistsCarouselData(
    val artists: List<ArtistItem>,
    override val section: Section,
    val isCompactMode: Boolean = false
) : SectionItem(), CarouselData {
    /**
     * Returns the artists list itself, unconverted.
     */
    override val data: List<Any>
        get() = artists
}
