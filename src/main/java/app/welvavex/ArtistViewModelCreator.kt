/*
 * Dagger assisted factory that binds an artist id and optional name into an
 * ArtistViewModelFactory.
 */
package app.welvavex

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ArtistViewModelCreator {
    fun create(@Assisted("artist_id") artistId: String, @Assisted("artist_name") artistName: String? = null): ArtistViewModelFactory
}
