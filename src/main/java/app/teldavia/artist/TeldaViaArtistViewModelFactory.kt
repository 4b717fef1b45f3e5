/*
 * Dagger assisted factory that takes an artist id and returns a
 * TeldaViaArtistViewModelFactoryImpl.
 */
package app.teldavia.artist

import dagger.assisted.AssistedFactory

@AssistedFactory
interface TeldaViaArtistViewModelFactory {
    fun create(artistId: String): TeldaViaArtistViewModelFactoryImpl
}
