/*
 * Assisted factory that builds an ArtistAlbumsPagingStrategy for a given artist id.
 */
package app.paging

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ArtistAlbumsPagingStrategyFactory {
    fun create(artistId: String): ArtistAlbumsPagingStrategy
}
