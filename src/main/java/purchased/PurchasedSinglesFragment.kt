/*
 * Shows a paged list of purchased singles and keeps it in step with a view model, the paging load
 * state and the player. The view model's state flow decides which view is visible and feeds loaded
 * paging data into the adapter, while its effect flow opens the offline notice. Play and sort
 * requests from the adapter and the sort popup go back to the view model as events, and a sort
 * change ends in an adapter refresh. When pages update, or playback state changes while the
 * fragment is resumed, the current media item's details are pushed into the adapter.
 */
package purchased

import app.adapter.ToggleAdapter
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.PlayContainerManager
import app.ui.covers.CoverContainerData
import app.ui.binding.MyLibraryPurchasedItemsFragmentBinding
import app.hilt.fragment.DownloadDialogHelper
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.paging.LoadState
import app.playback3.getContainerId
import app.playback3.getTrackLabel
import app.fragment3.BaseBindingFragment
import net.bravatec.multiband.R
import app.playback.ui.Player
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.purchased.PurchasedActions
import app.purchased.PurchasedSinglesAdapter
import app.purchased.PurchasedSortOption
import track.state.TrackStateListener
import track.state.TrackStateProvider

@AndroidEntryPoint
class PurchasedSinglesFragment : BaseBindingFragment<MyLibraryPurchasedItemsFragmentBinding>(
    MyLibraryPurchasedItemsFragmentBinding::inflate
) {

    @Inject lateinit var navigator: DownloadDialogHelper
    @Inject lateinit var purchaseManager: PlayContainerManager
    @Inject lateinit var sessionManager: Player
    @Inject lateinit var formatter: TrackStateProvider
    @Inject lateinit var sortController: PopupMenuManager

    private val viewModel: PurchasedSinglesViewModel by viewModels()
    /**
     * Backed by adapterLazy, so one adapter instance exists per fragment, created on first access
     * and reused if the view is recreated.
     */
    private val listAdapter: PurchasedSinglesAdapter
        get() = adapterLazy

    // region listeners

    private val sessionListener = object : TrackStateListener() {
        // Only fires between onResume and onPause, because the listener is added and removed
        // there.
        override fun onStateChanged() = bindPurchaseData()
    }

    private val itemActionListener = object : PurchasedActions {
        // The start callback is not invoked here; it travels inside PlaySingle along with
        // purchaseManager, so the view model owns when playback begins.
        override fun confirmAction(data: CoverContainerData, start: () -> Unit) {
            super.confirmAction(data, start)
            viewModel.processEvent(
                PurchasedSinglesViewModel.Event.PlaySingle(
                    data, purchaseManager, start
                )
            )
        }

        override fun onClick(anchor: View) {
            super.onClick(anchor)
            showSortMenu(anchor)
        }
    }

    // endregion

    private val adapterLazy by lazy { PurchasedSinglesAdapter(itemActionListener) }

    /**
     * Actions that are not sorting options, and sorting options whose sortOption is not a
     * PurchasedSortOption, are ignored. The refresh lambda is passed to the view model rather than
     * run directly.
     */
    private val menuItemListener = PopupMenuManager.OnItemSelectedListener { action ->
        (action as? MenuAction.SortingOption)?.let { option ->
            val sortOption = option.sortOption as? PurchasedSortOption ?: return@let
            viewModel.processEvent(
                PurchasedSinglesViewModel.Event.UpdateSortBy(sortOption) { listAdapter.refresh() }
            )
        }
    }

    private val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            // Only the row at adapter position 0 gets extra space. Every other row keeps the
            // offsets set by the base call.
            if (parent.getChildAdapterPosition(view) != 0) return
            rect.bottom = resources.getDimensionPixelSize(R.dimen.spacing_normal)
        }
    }

    private fun handleState(state: PurchasedSinglesViewModel.UiState) {
        // Idle leaves the current views untouched.
        when (state) {
            is PurchasedSinglesViewModel.UiState.LoadedData -> handleLoaded(state)
            PurchasedSinglesViewModel.UiState.Loading -> handleNoConnectionErrorState()
            PurchasedSinglesViewModel.UiState.Failed -> showServerErrorState()
            PurchasedSinglesViewModel.UiState.Idle -> Unit
        }
    }

    private fun handleLoaded(state: PurchasedSinglesViewModel.UiState.LoadedData) {
        showContent()
        // Paging's lifecycle-bound submitData stops the submission when the fragment's lifecycle
        // is destroyed.
        listAdapter.submitData(lifecycle, state.data)
    }

    private fun showContent() {
        hideLoading()
        setListVisible(true)
    }

    private fun handleViewEvent(event: PurchasedSinglesViewModel.Effect) {
        when (event) {
            PurchasedSinglesViewModel.Effect.NoConnectionDialog ->
                navigator.showOfflineNotice(parentFragmentManager)
        }
    }

    private fun setupRecycler() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // withLoadStateFooter wraps the list in a concatenated adapter, so position 0 in
            // spacingDecoration is still the first purchased item.
            adapter = listAdapter.withLoadStateFooter(ToggleAdapter())
            // With no animator, rebinds caused by playback and page updates are applied without
            // change animations.
            itemAnimator = null
            addItemDecoration(spacingDecoration)
        }
    }

    private fun initializeLoadStateCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed refresh forwards Load to the view model. Loading changes the UI only when
            // the list has no items, and NotLoading clears both loading indicators.
            listAdapter.loadStateFlow.collect { state ->
                when (val refresh = state.refresh) {
                    is LoadState.Error -> viewModel.processEvent(
                        PurchasedSinglesViewModel.Event.Load
                    )

                    is LoadState.Loading -> if (listAdapter.itemCount == 0) showEmptyIfIdle()
                    is LoadState.NotLoading -> hideLoading()
                }
            }
        }
        // When new pages are presented, the rows they contain immediately reflect the current
        // media item.
        listAdapter.addOnPagesUpdatedListener { bindPurchaseData() }
    }

    override fun prepareState() {
        super.prepareState()
        // The list stays GONE until showContent makes it visible.
        setListVisible(false)
    }

    private fun showEmptyIfIdle() {
        // Skips the full-screen loader while the swipe-refresh spinner is already showing, so only
        // one loading indicator appears at a time.
        if (!binding.swipeRefreshLayout.isRefreshing) binding.viewLoading.visibility = View.VISIBLE
    }

    private fun showSortMenu(anchor: View) {
        val items = listOf(
            MenuAction.SortingOption(R.string.most_recent, PurchasedSortOption.MostRecent),
            MenuAction.SortingOption(R.string.oldest, PurchasedSortOption.Oldest),
            MenuAction.SortingOption(R.string.newest_purchase_first, PurchasedSortOption.NewestPurchaseFirst),
            MenuAction.SortingOption(R.string.oldest_purchase_first, PurchasedSortOption.OldestPurchaseFirst),
            MenuAction.SortingOption(R.string.artist_az, PurchasedSortOption.ArtistAZ),
            MenuAction.SortingOption(R.string.artist_za, PurchasedSortOption.ArtistZA)
        )
        sortController.show(anchor, items)
    }

    private fun setListVisible(isVisible: Boolean) {
        binding.recyclerView.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Showing the list also calls the base clearState. Hiding it does not.
        if (isVisible) clearState()
    }

    private fun bindPurchaseData() {
        // Rebinds the adapter to whatever media item is current whenever playback state changes or
        // new pages arrive.
        val current = sessionManager.getCurrentMediaItem()
        // Sends the container id, the track label and the track state of the current media item,
        // with the state looked up by its mediaId.
        listAdapter.updateSingleSortingOption(
            current.mediaMetadata.getContainerId(),
            current.mediaMetadata.getTrackLabel(),
            formatter.getReleaseTrackState(current.mediaId)
        )
    }

    /**
     * The base fragment's render hook only clears both loading indicators.
     */
    override fun renderContent() = hideLoading()

    private fun hideLoading() {
        binding.viewLoading.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle defaults to STARTED, so state is only handled while the fragment is at
        // least started. Collection lives in the fragment scope, not the view scope.
        lifecycleScope.launch { viewModel.state.flowWithLifecycle(lifecycle).collect(::handleState) }
        lifecycleScope.launch {
            viewModel.getEffects().flowWithLifecycle(lifecycle).collect(::handleViewEvent)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume so the listener never stays registered while the fragment is paused.
        sessionManager.removeListener(sessionListener)
    }

    override fun onResume() {
        super.onResume()
        sessionManager.addListener(sessionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navBar.setBackListener { onBackRequested() }
        // A pull-to-refresh reloads through paging. The load-state collector clears the spinner
        // once refresh reaches NotLoading.
        binding.swipeRefreshLayout.setOnRefreshListener { listAdapter.refresh() }
        // The collector runs in viewLifecycleOwner's scope, so it stops when the view is destroyed
        // and starts again in the next onViewCreated.
        initializeLoadStateCollector()
        setupRecycler()
        sortController.setListener(menuItemListener)
    }
}
