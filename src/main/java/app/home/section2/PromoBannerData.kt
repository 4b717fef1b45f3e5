/*
 * Promo banner that serves as both a section item and a one-element carousel.
 */
package app.home.section2

import policy.HomeSections
import promo.BannerSize
import promo.ButtonColor

data class PromoBannerData(
    val id: String,
    val title: String?,
    val subTitle: String?,
    val venue: String?,
    val location: String?,
    val showDate: String?,
    val imageUrl: String?,
    val actionData: PromoBannerActionData?,
    val type: BannerSize,
    val analyticsEvent: String,
) : SectionItem(), CarouselData {
    /**
     * Fixed rather than passed in: every banner reports the PromoBanner shelf.
     */
    override val section: HomeSections.Section
        get() = HomeSections.Shelf.PromoBanner

    /**
     * Builds a new one-item list of this banner on each read.
     */
    override val data: List<PromoBannerData>
        get() = listOf(this)

    data class PromoBannerActionData(
        val id: String,
        val title: String,
        val deepLink: String,
        val style: ButtonColor,
    )
}
