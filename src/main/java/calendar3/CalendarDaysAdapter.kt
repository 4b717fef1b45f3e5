/*
 * Puts CalendarDayData items into CalendarDayViewHolder rows through BaseListAdapter, which gets
 * calculateDiff and bindItem from here. Each created holder receives the same click listener.
 */
package calendar3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemCalendarDayBinding
import app.list.BaseListAdapter
import app.list.ListDiffCallback

public class CalendarDaysAdapter(
    private val listener: OnDayClickListener,
) : BaseListAdapter<CalendarDayData, CalendarDayViewHolder>() {

    override fun calculateDiff(
        oldList: List<CalendarDayData>,
        newList: List<CalendarDayData>,
    ): ListDiffCallback<CalendarDayData> = DayDiffCallback(oldList, newList)

    override fun bindItem(
        holder: CalendarDayViewHolder,
        item: CalendarDayData,
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = CalendarDayViewHolder(
        ItemCalendarDayBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),
        listener
    )

    private class DayDiffCallback(
        oldList: List<CalendarDayData>,
        newList: List<CalendarDayData>,
    ) : ListDiffCallback<CalendarDayData>(oldList, newList) {
        // This uses data-class equality, so a change in any field, such as isSelected or isToday,
        // makes the old and new days unequal.
        override fun isItemSame(
            old: CalendarDayData,
            new: CalendarDayData,
        ) = old == new
    }
}
