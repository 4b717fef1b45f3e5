/*
 * Shows the user's purchased singles and shows as a paged two-column grid with a sorting header,
 * and sends taps to the view model, the player or an offline dialog. In onCreate it subscribes to
 * the view model's state and one-off effects. onViewCreated builds the list from a ConcatAdapter,
 * registers load-state observers and the sort menu listener, then requests data. A LoadedData
 * state feeds paging data to the singles and shows adapters and sort rows to the sorting adapter.
 * Load-state callbacks then choose between showing the list, the empty state or hiding the sort
 * header, and onDestroyView unregisters them.
 */
package app.hilt.viewmodel

import calendar2.withRouter
import app.navigation2.Screens
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.adapter.ToggleAdapter
import app.artist.container.DefaultContainerData
import app.hilt.fragment.DownloadDialogHelper
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.purchased.PurchasedActions
import app.purchased.PurchasedShowsAdapter
import app.purchased.PurchasedSinglesAdapter
import app.purchased.PurchasedSortOption
import app.purchased.PurchasedSortingAdapter
import app.purchased.PurchasedSubHeaderData
import app.ui.binding.PurchasedFragmentBinding
import app.ui.covers.CoverContainerData
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import tracks.CarouselTrack
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import library.LibraryActions

@AndroidEntryPoint
class PurchasedFragment :
    ViewBindingHiltFragment<PurchasedFragmentBinding>(PurchasedFragmentBinding::inflate) {

    /**
     * Its listener is set in onViewCreated, and showSortMenu opens it when the sort header is
     * clicked.
     */
    @Inject
    lateinit var sortMenu: PopupMenuManager

    @Inject
    lateinit var player: PlayContainerManager

    /**
     * Gates every playback request: when offline, the offline notice is shown instead of playing.
     */
    @Inject
    lateinit var accessChecker: ConnectivityMonitor

    @Inject
    lateinit var dialogNavigator: DownloadDialogHelper

    /**
     * Receives show clicks, sort section choices and scroll-to-top requests from the shared
     * listener.
     */
    @Inject
    lateinit var purchaseActions: LibraryActions

    /**
     * Scoped to this fragment and created lazily on first access, which happens in onCreate.
     */
    private val viewModel: PurchasedViewModel by viewModels()

    /**
     *  Listener for the sort menu.
     * */
    private val eventListener = PopupMenuManager.OnItemSelectedListener(::onSortOptionSelected)

    /**
     * Other menu actions, and sorting options whose sortOption is not a PurchasedSortOption, are
     * ignored.
     */
    private fun onSortOptionSelected(item: MenuAction) {
        if (item is MenuAction.SortingOption && item.sortOption is PurchasedSortOption) {
            viewModel.processEvent(
                PurchasedViewModel.Action.UpdateSortBy(item.sortOption)
            )
        }
    }

    /**
     * All three adapters share this one object; each override runs the PurchasedActions default
     * first and then adds fragment-specific handling.
     */
    private val listener: PurchasedActions =
        object : PurchasedActions {

            override fun onShowClicked(container: DefaultContainerData) {
                super.onShowClicked(container)
                // A container with a null containerRef forwards nothing.
                container.containerRef?.let { purchaseActions.onSortChanged(it) }
            }

            override fun onTrackRequested(name: String, track: CarouselTrack, function: () -> Unit) {
                super.onTrackRequested(name, track, function)
            }

            override fun onTrackClicked(container: DefaultContainerData, track: CarouselTrack) {
                super.onTrackClicked(container, track)
            }

            override fun openItem(container: CoverContainerData) {
                super.openItem(container)
            }

            fun onScrollToTop() {
                purchaseActions.scrollToTopAndRefresh()
            }

            override fun onClick(view: View) {
                super.onClick(view)
                // The clicked view becomes the anchor of the sort popup.
                showSortMenu(view)
            }

            override fun onShowRequested(name: String, function: () -> Unit) {
                super.onShowRequested(name, function)
            }

            override fun setListener(section: PurchasedSubHeaderData.PurchasedSubHeaderSection) {
                purchaseActions.onSortSelected(section)
            }

            override fun confirmAction(container: CoverContainerData, function: () -> Unit) {
                super.confirmAction(container, function)
                // Online playback goes through the view model as PlaySingle, carrying the player
                // and the completion callback; offline, the dialog is shown on
                // parentFragmentManager.
                if (accessChecker.isOnline()) {
                    viewModel.processEvent(
                        PurchasedViewModel.Action.PlaySingle(container, player, function)
                    )
                } else {
                    dialogNavigator.showOfflineNotice(parentFragmentManager)
                }
            }

            override fun onPlayItemRequested(name: String, function: () -> Unit) {
                super.onPlayItemRequested(name, function)
                if (accessChecker.isOnline()) {
                    // Launched in the fragment's lifecycleScope, so the call is cancelled when the
                    // fragment is destroyed.
                    lifecycleScope.launch {
                        player.playWithUrl(name, "purchased shows", function)
                    }
                } else {
                    dialogNavigator.showOfflineNotice(parentFragmentManager)
                }
            }
        }
    /**
     *  Load state callbacks registered on the adapters.
     * */
    private val emptyStateCallback: (CombinedLoadStates) -> Unit = ::maybeShowEmptyState

    /**
     * Both callbacks live in fields so that the same objects are passed to addLoadStateListener
     * and later to removeLoadStateListener in onDestroyView.
     */
    private val sortingHeaderCallback: (CombinedLoadStates) -> Unit = ::maybeHideSortingHeader

    /**
     *  Adapter for header items.
     * */
    private val headerAdapter by lazy { PurchasedSinglesAdapter(listener) }

    /**
     *  Adapter for sorting items.
     * */
    private val summaryAdapter by lazy { PurchasedSortingAdapter(listener) }

    /**
     *  Adapter for the purchased shows.
     * */
    private val itemsAdapter by lazy { PurchasedShowsAdapter(listener) }

    /**
     *  Merges up [headerAdapter], [summaryAdapter], [itemsAdapter] and
     *  the footer [ToggleAdapter]
     * */
    private val concatAdapter by lazy {
        // Adapter order fixes positions: singles first, then sort rows, then shows, then the
        // footer. Both the span lookup and the spacing decoration depend on this order.
        ConcatAdapter(
            headerAdapter,
            summaryAdapter,
            itemsAdapter.withLoadStateFooter(footer = ToggleAdapter())
        )
    }

    /**
     *  Two column grid layout. Header and sorting rows, and the footer row after the
     *  last show, take the full row width; every other item takes one column.
     * */
    private fun createLayoutManager() = GridLayoutManager(requireContext(), 2).apply {

        // Example: 1 single, 1 sort row and 5 shows give span 2 at positions 0–1, span 1 at
        // positions 2–6, and span 2 at position 7, which is the footer.
        spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when {
                    // Positions after the last show (the footer row) take the full row.
                    position >= headerAdapter.itemCount + summaryAdapter.itemCount + itemsAdapter.itemCount -> 2
                    // Layouts which span the width of the screen.
                    position < (headerAdapter.itemCount + summaryAdapter.itemCount) -> 2
                    else -> 1
                }
            }
        }
    }

    /**
     * Full-width rows get no offsets. Grid cells get half spacing above and below, and their wider
     * side faces the screen edge.
     */
    private val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // A view not yet bound to an adapter returns a negative position, which is below
            // headerCount and takes the early return.
            val position = parent.getChildAdapterPosition(view)
            val headerCount = headerAdapter.itemCount + summaryAdapter.itemCount

            if (position < headerCount) {
                return
            }

            // Both dimensions are read from resources on every call.
            val spacing = resources.getDimensionPixelSize(R.dimen.spacing_normal)
            val spacingHalf = resources.getDimensionPixelSize(R.dimen.spacing_micro)

            outRect.top = spacing / 2
            outRect.bottom = spacing / 2

            // Column parity is measured from headerCount. With headerCount 2, position 2 (left
            // column) gives 0 == 0, so left=spacing and right=spacingHalf. Position 3 gives 1 !=
            // 0, so it is mirrored.
            if ((position % 2) != (headerCount % 2)) {
                outRect.left = spacingHalf
                outRect.right = spacing
            } else {
                outRect.left = spacing
                outRect.right = spacingHalf
            }
        }
    }

    /**
     *  Hides the list until content is available.
     * */
    override fun prepareState() {
        super.prepareState()
        // In this class, only maybeShowEmptyState sets the list back to VISIBLE.
        binding.recyclerView.visibility = View.GONE
    }

    /**
     *  Stops refreshing and hides the loading view.
     * */
    override fun renderContent() {
        binding.swipeLayout.isRefreshing = false
        binding.viewLoading.visibility = View.GONE
    }

    private fun bindLoadedState(uiState: PurchasedViewModel.State.LoadedData) {
        // Loading indicators are cleared before the data is handed over. Paging data goes in
        // through submitData tied to the fragment lifecycle, while sort rows are a plain list.
        renderContent()

        headerAdapter.submitData(lifecycle, uiState.data.singlesData)
        itemsAdapter.submitData(lifecycle, uiState.data.showsData)
        // maybeHideSortingHeader may clear these rows again once loading finishes with no shows;
        // only the next LoadedData state restores them.
        summaryAdapter.setItems(uiState.data.sortByData)
    }

    private fun handleState(state: PurchasedViewModel.State) {
        when (state) {
            is PurchasedViewModel.State.NotLoggedIn -> {
                // NotLoggedIn is shown with the no-connection error screen; states not listed here
                // leave the UI unchanged.
                handleNoConnectionErrorState()
            }

            is PurchasedViewModel.State.LoadedData -> {
                bindLoadedState(state)
            }

            is PurchasedViewModel.State.Stopped -> {
                showServerErrorState()
            }

            is PurchasedViewModel.State.Loading -> {
                showEmptyView()
            }

            else -> {

            }
        }
    }

    private fun handleViewEvent(event: PurchasedViewModel.Effect) {
        when (event) {
            is PurchasedViewModel.Effect.OpenPlayer -> {
                withRouter { it.forward(Screens.EmptyPlayerIntent()) }
            }

            is PurchasedViewModel.Effect.ScrollToTop -> {
                // ScrollToTop reloads the shows paging data rather than moving the scroll
                // position.
                itemsAdapter.refresh()
            }
        }
    }

    /**
     *  Observes the state and view events of [viewModel].
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected against the fragment lifecycle; flowWithLifecycle by default collects only
        // while the fragment is at least STARTED, which comes after onViewCreated.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(collector = ::handleState)
        }
        lifecycleScope.launch {
            viewModel.getEffects().flowWithLifecycle(lifecycle).collect(collector = ::handleViewEvent)
        }
    }

    /**
     *  Observes the load states of the shows and header adapters.
     * */
    private fun initializeLoadStateCollector() {
        // Uses the view lifecycle scope, so collection stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            itemsAdapter.loadStateFlow.collect {
                // A refresh error asks the view model to refresh. A refresh with no shows yet
                // shows the loading view. A finished refresh clears the indicators.
                when(it.refresh) {
                    is LoadState.Error -> viewModel.processEvent(
                        PurchasedViewModel.Action.Refresh
                    )
                    is LoadState.Loading -> {
                        when(itemsAdapter.itemCount) {
                            0 -> showEmptyView()
                            else -> {}
                        }
                    }
                    is LoadState.NotLoading -> renderContent()
                }
            }}
            // The empty-state check listens to both paging adapters, while the sort header check
            // listens only to shows.
            itemsAdapter.addLoadStateListener(emptyStateCallback)
            itemsAdapter.addLoadStateListener(sortingHeaderCallback)
            headerAdapter.addLoadStateListener(emptyStateCallback)
    }

    private fun maybeHideSortingHeader(loadState: CombinedLoadStates) {
        // Acts only after every source load has settled and there are still no shows; clearing the
        // rows removes the sort header from the list.
        if (!loadState.source.isIdle) return
        if (itemsAdapter.itemCount > 0) return
        summaryAdapter.setItems(emptyList())
    }

    /**
     *  Shows the list when the shows or header adapter has items and the fragment
     *  is added, otherwise shows the empty state once the source is idle.
     * */
    private fun maybeShowEmptyState(loadState: CombinedLoadStates) {
        val hasItems = itemsAdapter.itemCount > 0

        // Example: 0 shows but 3 singles still makes the list visible. The isAdded check keeps
        // binding untouched once the fragment is detached.
        if ((hasItems || headerAdapter.itemCount > 0) && isAdded) {
            binding.recyclerView.visibility = View.VISIBLE
            return
        }

        // While any source load is still running, nothing is declared empty yet.
        if (!loadState.source.isIdle) return

        handleEmptyDataState(
            getString(R.string.purchased_audio_empty_title),
            getString(R.string.purchased_audio_empty_subtitle),
            showButton = false
        )

    }

    /**
     *  Removes the load state listeners from the adapters.
     * */
    override fun onDestroyView() {
        // The adapters are lazy fields that outlive the view, and onViewCreated adds these
        // listeners again for each new view, so removing them here keeps them from piling up.
        super.onDestroyView()

        itemsAdapter.removeLoadStateListener(emptyStateCallback)
        itemsAdapter.removeLoadStateListener(sortingHeaderCallback)
        headerAdapter.removeLoadStateListener(emptyStateCallback)
    }

    /**
     *  Configure recycler view
     * */
    private fun setupRecyclerView() = with(binding) {
        navbar.setBackListener(::onBackClicked)
        swipeLayout.setOnRefreshListener(::onRefreshRequested)
        // The lazy concatAdapter is reused when the view is recreated, so paged data survives.
        recyclerView.adapter = concatAdapter
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.addItemDecoration(spacingDecoration)
        recyclerView.visibility = View.GONE
        // Without an item animator, the list has no change animations when pages or sort rows
        // update.
        recyclerView.itemAnimator = null
    }

    private fun onBackClicked(view: View?) {
        onBackRequested()
    }

    /**
     *  Refresh the paging adapter.
     * */
    private fun onRefreshRequested() {
        // Only the shows adapter is refreshed; in this class, singles change only through a new
        // LoadedData state.
        itemsAdapter.refresh()
    }

    /**
     *  Clears the current state and shows the loading view unless the
     *  swipe layout is already refreshing.
     * */
    private fun showEmptyView() {
        clearState()
        // Skips the loading view while the pull-to-refresh spinner is already showing, so only one
        // indicator appears.
        if (!binding.swipeLayout.isRefreshing) {
            binding.viewLoading.visibility = View.VISIBLE
        }
    }

    /**
     *  Show the SORT menu.
     * */
    private fun showSortMenu(view: View) {
        // The menu lists the entries in this order, and each carries the PurchasedSortOption that
        // onSortOptionSelected forwards.
        val sortOptions = listOf(
            MenuAction.SortingOption(R.string.most_recent, PurchasedSortOption.MostRecent),
            MenuAction.SortingOption(R.string.oldest, PurchasedSortOption.Oldest),
            MenuAction.SortingOption(R.string.newest_purchase_first, PurchasedSortOption.NewestPurchaseFirst),
            MenuAction.SortingOption(R.string.oldest_purchase_first, PurchasedSortOption.OldestPurchaseFirst),
            MenuAction.SortingOption(R.string.artist_az, PurchasedSortOption.ArtistAZ),
            MenuAction.SortingOption(R.string.artist_za, PurchasedSortOption.ArtistZA),
        )
        sortMenu.show(anchor = view, items = sortOptions)
    }

    /**
     *  Sets up the list, the load state observers and the sort menu listener,
     *  then asks the view model to load data.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list and adapters are set up before the load-state observers, which touch binding,
        // and data is requested last.
        setupRecyclerView()
        initializeLoadStateCollector()

        sortMenu.setListener(eventListener)

        // LoadData is sent on every view creation, including when the view is recreated.
        viewModel.processEvent(PurchasedViewModel.Action.LoadData)
    }
}
