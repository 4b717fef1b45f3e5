/*
 * Dagger assisted factory that turns a PlaylistMode into a view model factory.
 */
package app.myplaylists

import dagger.assisted.AssistedFactory

@AssistedFactory
interface MyPlaylistsFactoryProvider {
    fun createViewModelFactory(mode: PlaylistMode): MyPlaylistsViewModelFactory
}
