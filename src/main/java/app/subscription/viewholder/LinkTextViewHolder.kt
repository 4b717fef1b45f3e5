/*
 * Renders the terms-of-service row of the plan list. bind requires a PlanTosData, then fills the
 * text with what TermsOfServiceText builds from two callbacks: one calls the listener's
 * onBackClicked, the other its onRetryClicked.
 */
package app.subscription.viewholder

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import app.plan.PlanCategory
import app.plan.PlanListener
import app.plan.PlanTosData
import app.ui.binding.SubscriptionPlanTextItemBinding
import app.util4.TermsOfServiceText

class LinkTextViewHolder(
    private val binding: SubscriptionPlanTextItemBinding,
    private val listener: PlanListener
) : RecyclerView.ViewHolder(binding.root), PlanItemBinder {

    private fun onTermsClicked(holder: LinkTextViewHolder) {
        holder.listener.onBackClicked()
    }

    private fun onPrivacyClicked(holder: LinkTextViewHolder) {
        holder.listener.onRetryClicked()
    }

    override fun bind(planCategory: PlanCategory) {
        check(planCategory is PlanTosData)
        binding.text.apply {
            // Without LinkMovementMethod, clickable spans in the text would not receive taps, so
            // neither callback would fire.
            movementMethod = LinkMovementMethod.getInstance()
            text =
                TermsOfServiceText().buildTermsText(context, { this@LinkTextViewHolder.onTermsClicked(this@LinkTextViewHolder) }, { this@LinkTextViewHolder.onPrivacyClicked(this@LinkTextViewHolder) })
        }
    }
}
