/*
 * Chooses the loading strategy for a screen type. Upcoming uses the filtered artist strategy when
 * an artist id is present and the general upcoming strategy otherwise. The other three strategies
 * come from lazy providers, so they are not created until first requested.
 */
package app.events2

import app.events.EventsFragment.ScreenType
import javax.inject.Inject

class EventsLoadingStrategyFactory @Inject constructor(
	private val myEventsStrategyProvider: dagger.Lazy<MyEventsLoadingStrategy>,
	private val upcomingStrategyProvider: dagger.Lazy<UpcomingEventsLoadingStrategy>,
	private val exclusivesStrategyProvider: dagger.Lazy<ExclusiveEventsLoadingStrategy>,
	private val artistUpcomingFactory: ArtistUpcomingStrategyFactory
) {

	fun createStrategy(screenType: ScreenType, artistId: String?): EventsLoadingStrategy {
		return when (screenType) {
			ScreenType.MyEvents -> myEventsStrategyProvider.get()
			ScreenType.Upcoming ->
				if (artistId != null) artistUpcomingFactory.createArtistUpcoming(artistId, false)
				else upcomingStrategyProvider.get()

			ScreenType.Exclusives -> exclusivesStrategyProvider.get()
			// artistId may be null here, and load then rejects it.
			ScreenType.ArtistUpcoming -> artistUpcomingFactory.createArtistUpcoming(artistId, true)
		}
	}
}
