/*
 * Callbacks from the promo banner holders; both default to doing nothing.
 */
package design.promo

import app.home.section2.PromoBannerData

interface PromoBannerListener {
    fun onLinkClicked(link: String) {}
    fun onButtonClicked(action: PromoBannerData.PromoBannerActionData) {}
}
