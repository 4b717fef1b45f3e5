/*
 * Shows one artist's available-to-you releases as a sortable list and forwards every user action
 * to AvailableToYouArtistViewModel. The artist id and name come from the arguments, and a local
 * factory builds the view model from them. The fragment observes the view model's state, and
 * render draws each state into the progress bar, the status views or the adapter. Sorting goes
 * through the injected popup menu: picking a SortOrder sends SortBy, and the sorted list comes
 * back as a new LoadedData state. Instances must come from newInstance, because the lazy argument
 * reads call requireArguments.
 */
package net.bravatec.livephish.ui.artist.teldavia

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.artist.ArtistNavigator
import app.artist.Sony360Gate
import app.artist.availabletoyou.AvailableToYouArtistAdapter
import app.artist.availabletoyou.AvailableToYouListener
import app.hilt.fragment.SortOrder
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.release.ReleaseData
import app.sorting.SortPreferences
import app.ui.binding.IndexAndSortingListFragmentBinding
import app.util4.PlayContainerManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistViewModel.AvailableToYouEvent
import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistViewModel.AvailableToYouState
import net.bravatec.multiband.R
import policy.HomeSections
import whitelist.WhitelistRepository

/**
 * The releases of one artist that the partner subscription makes available, sortable, with
 * jump headers for the sort's groups.
 */
@AndroidEntryPoint
class AvailableToYouArtistFragment :
    BaseTeldaViaFragment<IndexAndSortingListFragmentBinding>(IndexAndSortingListFragmentBinding::inflate),
    AvailableToYouListener {

    @Inject lateinit var navigator: ArtistNavigator
    @Inject lateinit var sortPreferences: SortPreferences
    @Inject lateinit var sony360Gate: Sony360Gate
    @Inject lateinit var playContainerManager: PlayContainerManager
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var whitelistRepository: WhitelistRepository
    @Inject lateinit var sortMenu: PopupMenuManager

    /**
     * A missing id becomes an empty string rather than null, so the view model always receives a
     * non-null String.
     */
    private val artistId: String by lazy { requireArguments().getString(KEY_ARTIST_ID).orEmpty() }
    private val artistName: String? by lazy { requireArguments().getString(KEY_ARTIST_NAME) }

    /**
     * The initializer runs only when the fragment's ViewModelStore has no instance yet, so a
     * recreated view reuses the same view model and the same artist id.
     */
    private val viewModel: AvailableToYouArtistViewModel by viewModels {
        viewModelFactory {
            initializer {
                AvailableToYouArtistViewModel(
                    requireActivity().application, navigator, artistId, sortPreferences,
                    sony360Gate, playContainerManager, analyticsTracker, whitelistRepository
                )
            }
        }
    }

    private val adapter by lazy { AvailableToYouArtistAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            navbar.setTitles(getString(R.string.available_to_you), artistName)
            navbar.setBackListener { onBackRequested() }
            rvWatch.layoutManager = LinearLayoutManager(requireContext())
            rvWatch.adapter = adapter
            // Pull-to-refresh calls loadData directly instead of going through processEvent.
            refreshLayout.setOnRefreshListener { viewModel.loadData() }
        }
        sortMenu.setListener(object : PopupMenuManager.OnItemSelectedListener {
            override fun onItemSelected(menuAction: MenuAction) {
                if (menuAction is MenuAction.SortingOption && menuAction.sortOption is SortOrder) {
                    viewModel.processEvent(AvailableToYouEvent.SortBy(menuAction.sortOption))
                }
            }
        })
        // The observer is tied to the view lifecycle and is registered before Initialize is sent,
        // so the states that Initialize produces reach render.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { render(it) }
        viewModel.processEvent(AvailableToYouEvent.Initialize)
    }

    private fun render(state: AvailableToYouState) {
        when (state) {
            AvailableToYouState.Initial -> Unit
            AvailableToYouState.Loading -> {
                clearState()
                // The centre progress bar shows only when no pull-to-refresh spinner is running,
                // so a refresh never shows two spinners at once.
                binding.progressBar.isVisible = !binding.refreshLayout.isRefreshing
            }
            AvailableToYouState.EmptyData -> handleEmptyDataState(
                getString(R.string.available_to_you), getString(R.string.no_shows)
            )
            AvailableToYouState.NoConnectionError -> handleNoConnectionErrorState(showRetry = true)
            AvailableToYouState.UnexpectedError -> showServerErrorState()
            is AvailableToYouState.LoadedData -> {
                renderContent()
                clearState()
                binding.rvWatch.isVisible = true
                // Passing the adapter's own selected sort index keeps the current sort header
                // selection across reloads.
                adapter.updateItems(state.dataList, adapter.getSelectedSortIndex())
            }
        }
    }

    /**
     * Hides both loading indicators, and render calls it before the list is shown.
     */
    override fun renderContent() {
        binding.progressBar.isVisible = false
        binding.refreshLayout.isRefreshing = false
    }

    /** The sort selector opens the menu of sort orders. */
    override fun onClick(v: View) {
        sortMenu.show(v, SORT_OPTIONS.map { (title, order) -> MenuAction.SortingOption(title, order) })
    }

    /**
     * Scrolls so the header's group starts at the top with no offset. With any other layout
     * manager the cast gives null and nothing happens.
     */
    override fun onSortHeaderSelected(position: Int, item: Int) {
        (binding.rvWatch.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun onReleaseReady(release: ReleaseData) {
        viewModel.processEvent(AvailableToYouEvent.OpenContainer(release))
    }

    /**
     * onDone runs as soon as openMenu returns, so the caller is released without waiting for the
     * menu.
     */
    override fun onTrackRequested(id: String, section: HomeSections.Section, onDone: () -> Unit) {
        navigator.openMenu(id, app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.AvailableToYou)
        onDone()
    }

    companion object {
        private const val KEY_ARTIST_ID = "artist_id"
        private const val KEY_ARTIST_NAME = "artist_name"

        /**
         * Pairs of menu title resource and sort order, and the menu lists them in this order.
         */
        private val SORT_OPTIONS = listOf(
            R.string.recently_added to SortOrder.RecentlyAdded,
            R.string.location to SortOrder.Location,
            R.string.newest to SortOrder.Newest,
            R.string.oldest to SortOrder.Oldest,
        )

        /**
         * A null name is stored as is and reads back as null, so the navbar then gets no second
         * title.
         */
        @JvmStatic
        fun newInstance(artistId: String, artistName: String?): AvailableToYouArtistFragment =
            AvailableToYouArtistFragment().apply {
                arguments = bundleOf(KEY_ARTIST_ID to artistId, KEY_ARTIST_NAME to artistName)
            }
    }
}
