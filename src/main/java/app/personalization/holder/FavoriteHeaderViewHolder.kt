package app.personalization.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TelbeTraHeaderBinding
import telbetra.TelbeTraHeaderData
import telbetra.TelbeTraItem

class FavoriteHeaderViewHolder(
    private val binding: TelbeTraHeaderBinding
): RecyclerView.ViewHolder(binding.root), FavoriteItemBinder {
    override fun bind(item: TelbeTraItem) {
        // Only header data may be bound here. Any other TelbeTraItem throws
        // ClassCastException.
        val headerLabel = (item as TelbeTraHeaderData).text
        binding.subtitleText.text = headerLabel
    }
}
