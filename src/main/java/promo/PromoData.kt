/*
 * Holds one promo banner as Gson reads it from JSON: every field but id, type and analyticsEvent
 * may be absent, and the nested Link and Details give the artwork and the optional action button.
 */
package promo

import com.google.gson.annotations.SerializedName

/** A promotional banner as `GET api/v1/banners` returns it. */
data class PromoData(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("subTitle") val subTitle: String?,
    @SerializedName("venue") val venue: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("showDate") val showDate: String?,
    @SerializedName("link") val link: Link?,
    @SerializedName("details") val details: Details?,
    @SerializedName("type") val type: BannerSize,
    @SerializedName("analyticsEvent") val analyticsEvent: String,
) {
    /**
     * Only the image URL is read from the banner's link object.
     */
    data class Link(@SerializedName("imageUrl") val imageUrl: String?)

    /** The banner's action button. */
    data class Details(
        @SerializedName("title") val title: String,
        @SerializedName("deepLink") val deepLink: String?,
        @SerializedName("style") val style: ButtonColor,
    )
}
