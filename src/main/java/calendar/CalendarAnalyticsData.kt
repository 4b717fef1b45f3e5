/*
 * Holds the IDs, display names, date and enum classifications that describe an item for an
 * add-to-calendar analytics event.
 */
package calendar

import app.analytics5.AnalyticsEvents2.AddToCalendarEvent

data class CalendarAnalyticsData(
    val id: String,
    val name: String,
    val artistId: String,
    val artistName: String,
    val date: String,
    val contentType: AddToCalendarEvent.MediaType,
    val category: AddToCalendarEvent.AccessType,
    val origin: AddToCalendarEvent.OriginScreen,
)
