/*
 * Creates BrowseYearsViewModel for the ViewModelProvider, mixing Dagger-injected dependencies with
 * the per-screen mode and artist values given through BrowseYearsAssistedFactory.
 */
package app.browse.years

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.ApiService
import app.util4.ConnectivityMonitor
import evdazo.EvdaZoNavigator
import calendar.CalendarRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import tracking.SelectionTracker

/**
 * The two String? parameters are told apart only by their assisted qualifiers, which must match
 * those in BrowseYearsAssistedFactory. The monitor field named dispatcher becomes
 * connectivityMonitor.
 */
class BrowseYearsViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val dispatcher: ConnectivityMonitor,
    private val repository: CalendarRepository,
    private val api: SelectionTracker,
    private val catalog: EvdaZoNavigator,
    private val yearsSource: ApiService,
    @Assisted
    private val mode: BrowseYearsFragment.Mode,
    @Assisted("artist_id")
    private val artistId: String?,
    @Assisted("artist_name")
    private val artistName: String?
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Ignores modelClass and always builds a new BrowseYearsViewModel under an unchecked cast, so
     * request it only for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BrowseYearsViewModel(
        connectivityMonitor = dispatcher,
        repository = repository,
        api = api,
        catalog = catalog,
        yearsSource = yearsSource,
        mode = mode,
        artistId = artistId,
        artistName = artistName
    ) as T
}
