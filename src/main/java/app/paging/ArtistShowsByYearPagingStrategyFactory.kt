package app.paging

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom

/**
 * Interface for the factory that will be used to create the strategy.
 * Dagger/Hilt will provide the implementation.
 */
@AssistedFactory
interface ArtistShowsByYearPagingStrategyFactory {

    fun create(
        @Assisted("artistId") artistId: String,
        @Assisted("year") year: String,
        @Assisted("previous_screen") previousScreen: ShowOpenedFrom
    ): ArtistShowsByYearPagingStrategy
}
