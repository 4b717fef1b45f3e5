/*
 * Carousel row holding a list of events, which the adapter's diff compares pairwise in order.
 */
package app.library.item

import app.browse2.EventData

data class MyLivestreamsData(
    val list: List<EventData>,
) : LibraryItem()
