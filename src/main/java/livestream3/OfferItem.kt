package livestream3

import app.offers.OfferData
import ui.loading.ListItem

/** A pay-per-view offer; isPurchased when the user already owns it. */
data class OfferItem(
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val isPurchased: Boolean,
    val offer: OfferData,
) : ListItem
