/*
 * Converts a PromoData record into the PromoBannerData that the banner holders bind. It copies the
 * display fields, formats the show date and decides whether the banner gets an action.
 */
package design.promo

import android.content.res.Resources
import net.bravatec.multiband.R
import promo.BannerSize
import promo.PromoData
import app.home.section2.PromoBannerData
import app.util5.DateFormatter

fun PromoData.toPromoBanner(resources: Resources): PromoBannerData {
    val images = this.link?.imageUrl
    var actionData: PromoBannerData.PromoBannerActionData? = null
    // actionData stays null when details is null or when the guard below returns early.
    this.details?.let { details ->
        if (
            (this.type == BannerSize.Small && details.deepLink.isNullOrEmpty()) ||
            (this.type == BannerSize.Large && (details.title.isEmpty() || details.deepLink.isNullOrEmpty()))
        ) {
            // A Small banner needs a non-empty deepLink, and a Large one also needs a non-empty
            // title; otherwise no action is attached.
            return@let
        }
        // The learn_more string stands in for an empty title, which the guard allows for Small
        // banners but not for Large ones.
        actionData = PromoBannerData.PromoBannerActionData(
            this.id,
            details.title.ifEmpty { resources.getString(R.string.learn_more) },
            details.deepLink ?: "",
            details.style
        )
    }
    return PromoBannerData(
        id = this.id,
        title = this.title,
        subTitle = this.subTitle,
        venue = this.venue,
        location = this.location,
        showDate = DateFormatter.formatDate(this.showDate),
        imageUrl = images,
        actionData = actionData,
        type = this.type,
        analyticsEvent = this.analyticsEvent
    )
}
