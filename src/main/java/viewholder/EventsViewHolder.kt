/*
 * Binds one livestream event row of a RecyclerView. It applies colours from the holder's fixed
 * Options, fills the image and text, shows or hides the buttons from the event's flags, and points
 * each button at a listener callback. bind casts the item and calls bindEvent. bindEvent applies
 * the style first and then the content, then calls bindActionButton and bindRestrictionText. Its
 * last step reads the visibility the earlier steps set, so it must stay at the end.
 */
package viewholder

import ui.watch.adapter.EventsListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.browse2.EventData
import app.ui.binding.ItemLivestreamBinding
import app.livestream.LivestreamData
import ui.loading.ListItem
import ui.loading.LoadingBindable
import net.bravatec.livephish.views.DefaultButton
import net.bravatec.multiband.R
import app.offers.Restriction
import livestream.watch.strategy.LivestreamStrategy
import livestream.watch.strategy.getStatusLabel
import app.theme.IconColorScheme
import app.util5.DateFormatter
import app.util5.DurationFormatter.combine
import app.util4.loadImage
import app.util4.setTextOrHide

class EventsViewHolder(
    private val binding: ItemLivestreamBinding,
    private val listener: EventsListener,
    private val options: Options,
) : RecyclerView.ViewHolder(binding.root), LoadingBindable {

    /**
     * Taken once from itemView when the holder is constructed and reused for every bind.
     */
    private val resources = itemView.resources

    override fun bind(item: ListItem) {
        // This cast is unchecked, so any ListItem that is not EventData throws ClassCastException.
        bindEvent(item as EventData)
    }

    /**
     * Text colours are set for every scheme, but only Dark changes button icons and colour types;
     * any other scheme leaves the buttons looking as they did.
     */
    private fun bindSectionStyle(style: IconColorScheme) {
        itemView.setBackgroundResource(style.bgColor)
        // Passing a null theme resolves the colour resource ids to plain ARGB ints.
        val colorPrimary = resources.getColor(style.textColor, null)
        val colorSecondary = resources.getColor(style.secondaryTextColor, null)
        binding.artistName.setTextColor(colorPrimary)
        binding.date.setTextColor(colorPrimary)
        binding.venueCity.setTextColor(colorSecondary)
        binding.city.setTextColor(colorSecondary)
        binding.tvRestriction.setTextColor(colorSecondary)

        when (style) {
            is IconColorScheme.Dark -> {
                binding.watchNow.setButtonDrawableRes(style.watchNowIcon)
                binding.watchNow.buttonColorType = DefaultButton.ButtonColorType.WhiteWithBlack
                binding.listenNow.setButtonDrawableRes(style.listenNowIcon)
                binding.listenNow.buttonColorType = DefaultButton.ButtonColorType.WhiteWithBlack
                binding.addToCalendar.buttonColorType = DefaultButton.ButtonColorType.TransparentWithWhiteAndBorder
            }
        }
    }

    private fun bindEvent(data: EventData) {
        bindSectionStyle(options.sectionStyle)
        binding.image.loadImage(
            url = data.imageUrl,
            placeholder = R.drawable.ic_placeholder_5,
            errorImage = R.drawable.ic_placeholder_5
        )
        binding.artistName.isVisible = !options.hideArtistName
        binding.artistName.text = data.artistName
        binding.date.text = data.formattedStartDate
        // The date is hidden while the event is live because liveNow is shown in its place below.
        binding.date.isVisible = !data.isLive
        // In standalone mode the venue name and location are joined into venueCity and city is
        // hidden; otherwise each goes into its own view.
        if (options.isStandalone) {
            binding.venueCity.setTextOrHide(combine(data.venueName, data.venueLocation))
            binding.city.isVisible = false
        } else {
            binding.venueCity.setTextOrHide(data.venueName)
            binding.city.setTextOrHide(data.venueLocation)
        }
        binding.liveNow.isVisible = data.isLive
        binding.textLabel.setTextOrHide(getStatusLabel(data.status, resources))
        binding.watchNow.isVisible = data.canWatch
        // Both buttons are reset to hidden first because a recycled holder may still show them for
        // an earlier event; at most one is then shown, chosen by availableAction.
        binding.listenNow.isVisible = false
        binding.addToCalendar.isVisible = false
        when (data.availableAction) {
            LivestreamData.Action.Listen -> binding.listenNow.isVisible = true
            LivestreamData.Action.AddToCalendar -> binding.addToCalendar.isVisible = true
            else -> Unit
        }
        // Click listeners are set again on every bind so that they capture this event and not one
        // bound earlier.
        binding.root.setOnClickListener { listener.onRecycle(data) }
        binding.watchNow.setOnClickListener { listener.onSelect(data) }
        binding.listenNow.setOnClickListener { listener.onDetach(data) }
        binding.addToCalendar.setOnClickListener { listener.onPlay(data) }

        // This must run before the container check below, which reads actionBtn's visibility.
        bindActionButton(data)
        bindRestrictionText(data)

        // The container is hidden only when all four buttons are hidden and the layout is not
        // horizontal. For example, if every button is hidden it is hidden when isHorizontal is
        // false and stays visible when isHorizontal is true.
        binding.actionButtonContainer.isVisible = !(
                !binding.watchNow.isVisible &&
                        !binding.listenNow.isVisible &&
                        !binding.addToCalendar.isVisible &&
                        !binding.actionBtn.isVisible &&
                        !options.isHorizontal
                )
    }

    private fun bindRestrictionText(data: EventData) {
        // Any other restriction, including none, yields an empty string, and the visibility check
        // below uses that to hide the view.
        val text = when (val restriction = data.restriction) {
            is Restriction.RestrictionUntil -> {
                val time = DateFormatter.formatDate(restriction.date)
                resources.getString(R.string.restriction_available_until, time)
            }
            is Restriction.RestrictionFor -> {
                // The hour count is formatted into the string as plain digits, so RestrictionFor
                // with 48 hours passes "48".
                val hours = restriction.hours.toString()
                resources.getString(R.string.restriction_available, hours)
            }
            else -> ""
        }
        binding.tvRestriction.text = text
        // Shown only in a vertical layout, for a watchable event that is not live and has text.
        binding.tvRestriction.isVisible =
            !options.isHorizontal && !data.isLive && data.canWatch && text.isNotEmpty()
    }

    private fun bindActionButton(data: EventData) {
        // Visibility depends only on canBuy. Only the four listed modes set the text and click
        // target; any other mode leaves both as they were.
        binding.actionBtn.isVisible = data.canBuy
        when (data.livestreamPurchaseMode) {
            LivestreamStrategy.StrategyAction.BuyNow -> {
                binding.actionBtn.text = binding.actionBtn.resources.getString(R.string.buy_now)
                binding.actionBtn.setOnClickListener { listener.onAttach(data) }
            }
            LivestreamStrategy.StrategyAction.SubscribeToWatch -> {
                binding.actionBtn.text =
                    binding.actionBtn.resources.getString(R.string.subscribe_to_watch)
                binding.actionBtn.setOnClickListener { listener.onBind(data) }
            }
            LivestreamStrategy.StrategyAction.NordaRoToWatch -> {
                binding.actionBtn.text =
                    binding.actionBtn.resources.getString(R.string.skip_trial_to_watch)
                binding.actionBtn.setOnClickListener { listener.onPause(data) }
            }
            LivestreamStrategy.StrategyAction.UpgradePlanToWatch -> {
                binding.actionBtn.text =
                    binding.actionBtn.resources.getString(R.string.upgrade_plan_to_watch)
                binding.actionBtn.setOnClickListener { listener.onStop(data) }
            }
            else -> Unit
        }
    }

    /**
     * The defaults give a vertical, non-standalone row that shows the artist name and uses a Dark
     * scheme.
     */
    data class Options(
        val hideArtistName: Boolean = false,
        val isHorizontal: Boolean = false,
        val sectionStyle: IconColorScheme = IconColorScheme.Dark(),
        val isStandalone: Boolean = false
    )
}
