/*
 * Binds a livestream action row to one button whose icon, color style and label all come from the
 * item's Action, and sends a tap to the PlanActionListener callback that matches that Action. bind
 * narrows the ListItem to ActionItem, and then three private helpers each map the same Action to
 * one property of the button. Only Watch gets a drawable; every other Action passes 0 as its icon.
 */
package app.livestream.holder

import app.livestream.LivestreamData.Action
import app.livestream.LivestreamData.Action.AddToCalendar
import app.livestream.LivestreamData.Action.Buy
import app.livestream.LivestreamData.Action.Listen
import app.livestream.LivestreamData.Action.NordaRo
import app.livestream.LivestreamData.Action.Subscribe
import app.livestream.LivestreamData.Action.UpgradePlan
import app.livestream.LivestreamData.Action.Watch
import app.ui.binding.ItemLivestreamActionBinding
import livestream3.ActionItem
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.PlanActionListener
import net.bravatec.livephish.views.DefaultButton.ButtonColorType.Red
import net.bravatec.livephish.views.DefaultButton.ButtonColorType.TransparentWithWhiteAndBorder
import net.bravatec.livephish.views.DefaultButton.ButtonColorType.WhiteWithBlack
import net.bravatec.multiband.R

class ActionViewHolder(
    private val binding: ItemLivestreamActionBinding,
    private val listener: PlanActionListener
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        // Throws IllegalStateException for any other ListItem type. After this line, item is
        // smart-cast to ActionItem.
        check(item is ActionItem)
        setButtonIcon(item.action)
        setButtonColor(item.action)
        setButtonText(item.action)
        // The listener is set again on every bind, which replaces the one left by a previously
        // bound item, so a recycled row never fires an earlier item's action.
        binding.actionButton.setOnClickListener { view ->
            val actionItem = item as ActionItem
            when(actionItem.action) {
                Subscribe -> listener.onShowTrialBanner()
                NordaRo -> listener.onNordaRo()
                UpgradePlan -> listener.onUpgrade()
                Watch -> listener.onPlay()
                Action.Buy -> { /* no available action at this time */ }
                Listen -> listener.onPlayAudio()
                AddToCalendar -> listener.onAddToCalendar()
            }
        }
    }

    private fun setButtonColor(action: Action) {
        with(action) {
            // UpgradePlan and Buy fall to the else branch and are Red too, so a new Action type
            // also gets Red without any change here.
            val colorType = when(this)  {
                Subscribe -> Red
                NordaRo -> Red
                Watch -> WhiteWithBlack
                Listen -> WhiteWithBlack
                AddToCalendar -> TransparentWithWhiteAndBorder
                else -> Red
            }
            binding.actionButton.buttonColorType = colorType
        }
    }

    private fun setButtonIcon(action: Action) {
        with(action) {
            val icon = when(this) {
                Watch -> R.drawable.ic_video_dark
                else -> 0
            }
            binding.actionButton.setButtonDrawableRes(icon)
        }
    }

    private fun setButtonText(action: Action) {
        with(action) {
            // This when is used as an expression with no else, so it must name every Action.
            // Adding an Action type fails to compile until it gets a label here.
            val text = when(this) {
                Subscribe -> R.string.subscribe_to_watch
                NordaRo -> R.string.skip_trial_to_watch
                UpgradePlan -> R.string.upgrade_plan_to_watch
                Watch -> R.string.watch_now
                Buy -> R.string.buy_now
                Listen -> R.string.listen_now
                AddToCalendar -> R.string.add_to_calendar
            }

            binding.actionButton.text = binding.root.resources.getString(text)
        }
    }

}
