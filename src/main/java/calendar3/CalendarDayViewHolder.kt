/*
 * Binds one day to an item view and passes taps on that view to the shared listener.
 */
package calendar3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCalendarDayBinding

public class CalendarDayViewHolder(
    private val binding: ItemCalendarDayBinding,
    private val listener: OnDayClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: CalendarDayData) {
        binding.root.setDayData(data)
        // A new listener is set on each bind and captures this data, so a recycled view reports
        // the day it now shows.
        binding.root.setOnClickListener(onDayClicked(data))
    }

    private fun onDayClicked(data: CalendarDayData) = View.OnClickListener {
        listener.onDayClick(data)
    }
}
