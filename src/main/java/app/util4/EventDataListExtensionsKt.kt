/*
 * Orders events with live ones first, then those that cannot be watched, then the rest.
 */
package app.util4

import app.browse2.EventData

fun List<EventData>.orderEvents(): List<EventData> {
    val live = mutableListOf<EventData>()
    val unavailable = mutableListOf<EventData>()
    val available = mutableListOf<EventData>()
    for (event in this) {
        when {
            event.isLive -> live.add(event)
            // Inserting at index 0 reverses the input order of unavailable events, while the other
            // two groups keep theirs.
            !event.canWatch -> unavailable.add(0, event)
            else -> available.add(event)
        }
    }
    return live + unavailable + available
}
