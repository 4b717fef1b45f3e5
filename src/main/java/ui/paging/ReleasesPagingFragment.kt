/*
 * Shows one paged list of releases, picked by a ListMode that newInstance stores in the fragment
 * arguments. The mode getter reads it back, and that mode decides the list or grid layout, the
 * adapter, the toolbar titles and the arguments passed to pagingFactory.create for the view model.
 * The view model's states and one-shot effects are collected in onCreate: a LoadedData state hands
 * PagingData to the adapter. The adapter's load states then drive the spinner, the empty or
 * loading screens and the sorting button. Item taps and sort clicks go back to the view model as
 * Events.
 */
package ui.paging

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ToggleAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.core.getParcelableCompat
import app.hilt.fragment.DownloadDialogHelper
import app.release.ReleaseCallback
import app.release.ReleaseData
import app.ui.binding.ReleasesPagingFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import net.bravatec.multiband.R
import policy.HomeSections
import ui.paging.ReleasesPagingViewModel.Event
import ui.paging.ReleasesPagingViewModel.State
import ui.paging.ReleasesPagingViewModel.Effect
import ui.release.list.GridPagingAdapter
import ui.release.list.ListPagingAdapter
import ui.release.list.ReleaseDiffCallback
import ui.release.list.SpacingItemDecoration

@AndroidEntryPoint
class ReleasesPagingFragment : ViewBindingHiltFragment<ReleasesPagingFragmentBinding>(
    ReleasesPagingFragmentBinding::inflate
) {

    /**
     * Parcelable so a mode can travel in the arguments Bundle. Variants built with 0 have no title
     * resource; setupToolbar titles each of them from its own year, songTitle or date, so
     * getString(0) is never reached.
     */
    sealed class ListMode(@param:StringRes val titleResId: Int) : Parcelable {
        @Parcelize data object MostPopular : ListMode(R.string.most_popular)
        @Parcelize data class ArtistMostPopular(val artistId: String, val artistName: String)
            : ListMode(R.string.most_popular)
        @Parcelize data object NewFromFavorites : ListMode(R.string.new_from_favorites)
        @Parcelize data object RecentlyAdded : ListMode(R.string.recently_Added)
        @Parcelize data class ArtistRecentlyAdded(val artistId: String, val artistName: String)
            : ListMode(R.string.recently_Added)
        @Parcelize data object Sony360RA : ListMode(R.string.sony_360)
        @Parcelize data object RecentlyAddedVideos : ListMode(R.string.recently_added_vod)
        @Parcelize data class ArtistAlbums(val artistId: String, val artistName: String) : ListMode(R.string.albums)
        @Parcelize data class ArtistVideos(val artistId: String, val artistName: String) : ListMode(R.string.videos)
        @Parcelize data object WeeklyArchives : ListMode(R.string.weekly_archives)
        @Parcelize data class ArtistShowsByYear(
            val artistId: String,
            val artistName: String,
            val year: String
        ) : ListMode(0)
        @Parcelize data class ShowsByYear(val year: String) : ListMode(0)
        @Parcelize data class ShowsBySong(val songTitle: String) : ListMode(0)
        @Parcelize data class BrowseArtistShowsByYear(
            val artistId: String,
            val artistName: String,
            val year: String
        ) : ListMode(0)
        @Parcelize data class ShowsByDate(val date: String) : ListMode(0)
    }

    /**
     * Reads the Bundle again on every access. It throws if the fragment was created without
     * newInstance, so any access must come after arguments are set.
     */
    val mode: ListMode
        get() = getParcelableCompat(requireArguments(), ARG_MODE_KEY, ListMode::class.java)
            ?: throw IllegalArgumentException("Mode is required")

    @Inject
    lateinit var pagingFactory: ViewModelFactoryProvider
    @Inject
    lateinit var pageCache: DownloadDialogHelper

    /**
     * The factory lambda runs on first access of viewModel, which reads mode at that moment.
     */
    private val viewModel: ReleasesPagingViewModel by viewModels {
        pagingFactory.create(mode)
    }

    private val layoutMode: LayoutMode by lazy {
        // The when is exhaustive over the sealed class, so a new ListMode variant will not compile
        // until it gets a layout here. The result is computed once per fragment instance.
        when (mode) {
            is ListMode.ShowsBySong, is ListMode.ShowsByDate, is ListMode.ShowsByYear, is ListMode.BrowseArtistShowsByYear -> LayoutMode.LIST
            is ListMode.ArtistShowsByYear -> LayoutMode.GRID
            is ListMode.RecentlyAdded -> LayoutMode.GRID
            is ListMode.MostPopular -> LayoutMode.GRID
            is ListMode.ArtistMostPopular -> LayoutMode.GRID
            is ListMode.NewFromFavorites -> LayoutMode.GRID
            is ListMode.ArtistRecentlyAdded -> LayoutMode.GRID
            is ListMode.Sony360RA -> LayoutMode.GRID
            is ListMode.RecentlyAddedVideos -> LayoutMode.GRID
            is ListMode.ArtistAlbums -> LayoutMode.GRID
            is ListMode.ArtistVideos -> LayoutMode.GRID
            is ListMode.WeeklyArchives -> LayoutMode.GRID
        }
    }

    /**
     * Must stay lazy: property initializers run in declaration order, and releaseCallbackListener
     * is declared below, so an eager initializer would pass a listener that is not yet set. Both
     * adapters share the same diff callback and listener.
     */
    private val pagingAdapter: PagingDataAdapter<ReleaseData, *> by lazy {
        when (layoutMode) {
            LayoutMode.LIST -> ListPagingAdapter(ReleaseDiffCallback, releaseCallbackListener)
            LayoutMode.GRID -> GridPagingAdapter(ReleaseDiffCallback, releaseCallbackListener)
        }
    }

    private val releaseCallbackListener = object : ReleaseCallback {
        override fun onReleaseReady(release: ReleaseData) {
            viewModel.processEvent(Event.OpenRelease(release))
        }

        // The section argument is dropped; only the id and the onPlay callback reach the view
        // model.
        override fun onTrackRequested(releaseId: String, section: HomeSections.Section, onPlay: () -> Unit) {
            viewModel.processEvent(Event.PlayRelease(releaseId, onPlay))
        }
    }

    /**
     * Kept as a single stored lambda so onDestroyView can remove the exact instance that
     * observeLoadStates added.
     */
    private val pagingListener: (CombinedLoadStates) -> Unit = {
        // update sorting button visibility after presenting data
        if (mode is ListMode.ArtistShowsByYear || mode is ListMode.BrowseArtistShowsByYear) updateSortingButton()
        updateEmptyState(it)
    }

    private fun handleState(newState: State) {
        when (newState) {
            is State.LoadedData -> handleLoaded(newState)
            // A Refresh state reloads from the first page through the adapter rather than
            // replacing its data.
            State.Refresh -> refreshList()
            State.Initial -> Unit
            State.NoConnectionError -> handleNoConnectionErrorState(showRetry = true)
            State.UnexpectedError -> showServerErrorState()
        }
    }

    /**
     * Shows the list and clears any error or empty screen before submitting. A LoadedData with
     * null data only changes visibility.
     */
    private fun handleLoaded(state: State.LoadedData) {
        setListVisible(true)
        renderContent()
        state.data?.let {
            pagingAdapter.submitData(lifecycle, it)
        }
    }

    private fun handleViewEvent(event: Effect) {
        when (event) {
            Effect.ShowNoConnectionDialog -> pageCache.showOfflineNotice(parentFragmentManager)
        }
    }

    // pre-init ui
    override fun prepareState() {
        // Hides the list until the first LoadedData state makes it visible.
        super.prepareState()
        setListVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flows
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment is at least STARTED and stops
            // when it is stopped. Both collectors use the fragment lifecycle, not the view
            // lifecycle.
            viewModel.effectFlow.flowWithLifecycle(lifecycle).collect(::handleViewEvent)
        }
        lifecycleScope.launch {
            viewModel.stateFlow.flowWithLifecycle(lifecycle).collect(::handleState)
        }
    }

    override fun onDestroyView() {
        // The adapter is a lazy on the fragment and outlives the view, so the listener is detached
        // here; otherwise a new one would be added on every view recreation.
        pagingAdapter.removeLoadStateListener(pagingListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The recycler gets its adapter before observeLoadStates attaches its listeners to that
        // same adapter.
        setupRecycler()
        observeLoadStates()
    }

    private fun setupToolbar() {
        binding.navbar.setBackListener { onBackRequested() }

        // A local copy lets the when branches smart-cast, which a property with a custom getter
        // does not allow, and avoids reading the Bundle again.
        val mode = this.mode
        val isArtistShowsByYear = mode is ListMode.ArtistShowsByYear
        // artist name as subtitle
        when (mode) {
            is ListMode.ArtistAlbums -> mode.artistName
            is ListMode.ArtistMostPopular -> mode.artistName
            is ListMode.ArtistRecentlyAdded -> mode.artistName
            is ListMode.ArtistVideos -> mode.artistName
            is ListMode.ArtistShowsByYear -> mode.artistName
            is ListMode.BrowseArtistShowsByYear -> mode.artistName
            else -> null
        }.let {
            // set years to the title or the mode title to corresponding list
            val finalTitle = when (mode) {
                is ListMode.ArtistShowsByYear -> mode.year
                is ListMode.ShowsByYear -> mode.year
                is ListMode.BrowseArtistShowsByYear -> mode.year
                is ListMode.ShowsBySong -> mode.songTitle
                is ListMode.ShowsByDate -> mode.date
                else -> getString(mode.titleResId)
            }
            // For example, ShowsByYear("1977") gives the title "1977" with no subtitle, while
            // ArtistAlbums gives the albums string as title and the artist name as subtitle.
            binding.navbar.setTitles(finalTitle, it)
        }

        // setting up sorting button
        val showSortingButton = isArtistShowsByYear || mode is ListMode.BrowseArtistShowsByYear
        // Only the two artist-by-year modes enable the button. The sort type is switched first and
        // then the adapter refreshes, so the reload already uses the new order.
        binding.navbar.setSortingButtonListener(showSortingButton) {
            viewModel.processEvent(Event.SwitchSortType)
            pagingAdapter.refresh()
        }
    }

    private fun observeLoadStates() {
        // Runs in the view lifecycle scope, so collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A refresh error is reported to the view model, which decides the error state. While
            // loading, the spinner appears only when the list is empty, so existing rows stay
            // visible during a reload.
            pagingAdapter.loadStateFlow.collect { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Error -> viewModel.processEvent(Event.LoadError)
                    is LoadState.Loading -> if (pagingAdapter.itemCount == 0) showLoading()
                    is LoadState.NotLoading -> renderContent()
                }
            }
        }

        // handling ui for encountered potential issues in data returned
        pagingAdapter.addLoadStateListener(pagingListener)
    }

    private fun setupRecycler() {
        when (layoutMode) {
            LayoutMode.LIST -> binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            LayoutMode.GRID -> {
                // Two columns, plus a spacing decoration that only the grid layout gets.
                binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
                val itemDecoration = SpacingItemDecoration(resources)
                binding.recyclerView.addItemDecoration(itemDecoration)
            }
        }

        // The footer adapter shows append load states below the items. Item animations are turned
        // off.
        binding.recyclerView.adapter = pagingAdapter.withLoadStateFooter(ToggleAdapter())
        binding.recyclerView.itemAnimator = null
        binding.swipeRefreshLayout.setOnRefreshListener { refreshList() }
    }

    private fun refreshList() {
        pagingAdapter.refresh()
    }

    private fun updateSortingButton() {
        // Hidden for zero or one item, where sorting would change nothing; two or more items show
        // it.
        binding.navbar.setSortingButtonVisible(pagingAdapter.itemCount > 1)
    }

    private fun setListVisible(isVisible: Boolean) {
        binding.recyclerView.isVisible = isVisible
        if (isVisible) clearState()
    }

    private fun updateEmptyState(loadStates: CombinedLoadStates) {
        // Runs only when there is nothing to show or the fragment is detached. While the source is
        // still loading nothing changes. Once it is idle, WeeklyArchives gets its coming-soon
        // message, list modes get a no-results screen with an icon, and other grid modes stay on
        // the loading state.
        if (pagingAdapter.itemCount <= 0 || !isAdded) {
            if (!loadStates.source.isIdle) {
            } else if (mode == ListMode.WeeklyArchives) {
                handleEmptyDataState(getString(R.string.no_shows), getString(R.string.new_shows_coming_soon), false)
            } else if (layoutMode == LayoutMode.LIST) {
                handleEmptyDataState(getString(R.string.no_results_found), "", true, false, R.drawable.ic_no_results_found)
            } else {
                showLoadingState()
            }
        } else {
            // With items present the recycler is forced visible.
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        // The swipe indicator already shows progress, so the bar is not added on top of it.
        if (binding.swipeRefreshLayout.isRefreshing) return
        binding.progressBar.isVisible = true
    }

    override fun renderContent() {
        // Clears both kinds of progress indicator, whichever started the load.
        binding.progressBar.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        private enum class LayoutMode {
            GRID,
            LIST,
        }

        private const val SPAN_COUNT = 2
        private const val ARG_MODE_KEY = "ARG_MODE"

        /**
         * The only place shown that sets the mode argument that the mode getter requires.
         */
        fun newInstance(mode: ListMode): ReleasesPagingFragment = ReleasesPagingFragment().apply {
            arguments = bundleOf(
                ARG_MODE_KEY to mode,
            )
        }
    }
}
