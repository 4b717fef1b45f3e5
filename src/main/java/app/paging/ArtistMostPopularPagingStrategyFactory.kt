package app.paging

import dagger.assisted.AssistedFactory

/**
 * Interface for the factory that will be used to create the strategy.
 * Dagger/Hilt will provide the implementation.
 */
@AssistedFactory
interface ArtistMostPopularPagingStrategyFactory {
    /**
     * artistId is the only runtime argument; Dagger supplies the other constructor dependencies.
     */
    fun create(artistId: String): ArtistMostPopularPagingStrategy
}
