/*
 * Shows a list of ListItem rows, where each item's class picks one LivestreamScreen value and that
 * value picks the layout binding and the holder class. getItemViewType hands RecyclerView the
 * enum's ordinal, and onCreateViewHolder turns it back into the enum, so both when blocks must
 * cover the same values. Each holder binds its own item. Only the action, view-plans and offer
 * holders get the click listener.
 */
package livestream3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.livestream.holder.ActionViewHolder
import app.livestream.holder.CardViewHolder
import app.livestream.holder.OfferViewHolder
import app.livestream.holder.PlaceholderViewHolder
import app.livestream.holder.SpaceViewHolder
import app.livestream.holder.TextDetailViewHolder
import app.livestream.holder.TextViewHolder
import app.livestream.holder.ViewPlansViewHolder
import app.ui.binding.ComingSoonRowSectionBinding
import app.ui.binding.ItemLivestreamActionBinding
import app.ui.binding.ItemViewPlansBinding
import app.ui.binding.RestrictionRowSectionBinding
import app.ui.binding.ShowExpandedNotesRowBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.binding.WatchEventsOfferRowSectionBinding
import ui.loading.ListItem

/** The rows of the livestream details screen, one view type per LivestreamScreen. */
class PlanListAdapter(private val listener: PlanActionListener) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Owned by the adapter and changed only through setItems.
     */
    private val items = mutableListOf<ListItem>()

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the adapter
     * until setItems runs again. Every row is then redrawn, because no diff is computed.
     */
    fun setItems(newItems: List<ListItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * An item of any other class throws, so a new row type needs a branch here and a matching one
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CardItem -> LivestreamScreen.Empty
        is PlaceholderItem -> LivestreamScreen.ComingSoon
        is LivestreamSpaceData -> LivestreamScreen.Space
        is ActionItem -> LivestreamScreen.Action
        is LivestreamViewPlansData -> LivestreamScreen.ViewPlans
        is LivestreamRestrictionData -> LivestreamScreen.Restriction
        is OfferItem -> LivestreamScreen.Offer
        is DetailItem -> LivestreamScreen.Notes
        else -> throw IllegalArgumentException("Unknown item ${items[position]}")
    }.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal that getItemViewType produced, so indexing entries gives back the
        // same value. Empty inflates the same row layout as Space.
        return when (LivestreamScreen.entries[viewType]) {
            LivestreamScreen.Empty -> CardViewHolder(SpaceRowSectionBinding.inflate(inflater, parent, false))
            LivestreamScreen.ComingSoon -> PlaceholderViewHolder(ComingSoonRowSectionBinding.inflate(inflater, parent, false))
            LivestreamScreen.Space -> SpaceViewHolder(SpaceRowSectionBinding.inflate(inflater, parent, false))
            LivestreamScreen.Action -> ActionViewHolder(ItemLivestreamActionBinding.inflate(inflater, parent, false), listener)
            LivestreamScreen.ViewPlans -> ViewPlansViewHolder(ItemViewPlansBinding.inflate(inflater, parent, false), listener)
            LivestreamScreen.Restriction -> TextViewHolder(RestrictionRowSectionBinding.inflate(inflater, parent, false))
            LivestreamScreen.Offer -> OfferViewHolder(WatchEventsOfferRowSectionBinding.inflate(inflater, parent, false), listener)
            LivestreamScreen.Notes -> TextDetailViewHolder(ShowExpandedNotesRowBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
