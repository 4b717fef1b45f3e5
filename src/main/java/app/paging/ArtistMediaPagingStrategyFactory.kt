package app.paging

import dagger.assisted.AssistedFactory

/**
 * Interface for the factory that will be used to create the strategy.
 * Dagger/Hilt will provide the implementation.
 */
@AssistedFactory
interface ArtistMediaPagingStrategyFactory {
    /**
     * Creates an instance of [ArtistMediaPagingStrategy].
     *
     * @param artistId The ID of the artist. This is the dynamic dependency.
     * @return A new [ArtistMediaPagingStrategy] instance.
     */
    fun create(artistId: String): ArtistMediaPagingStrategy
}
