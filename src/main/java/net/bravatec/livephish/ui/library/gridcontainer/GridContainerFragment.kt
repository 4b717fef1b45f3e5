/*
 * Lists the shows and albums of one library tab and turns every user action into a GridEvent for
 * GridContainerViewModel. The tab comes from the arguments and picks the view model through
 * LibraryFactory. It also decides parts of the screen, such as the edit button and the empty
 * state. Loading starts on every onResume and on pull-to-refresh, and render draws the view
 * model's uiState, observed with the view lifecycle. A sort choice from the popup menu clears the
 * adapter's sorting header and sends SortBy, and the next LoadedData brings the new header
 * position with it.
 */
package net.bravatec.livephish.ui.library.gridcontainer

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.artist.container.DefaultContainerData
import app.gridcontainer.GridContainerAdapter
import app.gridcontainer.GridContainerListener
import app.hilt.fragment.CollectionSortOption
import app.library.LibraryFactory
import app.library.LibraryTab
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.ui.binding.MyLibraryPurchasedItemsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerViewModel.GridEvent
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerViewModel.UiState
import net.bravatec.multiband.R

/**
 * The shows and albums of one library tab (favorites, or downloads kept offline) as a sortable
 * list, with jump headers for the groups of the chosen sort order.
 */
@AndroidEntryPoint
class GridContainerFragment :
    BaseGridContainerFragment<MyLibraryPurchasedItemsFragmentBinding>(MyLibraryPurchasedItemsFragmentBinding::inflate),
    GridContainerListener {

    @Inject lateinit var viewModelFactory: LibraryFactory
    @Inject lateinit var sortMenu: PopupMenuManager

    val tab: LibraryTab by lazy {
        // A missing argument, or one that is not a LibraryTab, falls back to the favorites tab.
        requireArguments().getSerializable(KEY_TAB) as? LibraryTab ?: LibraryTab.Favorite
    }

    /**
     * The factory receives the tab, so the view model is built for that tab only.
     */
    private val viewModel: GridContainerViewModel by viewModels { viewModelFactory.create(tab) }

    private val adapter by lazy { GridContainerAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            navBar.setTitles(getString(tab.titleResId))
            navBar.setBackListener { onBackRequested() }
            // Downloads can be removed in bulk from the offline tab.
            if (tab == LibraryTab.Offline) {
                navBar.setTextButton(getString(R.string.edit)) { viewModel.processEvent(GridEvent.ReleasesClicked) }
            }
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The adapter outlives the view; its cached sorting header still sits in the old list.
            adapter.clearSortingHeader()
            recyclerView.adapter = adapter
            swipeRefreshLayout.setOnRefreshListener { viewModel.processEvent(GridEvent.LoadRequested) }
        }
        // The empty state's action button sends ShowsAndAlbumsSelected.
        binding.generalStatusView.setEmptyActionListener { viewModel.processEvent(GridEvent.ShowsAndAlbumsSelected) }
        sortMenu.setListener { menuAction ->
            if (menuAction is MenuAction.SortingOption && menuAction.sortOption is CollectionSortOption) {
                // The header is cleared before SortBy so the reloaded list builds its header again
                // at the new position.
                adapter.clearSortingHeader()
                viewModel.processEvent(GridEvent.SortBy(menuAction.sortOption))
            }
        }
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // Loads on each resume, so coming back to the screen refreshes the list. onViewCreated
        // sends no load of its own, so the first load also comes from here.
        viewModel.processEvent(GridEvent.LoadRequested)
    }

    private fun render(state: UiState) {
        when (state) {
            UiState.Empty -> Unit
            UiState.Loading -> {
                clearState()
                binding.viewLoading.isVisible = !binding.swipeRefreshLayout.isRefreshing
            }
            // Only the favorites tab has an empty state of its own; the offline one stays blank.
            UiState.Idle -> if (tab.supportsEmptyState) {
                handleEmptyDataState(getString(tab.titleResId), getString(R.string.no_shows))
            } else {
                renderContent()
                // Empties the list and puts the sorting header at position 0.
                adapter.setItems(emptyList(), 0)
            }
            UiState.NetworkError -> handleNoConnectionErrorState(showRetry = true)
            UiState.GenericError -> showServerErrorState()
            is UiState.LoadedData -> {
                renderContent()
                clearState()
                binding.recyclerView.isVisible = true
                // The sorting header position arrives from the view model together with the data.
                adapter.setItems(state.dataList, state.sortingHeaderPosition)
            }
        }
    }

    /**
     * Hides the list on top of the base preparation. Only the LoadedData branch of render makes it
     * visible again.
     */
    override fun prepareState() {
        super.prepareState()
        binding.recyclerView.isVisible = false
    }

    override fun renderContent() {
        binding.viewLoading.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /** The sort selector opens the menu of sort orders. */
    override fun onClick(v: View) {
        sortMenu.show(v, SORT_OPTIONS.map { (title, order) -> MenuAction.SortingOption(title, order) })
    }

    override fun onSortHeaderSelected(position: Int, item: Int) {
        (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun onContainerChanged(container: DefaultContainerData) {
        viewModel.processEvent(GridEvent.OpenContainer(container))
    }

    override fun onContainerUpdated(container: DefaultContainerData, onComplete: () -> Unit) {
        // onComplete travels inside PlayContainer, so the view model decides when the caller is
        // released.
        viewModel.processEvent(GridEvent.PlayContainer(container, onComplete))
    }

    companion object {
        private const val KEY_TAB = "library_tab"

        /**
         * Five sort orders, Artist included, listed in this order in the menu.
         */
        private val SORT_OPTIONS = listOf(
            R.string.recently_added to CollectionSortOption.RecentlyAdded,
            R.string.artist to CollectionSortOption.Artist,
            R.string.location to CollectionSortOption.Location,
            R.string.newest to CollectionSortOption.Newest,
            R.string.oldest to CollectionSortOption.Oldest,
        )

        /**
         * The tab travels through the bundle and is read back with getSerializable, so it must be
         * a Serializable value.
         */
        @JvmStatic
        fun newInstance(tab: LibraryTab): GridContainerFragment =
            GridContainerFragment().apply { arguments = bundleOf(KEY_TAB to tab) }
    }
}
