/*
 * A ViewModelProvider.Factory built by assisted injection: it makes a ReleasesPagingViewModel from
 * injected dependencies plus a ListMode supplied at runtime through ViewModelFactoryProvider.
 */
package ui.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.paging.PagingStrategyFactory
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import ui.paging.ReleasesPagingFragment.ListMode

class BrowseViewModelFactory @dagger.assisted.AssistedInject constructor(
    private val scope: PlayContainerManager,
    private val stateHolder: ConnectivityMonitor,
    private val pageFactory: PagingStrategyFactory,
    @dagger.assisted.Assisted private val browseKey: ListMode
) : ViewModelProvider.Factory {
    
    /**
     * modelClass is ignored; a ReleasesPagingViewModel is always built and cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReleasesPagingViewModel(
            scope,
            stateHolder,
            pageFactory,
            browseKey
        ) as T
    }
}
