/*
 * Shows one plain text row of the plan list: bind requires a PlanTextData, sets its string
 * resource and colors it by its PlanStyle.
 */
package app.subscription.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.android.ext.ColorResolver
import app.plan.PlanCategory
import app.plan.PlanStyle
import app.plan.PlanTextData
import app.ui.binding.SubscriptionPlanTextItemBinding
import net.bravatec.multiband.R

class TierTextViewHolder(
    private val binding: SubscriptionPlanTextItemBinding
) : RecyclerView.ViewHolder(binding.root), PlanItemBinder {

    override fun bind(planCategory: PlanCategory) {
        check(planCategory is PlanTextData)
        binding.text.apply {
            setText(planCategory.textRes)
            setTextColor(
                ColorResolver.getColor(
                    context,
                    when (planCategory.style) {
                        PlanStyle.Primary -> R.color.text_icons_primary
                        PlanStyle.Secondary -> R.color.text_icons_secondary
                        PlanStyle.Tertiary -> R.color.text_icons_tertiary
                    }
                )
            )
        }
    }
}
