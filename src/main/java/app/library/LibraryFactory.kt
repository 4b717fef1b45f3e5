/*
 * Dagger builds a LibraryViewModelFactory for a caller-supplied LibraryTab and injects everything
 * else.
 */
package app.library

import dagger.assisted.AssistedFactory

@AssistedFactory
interface LibraryFactory {
    fun create(tab: LibraryTab): LibraryViewModelFactory
}
