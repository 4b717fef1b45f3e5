/*
 * Fills one livestream row from a LivestreamData item and its single action button. The item's
 * availableAction picks the button's label, icon, color type, padding and click callback, and a
 * Dark or Tertiary colors value switches icons and button colors to dark variants. Row taps and
 * button taps both reach the shared LivestreamActionListener with the same item, and each bind
 * rewrites every view it touches, so a recycled row keeps nothing from its previous item.
 */
package app.livestream

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.util4.loadImageOrPlaceholder
import app.livestream.LivestreamData.Action
import app.theme.ColorScheme
import app.ui.binding.LivestreamItemBinding
import net.bravatec.livephish.views.DefaultButton
import net.bravatec.multiband.R
import policy.HomeSections

class LivestreamViewHolder(
    private val binding: LivestreamItemBinding,
    private val listener: LivestreamActionListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Horizontal button padding for actions without an icon, resolved on first use and cached for
     * this holder.
     */
    private val spacing by lazy { binding.root.resources.getDimensionPixelSize(R.dimen.spacing_20) }

    fun bind(data: LivestreamData, width: Int) {
        with(data) {
            // Dark and Tertiary both count as dark backgrounds, and any other scheme gets the
            // light icon and button variants.
            val isDarkColor = colors is ColorScheme.Dark ||
                    colors is ColorScheme.Tertiary

            with(binding.root) {
                layoutParams = layoutParams.apply {
                    // The width comes from the adapter, for example MATCH_PARENT for a lone item,
                    // and is written only when it differs from the current one.
                    if (this.width != width) {
                        this.width = width
                    }
                }
                setOnClickListener { listener.onItemClicked(data) }
            }

            // Set particular artwork
            binding.imageArtwork.loadImageOrPlaceholder(artworkUrl, colors)
            // Hidden once live, so the preorder and live labels never show together.
            binding.labelPreordered.isVisible = isPreordered && !isLive
            binding.textVenueName.text = venueName
            binding.textLocation.text = DurationFormatter.format(
                venueCity,
                venueState
            )
            binding.labelLive.isVisible = isLive
            // Event date

            val formatDate = DateFormatter.format(startDate)
            // The date is hidden while live or when the formatter yields nothing, but its text is
            // still assigned.
            val hideDate = isLive || formatDate.isEmpty()
            binding.textDate.isGone = hideDate
            binding.textDate.text = formatDate
            // Artist name

            if (section == HomeSections.CollectionFilter.Livestreams) {
                // Hidden in the Livestreams filter section, while other sections show it again and
                // undo a hide left by an earlier bind of this recycled row.
                binding.textArtistName.isGone = true
            } else {
                binding.textArtistName.isVisible = true
                binding.textArtistName.text = artistName
            }
            // Action Button

            val actionText = when (availableAction) {
                // This when is exhaustive, so adding an Action forces updates here and in the
                // color and click mappings.
                Action.Buy -> R.string.buy_now
                Action.Subscribe -> R.string.subscribe_to_watch
                Action.NordaRo -> R.string.skip_trial_to_watch
                Action.UpgradePlan -> R.string.upgrade_plan_to_watch
                Action.Watch -> R.string.watch_now
                Action.Listen -> R.string.listen_now
                Action.AddToCalendar -> R.string.add_to_calendar
            }

            // Only Watch and Listen get an icon, for example Listen on Tertiary gives
            // ic_live_audio_dark while Buy on any scheme gives 0.
            val actionDrawableRes = when {
                availableAction == Action.Watch && isDarkColor -> R.drawable.ic_video_dark
                availableAction == Action.Watch -> R.drawable.ic_video
                availableAction == Action.Listen && isDarkColor -> R.drawable.ic_live_audio_dark
                availableAction == Action.Listen -> R.drawable.ic_live_audio
                else -> 0
            }

            val defaultButtonColorType = when (availableAction) {
                Action.Buy,
                Action.Subscribe,
                Action.NordaRo,
                Action.UpgradePlan -> DefaultButton.ButtonColorType.Red

                Action.Watch,
                Action.Listen -> {
                    // Playback buttons invert on dark schemes, using WhiteWithBlack on Dark or
                    // Tertiary and Black otherwise, while AddToCalendar below uses the same dark
                    // or light split.
                    if (isDarkColor) {
                        DefaultButton.ButtonColorType.WhiteWithBlack
                    } else {
                        DefaultButton.ButtonColorType.Black
                    }
                }

                Action.AddToCalendar -> {
                    if (isDarkColor) {
                        DefaultButton.ButtonColorType.TransparentWithWhiteAndBorder
                    } else {
                        DefaultButton.ButtonColorType.TransparentWithBlackAndBorder
                    }
                }
            }

            val isNeedZeroPadding = availableAction == Action.Watch ||
                    availableAction == Action.Listen
            // The two icon-bearing actions get zero horizontal padding, for example Watch uses 0
            // and Buy uses spacing.
            val buttonHorizontalPadding = if (isNeedZeroPadding) 0 else spacing

            binding.buttonAction.applyPadding(
                padding = buttonHorizontalPadding,
                iconPosition = DefaultButton.ButtonIconPosition.Start
            )

            binding.buttonAction.text = binding.root.resources.getString(actionText)
            binding.buttonAction.setButtonDrawableRes(actionDrawableRes)
            binding.buttonAction.buttonColorType = defaultButtonColorType
            // The listener is replaced on every bind and dispatches on the action of the item
            // bound last to this row.
            binding.buttonAction.setOnClickListener {
                when (availableAction) {
                    Action.Buy -> listener.onBuyClicked(data)
                    Action.Subscribe -> listener.onSubscribeClicked(data)
                    Action.NordaRo -> listener.onNordaRoClicked(data)
                    Action.UpgradePlan -> listener.onUpgradeClicked(data)
                    Action.Watch -> listener.onWatchClicked(data)
                    Action.Listen -> listener.onListenClicked(data)
                    Action.AddToCalendar -> listener.onAddToCalendarClicked(data)
                }
            }
        }
    }
}
