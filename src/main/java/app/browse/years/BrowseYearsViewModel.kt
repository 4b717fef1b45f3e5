/*
 * Drives a screen that lists years, either all years or one artist's years, depending on the mode
 * passed in. LoadData actions and restored connections both run loadData. loadData emits Loading,
 * then NoConnectionError when offline; otherwise it asks the strategy for year strings and ends
 * with an error, EmptyData or LoadedData. NavigateByYear passes the picked year to that same
 * strategy, so loading and selection always share one source.
 */
package app.browse.years

import api.service.ApiService
import app.util4.ConnectivityMonitor
import app.year.YearData
import browse.years.strategy.AllYearsStrategy
import browse.years.strategy.ArtistYearsStrategy
import browse.years.strategy.YearsStrategy
import evdazo.EvdaZoNavigator
import calendar.CalendarRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import tracking.SelectionTracker
import ui.arch.BaseViewModel

class BrowseYearsViewModel(
    connectivityMonitor: ConnectivityMonitor,
    private val repository: CalendarRepository,
    private val api: SelectionTracker,
    private val catalog: EvdaZoNavigator,
    private val yearsSource: ApiService,
    private val mode: BrowseYearsFragment.Mode,
    private val artistId: String?,
    private val artistName: String?,
) : BaseViewModel<BrowseYearsViewModel.BrowseYearsAction, BrowseYearsViewModel.BrowseYearsState>(connectivityMonitor) {

    /**
     * Built once on first use, after all constructor values are set; mode never changes, so the
     * strategy never needs rebuilding.
     */
    private val loader by lazy { createLoader() }

    sealed class BrowseYearsAction {
        data object LoadData : BrowseYearsAction()
        data class NavigateByYear(val year: String) : BrowseYearsAction()
    }

    sealed class BrowseYearsState {
        data class LoadedData(val data: List<YearData>) : BrowseYearsState()
        data object Initial : BrowseYearsState()
        data object EmptyData : BrowseYearsState()
        data object UnexpectedError : BrowseYearsState()
        data object NoConnectionError : BrowseYearsState()
        data object Loading : BrowseYearsState()
    }

    override fun getInitialState(): BrowseYearsState = BrowseYearsState.Initial

    /**
     * Reloads from scratch, so a screen left in NoConnectionError refreshes without any user
     * action.
     */
    override suspend fun onConnectionRestored() {
        loadData()
    }

    override fun showNetworkError() {
        emitState(BrowseYearsState.NoConnectionError)
    }

    override fun hideNetworkError() {
        emitState(BrowseYearsState.UnexpectedError)
    }

    /**
     * Null artist id or name become empty strings for ArtistYears; the name is passed as
     * sourceType. AllYears ignores both values.
     */
    private fun createLoader(): YearsStrategy = when (mode) {
        BrowseYearsFragment.Mode.AllYears -> {
            AllYearsStrategy(yearsSource, api)
        }
        BrowseYearsFragment.Mode.ArtistYears -> {
            ArtistYearsStrategy(
                artistId = artistId.orEmpty(),
                sourceType = artistName.orEmpty(),
                browser = catalog,
                repository = repository
            )
        }
    }

    override suspend fun handleEvent(action: BrowseYearsAction) {
        when (action) {
            is BrowseYearsAction.LoadData -> loadData()
            is BrowseYearsAction.NavigateByYear -> loader.select(action.year)
        }
    }

    /**
     * Runs on the IO dispatcher. Loading is emitted before the online check, so the screen shows
     * progress even when it then switches to the offline error.
     */
    private suspend fun loadData() = withContext(Dispatchers.IO) {
        emitState(BrowseYearsState.Loading)
        if (!environment.isOnline()) {
            showNetworkError()
            return@withContext
        }

        // unwrapResult collects any failures into errors
        val errors = mutableListOf<ApiResult.Error<*>>()
        val result = loader.loadYears()
        val strings = unwrapResult(result, errors)
        // Only the first collected failure is handled; later ones are dropped, and no data is
        // emitted when any failure occurred.
        if (errors.isNotEmpty()) {
            handleFailure(errors.first())
            return@withContext
        }
        // A null or empty result becomes EmptyData, never LoadedData with an empty list.
        if (strings.isNullOrEmpty()) {
            emitState(BrowseYearsState.EmptyData)
            return@withContext
        }
        // Keeps the strategy's order, one YearData per string, e.g. ["1999", "2000"] gives two
        // entries.
        emitState(BrowseYearsState.LoadedData(strings.map { YearData(it) }))
    }
}
