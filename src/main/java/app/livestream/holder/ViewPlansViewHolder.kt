/*
 * Shows a description that names the item's artist, plus a button that calls
 * PlanActionListener.onShowDetails without passing any data from the item.
 */
package app.livestream.holder

import app.ui.binding.ItemViewPlansBinding
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.LivestreamViewPlansData
import livestream3.PlanActionListener
import net.bravatec.multiband.R

class ViewPlansViewHolder(
    private val binding: ItemViewPlansBinding,
    private val listener: PlanActionListener
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is LivestreamViewPlansData)
        // The artist name fills the format argument of the view_plans_description string.
        binding.descriptionText.text = binding.root.resources.getString(
            R.string.view_plans_description,
            item.artistName
        )
        binding.viewPlansButton.setOnClickListener { listener.onShowDetails() }
    }
}
