package calendar3

/**
 * A fun interface, so a lambda can receive the data of each tapped day.
 */
public fun interface OnDayClickListener {
    public fun onDayClick(data: CalendarDayData)

}
