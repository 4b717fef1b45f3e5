/*
 * Calendar-based date helpers for the rate prompt: shifting back by days, an inclusive range test,
 * and a same-day test in the default time zone.
 */
package app.rateapp

import java.util.Calendar
import java.util.Date

internal fun daysAgo(calendar: Calendar, days: Int): Date {
    return subtractDays(calendar, days)
}

internal fun isInWindow(date: Date, today: Date, window: Date): Boolean {
    return isBetweenDates(date, today, window)
}

internal fun isToday(date: Date): Boolean {
    return isSameDayAsNow(date)
}

private fun isSameDay(date1: Date, date2: Date): Boolean {
    val c1 = Calendar.getInstance()
    val c2 = Calendar.getInstance()

    c1.time = date1
    c2.time = date2

    return c1[Calendar.DAY_OF_MONTH] == c2[Calendar.DAY_OF_MONTH] && c1[Calendar.MONTH] == c2[Calendar.MONTH] && c1[Calendar.YEAR] == c2[Calendar.YEAR]
}

private fun isSameDayAsNow(date: Date): Boolean {
    return isSameDay(date, Date())
}

private fun subtractDays(calendar: Calendar, days: Int): Date {
    // Mutates the passed Calendar and returns its new time, so each caller passes a fresh
    // instance.
    calendar.add(Calendar.DATE, -days)
    return calendar.time
}

private fun isBetweenDates(target: Date, startDate: Date, endDate: Date): Boolean {
    // The range is inclusive at both ends and ignores argument order.
    return (target in minOf(startDate, endDate)..maxOf(startDate, endDate))
}
