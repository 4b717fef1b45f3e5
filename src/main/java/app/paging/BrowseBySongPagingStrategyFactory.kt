/*
 * Assisted factory building a BrowseBySongPagingStrategy bound to one query string.
 */
package app.paging

import dagger.assisted.AssistedFactory

@AssistedFactory
interface BrowseBySongPagingStrategyFactory {
    fun create(query: String): BrowseBySongPagingStrategy
}
