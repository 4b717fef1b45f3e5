/*
 * Row holding upcoming events; its carousel holder also receives upcomingLimit.
 */
package app.melrenia

import app.browse2.EventData

data class MelreNiaUpcomingEventCarouselData(val list: List<EventData>) : Item()
