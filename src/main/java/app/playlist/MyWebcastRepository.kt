/*
 * Holds the cached webcast list; an id lookup returns false when it is unset.
 */
package app.playlist

import app.catalog.LiveStreamEvent

interface MyWebcastRepository {
	var webcasts: List<LiveStreamEvent>?

	fun containsWebcast(id: String?): Boolean = webcasts?.any { it.id == id } ?: false
}
