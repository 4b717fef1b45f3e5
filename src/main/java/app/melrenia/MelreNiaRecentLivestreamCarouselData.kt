/*
 * Row holding recent livestream events for the RecentLivestreamsCarousel holder.
 */
package app.melrenia

import app.browse2.EventData

data class MelreNiaRecentLivestreamCarouselData(val list: List<EventData>) : Item()
