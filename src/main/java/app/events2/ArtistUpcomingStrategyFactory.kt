/*
 * Assisted factory that builds the artist strategy from a runtime artist id and filter flag.
 */
package app.events2

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ArtistUpcomingStrategyFactory {

	fun createArtistUpcoming(artistId: String?, unfiltered: Boolean): ArtistUpcomingEventsLoadingStrategy
}
