/*
 * Both entry points, the row binder and the event receiver, cast their input to a header data type
 * and pass the same four fields to bindHeader, which fills the views.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.melrenia.Item
import app.melrenia.MelreNiaHeaderData
import app.ui.binding.HeaderItemBinding
import app.ui.rows.RowBinder
import app.util4.setTextOrHide
import callbacks2.EventReceiver
import carousel.CarouselTrackListener
import downloads.DownloadsHeaderData
import downloads.DownloadsItem
import tracks.CarouselTrack

/**
 * Section header row: title, optional subtitle, and a "view all" action shown only when the
 * section has more than it shows. Throws ClassCastException for any other item.
 */
class HeaderViewHolder(
    private val binding: HeaderItemBinding,
    private val listener: CarouselTrackListener
) : RecyclerView.ViewHolder(binding.root), RowBinder, EventReceiver {

    override fun bind3(item: Item) {
        val data = item as MelreNiaHeaderData
        bindHeader(data.title, data.subtitle, data.viewAll, data.headerType)
    }

    override fun onEvent(event: DownloadsItem) {
        val data = event as DownloadsHeaderData
        bindHeader(data.title, data.subtitle, data.viewAll, data.headerType)
    }

    private fun bindHeader(title: String, subtitle: String?, viewAll: Boolean, headerType: CarouselTrack) {
        binding.tvTitle.text = title
        binding.tvSubtitle.setTextOrHide(subtitle)
        // GONE rather than INVISIBLE, so the hidden action takes no space in the row.
        binding.tvAction.visibility = if (viewAll) View.VISIBLE else View.GONE
        // The listener is set again on each bind, so a recycled holder reports the header type of
        // the row it now shows.
        binding.tvAction.setOnClickListener { listener.onHeaderClicked(headerType) }
    }
}
