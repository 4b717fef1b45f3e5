/*
 * Bundles the cover, show-carousel and sort-option callbacks into the single listener the
 * purchased adapters hand to their view holders; setListener does nothing by default.
 */
package app.purchased

import app.sort.ui.SortOptionClickListener
import app.ui.covers.CoverActionHandler
import ui.show.carousel.ShowCarouselListener

interface PurchasedActions : CoverActionHandler, ShowCarouselListener, SortOptionClickListener {

    fun setListener(listener: PurchasedSubHeaderData.PurchasedSubHeaderSection) {}
}
