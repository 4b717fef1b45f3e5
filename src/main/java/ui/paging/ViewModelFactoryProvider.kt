/*
 * A Dagger assisted factory that creates a BrowseViewModelFactory for a given ListMode.
 */
package ui.paging

import ui.paging.ReleasesPagingFragment.ListMode

@dagger.assisted.AssistedFactory
interface ViewModelFactoryProvider {
    fun create(listMode: ListMode): BrowseViewModelFactory
}
