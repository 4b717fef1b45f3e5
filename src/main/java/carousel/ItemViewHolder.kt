/*
 * Fills one event card and routes taps on it to the shared listener. bind casts the list item to
 * EventData, copies its fields into the card's views and then installs the click handler.
 */
package carousel

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse2.EventData
import app.ui.binding.RecentLivestreamsItemBinding
import app.util4.loadImage
import app.util4.setTextOrHide
import ui.loading.ListItem
import ui.loading.LoadingBindable
import ui.watch.adapter.EventsListener

class ItemViewHolder(
    private val binding: RecentLivestreamsItemBinding,
    private val callback: EventsListener
) : RecyclerView.ViewHolder(binding.root), LoadingBindable {

    private val resources: Resources = itemView.resources

    override fun bind(item: ListItem) {
        // Unchecked cast: a ListItem of another type throws ClassCastException.
        val data = item as EventData

        // set artwork
        binding.image.loadImage(data.imageUrl)

        // set artist name
        binding.artistName.text = data.artistName

        // set date
        binding.date.text = data.formattedStartDate

        // set venue info
        with(binding) {
            venueName.setTextOrHide(data.venueName)
            venueLocation.setTextOrHide(data.venueLocation)
        }

        // A new listener is set on every bind and replaces the old one, so a recycled card reports
        // the item it currently shows.
        binding.root.setOnClickListener { onItemClick(this, item, it) }
    }

    private fun onItemClick(holder: ItemViewHolder, item: ListItem, view: View) {
        // The holder passed in is always this, so the listener given to this holder receives the
        // tapped EventData.
        holder.callback.onRecycle(item as EventData)
    }
}
