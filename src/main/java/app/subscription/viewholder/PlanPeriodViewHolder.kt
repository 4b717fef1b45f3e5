/*
 * Shows the monthly/annual switch of the plan list and highlights the period carried by
 * PlanPeriodData. bind picks the highlighted option and re-attaches click listeners that forward
 * taps to the PlanListener. Taps never change the highlight here; it only moves when bind runs
 * again with a different period.
 */
package app.subscription.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.ColorResolver
import billing.plan.SubscriptionPeriod
import app.plan.PlanCategory
import app.plan.PlanListener
import app.plan.PlanPeriodData
import app.ui.binding.SubscriptionPlanPeriodItemBinding
import net.bravatec.multiband.R

class PlanPeriodViewHolder(
    private val binding: SubscriptionPlanPeriodItemBinding,
    private val listener: PlanListener
) : RecyclerView.ViewHolder(binding.root), PlanItemBinder {

    /**
     * Each select method styles its own option and also clears the other, so a recycled holder
     * never shows both periods as selected; the annual background sits on annualLayout, while its
     * text color is on annual.
     */
    private fun selectYear() {
        binding.annualLayout.background = ColorResolver.getDrawable(binding.root.context, R.drawable.bg_plan_period_selected)
        binding.annual.setTextColor(ColorResolver.getColor(binding.root.context, R.color.text_icons_black))
        binding.monthly.background = null
        binding.monthly.setTextColor(ColorResolver.getColor(binding.root.context, R.color.text_icons_primary))
    }

    private fun selectMonth() {
        binding.monthly.background = ColorResolver.getDrawable(binding.root.context, R.drawable.bg_plan_period_selected)
        binding.monthly.setTextColor(ColorResolver.getColor(binding.root.context, R.color.text_icons_black))
        binding.annualLayout.background = null
        binding.annual.setTextColor(ColorResolver.getColor(binding.root.context, R.color.text_icons_primary))
    }

    override fun bind(planCategory: PlanCategory) {
        check(planCategory is PlanPeriodData)
        when (planCategory.period) {
            SubscriptionPeriod.Month -> selectMonth()
            SubscriptionPeriod.Year -> selectYear()
        }
        // A month tap calls listener.onRestoreClicked and a year tap calls
        // listener.onContinueClicked; neither passes the tapped period or view on.
        binding.monthly.setOnClickListener { this.onMonthClicked(this, it) }
        binding.annualLayout.setOnClickListener { this.onYearClicked(this, it) }
    }

    private fun onMonthClicked(
        holder: PlanPeriodViewHolder,
        view: View
    ) {
        holder.listener.onRestoreClicked()
    }

    private fun onYearClicked(
        holder: PlanPeriodViewHolder,
        view: View
    ) {
        holder.listener.onContinueClicked()
    }
}
