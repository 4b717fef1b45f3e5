package app.subscription.viewholder

import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import app.plan.CurrentPlanData
import app.plan.PlanCategory
import app.ui.binding.SubscriptionCurrentPlanBinding

@SuppressLint("SetTextI18n")
class CurrentPlanViewHolder(
    private val binding: SubscriptionCurrentPlanBinding
) : RecyclerView.ViewHolder(binding.root), PlanItemBinder {

    override fun bind(planCategory: PlanCategory) {
        // check throws IllegalStateException if this holder is given any other PlanCategory
        // subtype, and smart-casts planCategory for the apply block below.
        check(planCategory is CurrentPlanData)
        planCategory.apply {
            binding.name.text = "$planName - ${binding.root.context.getString(period.toNameResId)}"
            binding.period.text = binding.root.context.getString(period.toPerByResId)
            binding.price.text = priceFormatted
            priceDiscounted?.let {
                binding.priceDiscounted.apply {
                    // OR-ing adds strike-through while keeping the paint flags already set. When
                    // priceDiscounted is null, this view keeps whatever text and flags it
                    // already had.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = it
                }
            }
        }
    }
}
