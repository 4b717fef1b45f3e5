/*
 * Carries one home section's artists for grid display.
 */
package app.home.section2

import artist2.ArtistItem
import policy.HomeSections.Section

/**
 * Data for the artists grid
 */
data class ArtistsGridData(
    val artists: List<ArtistItem>,
    override val section: Section
) : SectionItem(), CarouselData {
    /**
     * Exposes the artists list itself as untyped items.
     */
    override val data: List<Any>
        get() = artists
}
