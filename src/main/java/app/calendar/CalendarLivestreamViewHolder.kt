/*
 * Binds one livestream to a calendar row, filling artwork, artist, venue and location, and showing
 * either a live label or a date with an add-to-calendar button. Row and button clicks go to the
 * listener with the bound item.
 */
package app.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.livestream.LivestreamData
import app.ui.binding.CalendarLivestreamItemBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide
import app.util5.DateFormatter
import app.util5.DurationFormatter

public class CalendarLivestreamViewHolder(
    private val binding: CalendarLivestreamItemBinding,
    private val actions: LivestreamActionListener
) : RecyclerView.ViewHolder(binding.root) {

    public fun bind(item: LivestreamData) {
        // Set on each bind so a recycled row reports its current item.
        binding.root.setOnClickListener { actions.onUpgradeClicked(item) }

        binding.imageArtwork.loadImageOrPlaceholder(item.artworkUrlValue, item.colors)
        binding.textArtistName.setTextOrHide(item.artistNameValue)
        binding.textVenueName.text = item.venueNameValue
        binding.textLocation.text = DurationFormatter.formatLocation(
            item.venueCityValue,
            item.venueStateValue
        )
        // Live items show the label and hide both the date and add-to-calendar, though the date
        // text is still set while hidden.
        binding.labelLive.visibility = if (item.isLiveValue) View.VISIBLE else View.GONE
        binding.textDate.visibility = if (item.isLiveValue) View.GONE else View.VISIBLE
        binding.textDate.text = DateFormatter.formatDate(item.startDateValue)
        binding.addToCalendar.visibility = if (item.isLiveValue) View.GONE else View.VISIBLE
        binding.addToCalendar.setOnClickListener { actions.onData(item) }
    }
}
