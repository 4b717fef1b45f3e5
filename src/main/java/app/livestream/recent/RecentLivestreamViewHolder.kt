/*
 * Binds one recent livestream item to its row views and routes row clicks to the listener. Each
 * bind first recolours the text from the item's ColorSet. It then fills the image, artist, date
 * and venue fields, and replaces the click handler, so a recycled holder always reflects its
 * latest item.
 */
package app.livestream.recent

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.ColorResolver
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.livestream.LivestreamActionListener
import app.livestream.LivestreamData
import app.theme.ColorSet
import app.ui.binding.RecentLivestreamsItemBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide

class RecentLivestreamViewHolder(
        private val binding: RecentLivestreamsItemBinding,
        private val listener: LivestreamActionListener
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: LivestreamData) {
        applyTextColors(data.colors)

        binding.image.loadImageOrPlaceholder(data.artworkUrl, data.colors)
        binding.artistName.text = data.artistName
        // The date goes through setTextOrHide rather than plain text assignment, unlike the other
        // fields.
        binding.date.setTextOrHide(DateFormatter.format(data.startDate))
        binding.venueName.text = data.venueName
        // The location line is built from city and state together via DurationFormatter.
        binding.venueLocation.text = DurationFormatter.format(data.venueCity, data.venueState)

        // The listener is reassigned on every bind so a recycled row reports the item it now
        // shows.
        binding.root.setOnClickListener { onItemClick(data, it) }
    }

    /**
     * Primary colour goes to artist and date, secondary to both venue lines; both are resolved
     * against the root view's context on each bind.
     */
    private fun applyTextColors(colors: ColorSet) {
        val textColor = ColorResolver.resolve(binding.root.context, colors.textColor)
        val secondaryTextColor = ColorResolver.resolve(
                binding.root.context, colors.secondaryTextColor)

        binding.artistName.setTextColor(textColor)
        binding.date.setTextColor(textColor)
        binding.venueName.setTextColor(secondaryTextColor)
        binding.venueLocation.setTextColor(secondaryTextColor)
    }

    /**
     * A row click is reported to the listener as onUpgradeClicked with the bound item.
     */
    private fun onItemClick(data: LivestreamData, view: View) {
        listener.onUpgradeClicked(data)
    }
}
