/*
 * Carousel item pairing releases with a section; data returns the releases list unchanged.
 */
package app.home.section2

import app.release.ReleaseData
import policy.HomeSections

data class ReleasesCarouselData(
    val releases: List<ReleaseData>,
    override val section: HomeSections.Section,
) : SectionItem(), CarouselData {
    override val data: List<ReleaseData>
        get() = releases
}
