/*
 * Holds one calendar day's display data; equality compares all five fields.
 */
package calendar3

import java.util.Date

public data class CalendarDayData(
    val title: String,
    val desc: String,
    val date: Date,
    val isToday: Boolean = false,
    val isSelected: Boolean = false,
)
