/*
 * Creates the view model for one artist id through assisted injection.
 */
package app.artist5

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ArtistTopSongsViewModelFactory {
    fun create(artistId: String): ArtistTopSongsViewModel
}
