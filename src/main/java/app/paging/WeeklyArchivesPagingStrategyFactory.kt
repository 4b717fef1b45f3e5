/*
 * Assisted factory whose create takes a main show id and returns a BrowseByDatePagingStrategy.
 */
package app.paging

import dagger.assisted.AssistedFactory

@AssistedFactory
interface WeeklyArchivesPagingStrategyFactory {
    fun create(mainShowId: String): BrowseByDatePagingStrategy
}
