/*
 * Binds one purchasable plan card from PlanData. bind fills the title, price and period text and
 * attaches the purchase listener. It then hands the same PlanData to five helpers, each rewriting
 * its own views: subtitle, feature rows, button label, tier badge and card background. Service
 * level, the user's current StreamingQuality and isUpgradeMode drive every choice. The views
 * touched are rewritten on each bind, so a recycled card does not keep its previous plan's look.
 */
package app.subscription.viewholder

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.ColorResolver
import billing.plan.ServiceLevel
import billing.plan.StreamingQuality
import billing.plan.SubscriptionPeriod
import app.plan.PlanCategory
import app.plan.PlanData
import app.plan.PlanListener
import app.ui.binding.SubscriptionPlanItemBinding
import app.util4.setTextOrHide
import net.bravatec.multiband.R

class PlanViewHolder(
    private val binding: SubscriptionPlanItemBinding,
    private val listener: PlanListener
) : RecyclerView.ViewHolder(binding.root), PlanItemBinder {

    private fun onSubscribeClicked(
        holder: PlanViewHolder,
        planCategory: PlanCategory,
        view: View
    ) {
        // The cast cannot fail when reached through bind, which has already checked for PlanData;
        // it lets sku, period and type be read for onTosClicked.
        planCategory as PlanData
        holder.listener.onTosClicked(planCategory.sku, planCategory.period, planCategory.type)
    }

    private fun bindDescriptions(planCategory: PlanData) {
        with(binding) {
            // Clearing first is required because holders are recycled; without it, each bind would
            // append its rows below the previous plan's rows.
            descriptionContainer.removeAllViews()
            // This when has no else branch, so each ServiceLevel gets its own list: Premium and
            // AllAccessHiRes get three rows, and AllAccess gets two.
            val labels = when (planCategory.type) {
                ServiceLevel.Premium -> listOf(
                    R.string.artist_official_concert_audio_daily,
                    R.string.mp3_aac_quality_audio,
                    when (planCategory.userSubscriptionState) {
                        // Only the None state gets the footnote variant. For example, a Premium
                        // card for a None user shows fifteen_per_purchases_with_footnote as its
                        // third row, while for a Standard user it shows fifteen_per_purchases.
                        StreamingQuality.None -> R.string.fifteen_per_purchases_with_footnote
                        else -> R.string.fifteen_per_purchases
                    }
                )
                ServiceLevel.AllAccess -> listOf(
                    when (planCategory.userSubscriptionState) {
                        StreamingQuality.None -> R.string.watch_exclusive_livestreams_with_footnote
                        else -> R.string.watch_exclusive_livestreams
                    },
                    R.string.enjoy_full_concert_videos
                )
                ServiceLevel.AllAccessHiRes -> listOf(
                    R.string.hi_res_lossless_immersive_audio,
                    R.string.qhd_quality_video_when_available,
                    when (planCategory.userSubscriptionState) {
                        StreamingQuality.None -> R.string.twenty_off_discounts_and_more_benefits_with_footnote
                        else -> R.string.twenty_off_discounts_and_more_benefits
                    }
                )
            }
            // One row is inflated per label, in list order. With a null parent, the row's own XML
            // layout params are dropped, and the cast throws if the layout's root is not a
            // LinearLayout.
            labels.forEach { label ->
                val view =
                    LayoutInflater.from(binding.root.context)
                        .inflate(R.layout.subscription_description_item, null, false) as LinearLayout

                // If the row has no label_text_view, it is still added, just without text.
                view.findViewById<TextView>(R.id.label_text_view)?.setText(label)
                descriptionContainer.addView(view)
            }
        }
    }

    /**
     * Premium gets the audio-only wording, cyan text and the standard badge background; AllAccess
     * and AllAccessHiRes share the else branches and look the same.
     */
    private fun bindTierLabel(planCategory: PlanData) {
        with(binding) {
            label.text =
                binding.root.context.getString(
                    when (planCategory.type) {
                        ServiceLevel.Premium -> R.string.audio_only
                        else -> R.string.audio_plus_video
                    }
                )
            label.setTextColor(
                ColorResolver.getColor(
                    binding.root.context,
                    when (planCategory.type) {
                        ServiceLevel.Premium -> R.color.text_icons_cyan_lightest
                        else -> R.color.text_icons_purple_lightest
                    }
                )
            )
            label.background =
                ColorResolver.getDrawable(
                    binding.root.context,
                    when (planCategory.type) {
                        ServiceLevel.Premium -> R.drawable.bg_plan_label_standard
                        else -> R.drawable.bg_plan_label_all_access
                    }
                )
        }
    }

    private fun bindBackground(planCategory: PlanData) {
        // Only AllAccess cards can be popular, and only when the state is None or
        // NoneWithoutTrial, or the card is in upgrade mode. For example, AllAccess with Standard
        // and isUpgradeMode true is popular; with isUpgradeMode false it is not.
        val popular =
            (listOf(StreamingQuality.None, StreamingQuality.NoneWithoutTrial).contains(planCategory.userSubscriptionState) || planCategory.isUpgradeMode) &&
                planCategory.type == ServiceLevel.AllAccess
        with(binding) {
            mostPopular.visibility = if (popular) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Popular Month and Year cards each get their own background; every card that is not
            // popular falls to the plain subscription_plan_bg.
            binding.root.background = ColorResolver.getDrawable(
                binding.root.context,
                when {
                    popular && planCategory.period == SubscriptionPeriod.Month -> R.drawable.subscription_plan_popular_monthly_bg
                    popular && planCategory.period == SubscriptionPeriod.Year -> R.drawable.subscription_plan_popular_annual_bg
                    else -> R.drawable.subscription_plan_bg
                }
            )
        }
    }

    private fun bindButton(planCategory: PlanData) {
        // Standard is the only state whose label depends on isUpgradeMode; Lossless gets
        // change_plan even in upgrade mode.
        binding.purchase.text =
            binding.root.context.getString(
                when (planCategory.userSubscriptionState) {
                    StreamingQuality.None -> R.string.start_free_trial
                    StreamingQuality.NoneWithoutTrial -> R.string.start_streaming
                    StreamingQuality.Standard -> {
                        if (planCategory.isUpgradeMode) {
                            R.string.upgrade_plan
                        } else {
                            R.string.change_plan
                        }
                    }
                    StreamingQuality.Lossless -> R.string.change_plan
                }
            )
    }

    private fun bindFooter(planCategory: PlanData) {
        val state = planCategory.userSubscriptionState
        with(binding) {
            subtitle.setTextOrHide(
                when (planCategory.type) {
                    ServiceLevel.Premium -> binding.root.context.getString(R.string.unlimited_ad_free_streaming)
                    ServiceLevel.AllAccess -> {
                        // For AllAccess, everything_you_enjoy_today needs both the Standard state
                        // and upgrade mode; any other combination reads same_as_premium_plan.
                        if (state == StreamingQuality.Standard && planCategory.isUpgradeMode) {
                            binding.root.context.getString(R.string.everything_you_enjoy_today)
                        } else {
                            binding.root.context.getString(R.string.same_as_premium_plan)
                        }
                    }
                    ServiceLevel.AllAccessHiRes -> binding.root.context.getString(R.string.same_as_all_access_plan)
                }
            )
        }
    }

    override fun bind(planCategory: PlanCategory) {
        check(planCategory is PlanData)
        with(planCategory) {
            binding.title.text = name
            binding.price.text = priceFormatted
            binding.period.text = binding.root.context.getString(period.toPerByResId)
            // The lambda captures this bind's PlanData. Setting it again on every bind replaces
            // the previous plan's listener, so taps report the plan currently shown.
            binding.purchase.setOnClickListener { this@PlanViewHolder.onSubscribeClicked(this@PlanViewHolder, planCategory, it) }
            bindFooter(planCategory)
            bindDescriptions(planCategory)
            bindButton(planCategory)
            bindTierLabel(planCategory)
            bindBackground(planCategory)
        }
    }
}
