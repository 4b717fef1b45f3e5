/*
 * Loads the feed model by forwarding to the wrapped FeedApi unchanged.
 */
package app.playlist

import api.FeedApi
import app.catalog.NugsTvModel

class DelegatingSource(
	private val delegate: FeedApi,
) {

	suspend fun load(): NugsTvModel = delegate.getFeed()
}
