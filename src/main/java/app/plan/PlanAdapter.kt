/*
 * RecyclerView adapter for the plan screen's mixed list of PlanCategory rows, with one view holder
 * type per row kind. submitItems replaces the rows and redraws. getItemViewType turns each row's
 * PlanKind into its ordinal, and onCreateViewHolder turns it back to build the holder.
 * onBindViewHolder then hands the row to that holder. One PlanListener is shared by the holders
 * that react to taps.
 */
package app.plan

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.subscription.viewholder.CurrentPlanViewHolder
import app.subscription.viewholder.LinkTextViewHolder
import app.subscription.viewholder.PlanItemBinder
import app.subscription.viewholder.PlanPeriodViewHolder
import app.subscription.viewholder.PlanViewHolder
import app.subscription.viewholder.TierTextViewHolder
import app.ui.binding.SubscriptionCurrentPlanBinding
import app.ui.binding.SubscriptionPlanItemBinding
import app.ui.binding.SubscriptionPlanPeriodItemBinding
import app.ui.binding.SubscriptionPlanTextItemBinding

class PlanAdapter(private val listener: PlanListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: submitItems copies into it, so later edits to the caller's list are
     * not seen until the next submit.
     */
    private val items = mutableListOf<PlanCategory>()

    /**
     * Text and terms rows share one layout binding but get different holders. Only the plan,
     * period and terms holders receive the listener.
     */
    private fun createViewHolderForType(type: PlanKind, parent: ViewGroup): RecyclerView.ViewHolder = when(type) {
        PlanKind.Plan -> PlanViewHolder(SubscriptionPlanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        PlanKind.PlanPeriod -> PlanPeriodViewHolder(SubscriptionPlanPeriodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        PlanKind.PlanText -> TierTextViewHolder(SubscriptionPlanTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        PlanKind.PlanTos -> LinkTextViewHolder(SubscriptionPlanTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener)
        PlanKind.CurrentPlan -> CurrentPlanViewHolder(SubscriptionCurrentPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the PlanKind ordinal, and onCreateViewHolder indexes entries with it,
        // so both directions must use the same enum.
        return items[position].kind.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolderForType(PlanKind.entries[viewType], parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PlanItemBinder).bind(items[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(items: List<PlanCategory>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws the whole list with no diffing, so every visible holder is rebound.
        notifyDataSetChanged()
    }

}
