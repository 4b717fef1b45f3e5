/*
 * Drives a search screen: a term typed in the search field, or picked from the stored history, is
 * trimmed, saved to the history and sent to one of three searches. A term that parses as a date
 * yields a single date row. A four-digit year is checked against the catalog years from
 * ApiService. Anything else goes to ContainerApi, and its results are grouped by match type into a
 * SearchResultsAdapter. Network calls run in lifecycleScope on the IO dispatcher and switch to
 * Main for view work, dropping results once the fragment is no longer resumed; failures show a
 * server-error or no-connection status.
 */
package app.browsing

import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import result.ApiResult
import app.api.catalog.SearchResponse
import app.backstack.OfflineStatusManager
import app.catalog.SearchResult
import app.util4.ConnectivityMonitor
import app.api2.ContainerApi
import navigation.Pathfinder
import calendar2.FragmentActions
import app.navigation3.AppRouter
import app.preferences.UserPreferences
import app.navigation2.ArtistScreens
import app.search.SearchResultsAdapter
import app.search.StringListAdapter
import app.analytics5.AnalyticsEvents2.SearchEvent
import app.ui.binding.SearchResultsBinding
import app.util5.DateFormatter
import api.service.ApiService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Year
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.views.NoResultsView
import net.bravatec.multiband.R

@AndroidEntryPoint
class SearchResultsContainersFragment : HiltBrowseFragment() {
    /**
     * Holds the search history list. performSearch appends new terms to its end, and
     * showRecentSearches displays it reversed.
     */
    @Inject
    lateinit var recentSearches: UserPreferences

    @Inject
    lateinit var searchApi: ContainerApi

    /**
     * Supplies the offline-mode and has-downloads flags that onRetry passes to the no-connection
     * status.
     */
    @Inject
    lateinit var screenStatusProvider: OfflineStatusManager

    /**
     * Provides the path data that the activity handles when the open-downloads button is tapped.
     */
    @Inject
    lateinit var downloadsState: Pathfinder

    /**
     * onSearchFailed asks this whether the device is online to choose between the server-error and
     * no-connection status.
     */
    @Inject
    lateinit var networkState: ConnectivityMonitor

    /**
     * Supplies the catalog year list that a year search is checked against.
     */
    @Inject
    lateinit var yearSearchRepository: ApiService

    private lateinit var binding: SearchResultsBinding

    /**
     * Set true by each search that passes the length check; isSeekable clears it and shows the
     * history again.
     */
    private var searchPending = false

    /**
     * Only onSearchSuccess assigns this, and performSearch resets it for every new search, so it
     * is non-null only after a word search finished while the fragment was resumed.
     */
    private var containersAdapter: SearchResultsAdapter? = null

    /**
     * Captured in onStop and restored in onStart, so word results reappear at the same first
     * visible row.
     */
    private var scrollPosition = 0

    // ==================== Lifecycle ====================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // A null adapter means the last search was not a finished word search, so the history and
        // keyboard are shown. Otherwise the results adapter and the scroll position saved in onStop are
        // restored.
        if (containersAdapter == null) {
            showPreviousSearchRequests()
            focusAndShowKeyboard(binding.searchTextView.getEditSearchTextView())
        } else {
            hideLoadingSpinnerLater()
            binding.listView.adapter = containersAdapter
            binding.listView.setSelection(scrollPosition)
        }
    }

    override fun onStop() {
        super.onStop()
        scrollPosition = binding.listView.firstVisiblePosition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens, so the
        // list layout stays fixed while typing.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )

        binding.searchTextView.setSearchMode(true)
        binding.searchTextView.setOnEditorActionListener { textView, actionId, keyEvent ->
            onSearchEditorAction(textView, actionId, keyEvent)
        }
        binding.searchTextView.setOnCancelClickListener { onSearchCancel(it) }
        binding.generalStatusView.openDownloadsButton.setOnClickListener {
            onOpenDownloads(it)
        }
        binding.listView.setOnTouchListener { view, event ->
            onSearchTouch(
                view,
                event
            )
        }
    }

    private fun onSearchTouch(view: View, event: MotionEvent): Boolean {
        // Dragging the list hides the keyboard, while taps leave it open. Returning false below
        // lets the list still get the event and scroll.
        if (event.action == MotionEvent.ACTION_MOVE) {
            hideKeyboard()
        }
        // never consume touch!
        return false
    }

    private fun onOpenDownloads(view: View) {
        FragmentActions.withActivity(this, MainActivity::class.java, ::showDownloads)
    }

    private fun showDownloads(activity: MainActivity) {
        val downloads = downloadsState.pathData()
        activity.handlePathData(downloads)
    }

    private fun onSearchCancel(view: View) {
        // The keyboard is hidden first, then this screen is popped off the router's back stack.
        hideKeyboard()
        FragmentActions.withRouter(this, ::closeSheet)
    }

    private fun closeSheet(router: AppRouter) {
        router.back()
    }

    private fun onSearchEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // The keyboard's action button sends a null event, so both that and a hardware Enter
        // key-down start a search. Key-up and other keys return false and are left to the view.
        val isEnterKey =
            (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
        if (isEnterKey || event == null) {
            hideKeyboard()
            performSearch(view.text.toString())
            return true
        } else {
            return false
        }
    }

    /**
     * After a search, only the first call re-shows the history, because searchPending is cleared
     * here; later calls just return true.
     */
    override fun isSeekable(): Boolean {
        if (searchPending) {
            searchPending = false
            showPreviousSearchRequests()
        }
        return true
    }

    // ==================== Data loading ====================

    private fun showPreviousSearchRequests() {
        // History is read on the IO dispatcher, and the list is built back on Main.
        showLoadingSpinner()

        lifecycleScope.launch(Dispatchers.IO) {
            val searches = recentSearches.searchHistory
            withContext(Dispatchers.Main) {
                showRecentSearches(searches)
                hideLoadingSpinnerLater()
            }
        }
    }

    private fun showRecentSearches(searches: List<String>) {
        // With no history nothing changes: the list keeps its current adapter and the empty view
        // is not touched.
        if (searches.isEmpty()) {
            return
        }

        hideEmptyView()

        // History is stored oldest first, so reversing puts the latest term at the top; for [a, b,
        // c] the list shows c, b, a.
        val recentFirst = searches.reversed()
        val adapter = StringListAdapter(
            activity,
            getString(R.string.recently_searches),
            recentFirst
        )

        binding.listView.adapter = adapter
        adapter.setListener { selectedSearchItem ->
            applyRecentSearch(selectedSearchItem)
        }
    }

    private fun applyRecentSearch(selectedSearchItem: String) {
        // Tapping a history row fills the field with that term and runs it exactly as if it had
        // been typed.
        binding.searchTextView.setTextAndMoveCursor(selectedSearchItem)
        performSearch(selectedSearchItem)
    }

    private fun performSearch(searchTerm: String) {
        onContentHidden()
        // Trimming drops leading and trailing characters with codes up to a space, control
        // characters included. Example: "  ab " becomes "ab", which has length 2, is below the
        // minimum of 3 and shows the minimum-characters message instead of searching.
        val trimmedTerm = searchTerm.trim { it <= ' ' }
        if (trimmedTerm.length < 3) {
            binding.listView.visibility = View.GONE
            (emptyView as NoResultsView).showMinimumCharactersMessage()
            showEmptyView()
            return
        }
        (emptyView as NoResultsView).showNoResults()
        binding.listView.visibility = View.VISIBLE
        hideEmptyView()
        searchPending = true

        // A repeated term is not added again, so it keeps its original place in the history.
        val history = recentSearches.searchHistory
        if (!history.contains(trimmedTerm)) {
            recentSearches.searchHistory = history + trimmedTerm
        }

        // Only a word search stores an adapter for onStart to restore.
        containersAdapter = null

        // Date is checked before year, so a term counts as a year only when no date pattern parses
        // it; "1999" fails every date pattern and falls through to isYear.
        if (!TextUtils.isEmpty(formatPerformanceDate(trimmedTerm))) {
            searchByDate(trimmedTerm)
        } else if (isYear(trimmedTerm)) {
            searchByYear(trimmedTerm)
        } else {
            searchByWord(trimmedTerm)
        }

        binding.searchTextView.clearFocus()
    }

    private fun searchByYear(searchTerm: String) {
        showLoadingSpinner()

        lifecycleScope.launch(Dispatchers.IO) {
            // Any non-Success ApiResult goes to onSearchFailed. A Success with a null value or
            // null years is handled like an empty year list.
            when (val result = yearSearchRepository.getCatalogYears()) {
                is ApiResult.Success -> onSearchByYearSuccess(
                    searchTerm,
                    result.value?.years
                )
                else -> onSearchFailed()
            }
        }
    }

    private suspend fun onSearchByYearSuccess(searchTerm: String, years: List<String>?) = withContext(
        Dispatchers.Main
    ) {
        // The IO call can finish after the user has left, so view work is skipped once the
        // fragment is no longer resumed.
        if (!isResumed) {
            return@withContext
        }

        hideLoadingSpinnerLater()

        // A missing or empty year list is reported to analytics as a query with no results.
        if (years.isNullOrEmpty()) {
            analyticsService.trackSearchQuery(searchTerm, true, SearchEvent.SearchSource.Search)
            showEmptyView()
        } else {
            hideEmptyView()

            val displayYears = arrayListOf<String>()
            displayYears.add(searchTerm)

            // The list only ever holds the typed year, and it appears only if the catalog contains
            // that exact string, e.g. "1999" in ["1998", "1999"].
            if (years.contains(searchTerm)) {
                val adapter = StringListAdapter(
                    activity,
                    getString(R.string.performance_year),
                    displayYears
                )
                binding.listView.adapter = adapter

                adapter.setListener { selectedSearchItem ->
                    onSearchByYearItemClick(searchTerm, selectedSearchItem)
                }
            } else {
                binding.listView.visibility = View.GONE
                showEmptyView()
            }

            // The second argument is true when the year was not found, the same empty flag that
            // word searches report.
            analyticsService.trackSearchQuery(
                searchTerm,
                !years.contains(searchTerm),
                SearchEvent.SearchSource.Search
            )
        }
    }

    private fun onSearchByYearItemClick(searchTerm: String, selectedSearchItem: String) {
        hideKeyboard()
        // The route is built from the typed year, not from the tapped row text.
        FragmentActions.withRouter(this) {
            openYearSearch(searchTerm, it)
        }
    }

    private fun openYearSearch(searchTerm: String, router: AppRouter) {
        router.forward(
            ArtistScreens.BrowseShowsByYearScreen(searchTerm)
        )
    }

    private fun searchByDate(searchTerm: String) {
        val dateString = formatPerformanceDate(searchTerm)

        // The term is parsed again here; performSearch only calls this after the same parse has
        // returned a non-empty string.
        if (dateString.isEmpty()) {
            showEmptyView()
            return
        }

        // A date needs no network call: the single row is built locally and replaces the adapter
        // at once.
        hideLoadingSpinnerLater()
        hideEmptyView()

        // The row shows the display form, while the route below gets the M/d/yyyy string.
        val displayDate = DateFormatter.toDisplayDate(dateString)
        val displayDates = arrayListOf<String>()
        displayDates.add(displayDate)

        val adapter = StringListAdapter(
            activity,
            getString(R.string.performance_date),
            displayDates
        )
        binding.listView.adapter = adapter

        adapter.setListener { selectedSearchItem ->
            onDateSelected(
                dateString,
                selectedSearchItem
            )
        }
    }

    private fun onDateSelected(dateString: String, selectedSearchItem: String) {
        hideKeyboard()
        FragmentActions.withRouter(this) {
            openDateSearch(dateString, it)
        }
    }

    private fun openDateSearch(dateString: String, router: AppRouter) {
        val screen = ArtistScreens.BrowseShowsByDateScreen(dateString)
        router.forward(screen)
    }

    private fun formatPerformanceDate(searchTerm: String): String {
        // Patterns are tried in order and the first that parses wins, so 03/04/2020 is read
        // month-first by MM/dd/y before dd/MM/yyyy is reached.
        val inputFormats = arrayOf("MM-dd-y", "MM/dd/y", "dd.MM.yyyy", "dd/MM/yyyy", "yyyy-MM-dd")
        val dateFormatter = SimpleDateFormat()
        // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling them
        // into the next year.
        dateFormatter.isLenient = false

        var date: Date? = null
        for (inputFormat in inputFormats) {
            dateFormatter.applyPattern(inputFormat)
            try {
                date = dateFormatter.parse(searchTerm)
                break // date was successfully parsed. No need to continue.
            } catch (e: ParseException) {
                e.printStackTrace()
            }

        }

        // Whichever pattern matched, the result is normalized to M/d/yyyy. Example: "31.12.1999"
        // fails the first two patterns, parses with dd.MM.yyyy and comes back as "12/31/1999".
        dateFormatter.applyPattern("M/d/yyyy")

        // An empty string means no pattern parsed the term, and performSearch and searchByDate
        // both treat it as not a date.
        return if (date != null) dateFormatter.format(date) else ""
    }

    private fun isYear(searchTerm: String): Boolean {
        var yearString = searchTerm
        // Only exactly four digits qualify, so the parsed value cannot overflow. The range runs
        // from MIN_YEAR to the current calendar year, so "1899" or a future year falls through to
        // a word search.
        if (TextUtils.isDigitsOnly(yearString) && yearString.length == 4) {
            val year = Integer.parseInt(yearString)
            val maxYear = Year.now().value
            return year in MIN_YEAR..maxYear
        }
        return false
    }

    private fun searchByWord(searchTerm: String) {
        showLoadingSpinner()

        lifecycleScope.launch(Dispatchers.IO) {
            // A Success with no response or no results is passed on as an empty list, which ends
            // in the empty view.
            when (val result = searchApi.getContainerStatus(searchTerm)) {
                is ApiResult.Success -> onSearchSuccess(
                    searchTerm,
                    result.value?.response?.results?.toList() ?: emptyList()
                )
                else -> onSearchFailed()
            }
        }
    }

    private suspend fun onSearchSuccess(
        searchTerm: String,
        searchResults: List<SearchResponse.CatalogSearchTypeContainer>
    ) =
        withContext(Dispatchers.Main) {
            if (!isResumed) {
                return@withContext
            }

            // Containers are split by matchType, using the same codes labelForType turns into
            // labels: 2 songs, 1 artists, 3 and 4 locations, 5 dates, 6 album titles. Containers
            // with any other code are dropped.
            val songResults = searchResults
                .filter { it.matchType == 2 }
                .flatMap { it.searchResults }

            // toSet removes duplicate artist entries and keeps them in first-seen order.
            val artistResults = searchResults
                .filter { it.matchType == 1 }
                .filter { it.searchResults.isNotEmpty() }
                .flatMap { it.searchResults }
                .toSet()

            val locationResults = searchResults
                .filter { it.matchType == 3 || it.matchType == 4 }
                .flatMap { it.searchResults }

            val dateResults = searchResults
                .filter { it.matchType == 5 }.flatMap { it.searchResults }

            val titleResults = searchResults
                .filter { it.matchType == 6 }.flatMap { it.searchResults }

            // The search counts as empty only when all five groups are empty.
            val isEmptyList = songResults.isEmpty()
                    && artistResults.isEmpty()
                    && locationResults.isEmpty()
                    && dateResults.isEmpty()
                    && titleResults.isEmpty()

            analyticsService.trackSearchQuery(searchTerm, isEmptyList, SearchEvent.SearchSource.Search)

            hideLoadingSpinnerLater()
            hideEmptyView()
            if (isEmptyList) {
                showEmptyView()
            }

            val onItemClickListener =
                SearchResultsAdapter.OnResultClickListener { searchResult ->
                    bindContainerItem(searchTerm, searchResult)
                }

            // Storing the adapter lets onStart reattach it at the saved scroll position when the
            // screen returns. Each group is copied into a new ArrayList for the adapter.
            containersAdapter = SearchResultsAdapter(
                activity, this@SearchResultsContainersFragment,
                ArrayList(songResults), ArrayList(artistResults),
                ArrayList(locationResults), ArrayList(dateResults),
                ArrayList(titleResults),
                onItemClickListener
            )
            binding.listView.adapter = containersAdapter

            if (isEmptyList) {
                showEmptyView()
            } else {
                binding.listView.visibility = View.VISIBLE
            }
        }

    private fun bindContainerItem(searchTerm: String, searchResult: SearchResult) {
        // A result click only reports analytics here, with the code turned into its label; a
        // result of type 3 or 4 is logged as a location.
        val matchType = labelForType(searchResult.matchType)
        val match = searchResult.title
        analyticsService.trackSearchResult(searchTerm, matchType, match)
    }

    override fun onReady() {
        // onSearchFailed calls this when the device is online, so the failure shows as a server
        // error and the list is hidden.
        super.onReady()
        binding.listView.visibility = View.GONE
        binding.generalStatusView.showServerError()
    }

    /**
     * This is the offline path: the list is hidden and the no-connection status gets the
     * offline-mode and has-downloads flags.
     */
    override fun onRetry() {
        super.onRetry()
        binding.listView.visibility = View.GONE
        binding.generalStatusView.showNoConnection(
            screenStatusProvider.isOfflineModeEnabled(),
            screenStatusProvider.hasDownloads()
        )
    }

    /**
     * performSearch calls this first, so an error status left by an earlier search is cleared
     * before the next one.
     */
    override fun onContentHidden() {
        super.onContentHidden()
        binding.generalStatusView.hide()
    }

    /**
     * Handles every non-Success result from either network search. Like the success handlers, it
     * does nothing once the fragment is no longer resumed.
     */
    private suspend fun onSearchFailed() = withContext(Dispatchers.Main) {
        if (!isResumed) {
            return@withContext
        }

        hideLoadingSpinnerLater()

        if (networkState.isOnline()) {
            onReady()
        } else {
            onRetry()
        }
    }

    private fun labelForType(matchType: Int): String = when (matchType) {
        1 -> SearchEvent.SearchResultType.Artists.label
        2 -> SearchEvent.SearchResultType.Songs.label
        3, 4 -> SearchEvent.SearchResultType.Locations.label
        5 -> SearchEvent.SearchResultType.Date.label
        6 -> SearchEvent.SearchResultType.AlbumTitles.label
        else -> "undefined"
    }

    companion object {
        /**
         * Lower bound for isYear; the upper bound is the current year at the time of the call.
         */
        private const val MIN_YEAR = 1900

        /**
         * Creates the fragment with no arguments, since its state comes from injection and the
         * search field.
         */
        @JvmStatic
        fun newInstance(): SearchResultsContainersFragment {
            return SearchResultsContainersFragment()
        }
    }
}
