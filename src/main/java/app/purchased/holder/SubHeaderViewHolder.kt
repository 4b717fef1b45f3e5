/*
 * Binds a clickable sub-header row. It sets the title from a resource and always hides the
 * subtitle, and a tap passes the row's section to PurchasedActions.setListener.
 */
package app.purchased.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.purchased.PurchasedActions
import app.purchased.PurchasedData
import app.purchased.PurchasedSubHeaderData
import app.ui.binding.HeaderItemBinding

class SubHeaderViewHolder(
    private val binding: HeaderItemBinding,
    private val actions: PurchasedActions,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private fun onHeaderClicked(data: PurchasedData, view: View) {
        actions.setListener((data as PurchasedSubHeaderData).section)
    }

    override fun bind(data: PurchasedData) {
        check(data is PurchasedSubHeaderData)
        binding.tvTitle.setText(data.titleResId)
        binding.tvSubtitle.isVisible = false
        // The listener is replaced on each bind, so a click reports the section of the item bound
        // last.
        binding.root.setOnClickListener {
            onHeaderClicked(data, it)
        }
    }
}
