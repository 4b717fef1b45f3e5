/*
 * Shows one purchasable offer: its title, its subtitle, and either an already-purchased label or a
 * price button that passes the offer to PlanActionListener.onPurchase.
 */
package app.livestream.holder

import android.view.View
import app.ui.binding.WatchEventsOfferRowSectionBinding
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.OfferItem
import livestream3.PlanActionListener

class OfferViewHolder(
    private val binding: WatchEventsOfferRowSectionBinding,
    private val listener: PlanActionListener
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is OfferItem)
        binding.priceTitle.text = item.title
        binding.priceSubtitle.text = item.subtitle
        // Exactly one of these two views shows. A purchased offer hides the button as GONE, so it
        // takes no space and cannot be tapped.
        binding.alreadyPurchased.visibility = if(item.isPurchased) View.VISIBLE else View.GONE
        binding.priceBtn.visibility = if(item.isPurchased) View.GONE else View.VISIBLE
        binding.priceBtn.text = item.buttonText
        binding.priceBtn.setOnClickListener { listener.onPurchase((item as OfferItem).offer) }
    }

}
