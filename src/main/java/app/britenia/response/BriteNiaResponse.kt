/*
 * Holds one Gson-parsed promo record and exposes its raw nullable strings only through derived
 * accessors: trimmed title and subtitle, a promo type resolved from its label, and call-to-action
 * params built when both the action text and the link are present.
 */
package app.britenia.response

import android.net.Uri

data class BriteNiaResponse(
    @com.google.gson.annotations.SerializedName("id")
    val id: String,

    @com.google.gson.annotations.SerializedName("title")
    private val title: String?,

    @com.google.gson.annotations.SerializedName("subTitle")
    private val subTitle: String?,

    @com.google.gson.annotations.SerializedName("promoType")
    private val promoTypeLabel: String?,

    @com.google.gson.annotations.SerializedName("deepLink")
    private val deepLinkString: String?,

    @com.google.gson.annotations.SerializedName("callToAction")
    private val callToAction: String?,

    @com.google.gson.annotations.SerializedName("releases")
    val releases: List<model.Artist>?
) {
    fun toCallToActionParams(): CallToActionParams? {
        // Empty strings count as missing too, so an empty action or link yields null rather than
        // params holding a blank label or an empty Uri.
        if (deepLinkString.isNullOrEmpty() || callToAction.isNullOrEmpty()) {
            return null
        }
        return CallToActionParams(callToAction, Uri.parse(deepLinkString))
    }

    fun getTrimmedSubTitle(): String? {
        return subTitle?.trim()
    }

    fun getTrimmedTitle(): String? {
        return title?.trim()
    }

    fun getPromoType(): PromoType {
        return PromoType.fromLabel(promoTypeLabel)
    }

    data class CallToActionParams(
        val callToAction: String,
        val deepLink: Uri
    )

    enum class PromoType(val label: String) {
        Promo1("promo1"),
        Promo2("promo2");

        companion object {
            fun fromLabel(label: String?): PromoType {
                // Unknown or null labels fall back to Promo1; for example, "promo2" gives Promo2,
                // while "Promo2" differs in case and gives Promo1.
                return entries.firstOrNull { it.label == label } ?: Promo1
            }
        }
    }
}
