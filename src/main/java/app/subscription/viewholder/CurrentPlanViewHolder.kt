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
            binding.name.text = "$planNameValue - ${binding.root.context.getString(periodState.toNameResId)}"
            binding.period.text = binding.root.context.getString(periodState.toPerByResId)
            binding.price.text = priceFormattedValue
            priceDiscountedValue?.let {
                binding.priceDiscounted.apply {
                    // OR-ing adds strike-through while keeping the paint flags already set. When
                    // priceDiscountedValue is null, this view keeps whatever text and flags it
                    // already had.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    text = it
                }
            }
        }
    }
}
