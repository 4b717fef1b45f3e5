/*
 * Binds a tappable label row whose whole item view forwards clicks to listener.onPurchase; bindRow
 * needs an EmptyPageData item, because the cast throws for any other Item.
 */
package showpage.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.bravatec.multiband.R
import show.page.ShowPageActions
import showpage.data.EmptyPageData
import showpage.data.Item

class AlreadyPurchasedViewHolder(view: View,
        private val listener: ShowPageActions) : RecyclerView.ViewHolder(view), ShowPageRowBinder {
    private fun onLabelClick(view: View) {
        listener.onPurchase()
    }

    companion object {
        fun getLayoutId(): Int = R.layout.show_page_already_purchased_label_row_section
    }

    override fun bindRow(item: Item) {
        val emptyData = item as EmptyPageData
        // The click listener is set again on every bind, so a reused holder keeps exactly one
        // handler.
        itemView.setOnClickListener(this::onLabelClick)
    }
}
