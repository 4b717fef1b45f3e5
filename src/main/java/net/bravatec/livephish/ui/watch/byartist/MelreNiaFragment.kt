/*
 * Builds one artist's watch page from MelreNiaViewModel and forwards each row, header and video
 * action to it as a WatchEvent. The one exception is adding an event to the calendar, which goes
 * straight to AddToCalendarManager. The assisted factory makes the view model from the artist id
 * and name in the arguments, and render draws its uiState, observed with the view lifecycle.
 * Opening the sort selector sends SortingIndexSelected, and picking a SortOrder sends SortBy. The
 * next LoadedData resets the adapter's sorting header before it sets the items. Instances must
 * come from newInstance, because the lazy argument reads call requireArguments.
 */
package net.bravatec.livephish.ui.watch.byartist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.OriginScreen
import app.browse2.BrowseCategory
import app.browse2.EventData
import app.browse2.VideoData
import app.hilt.fragment.SortOrder
import app.melrenia.HeaderType
import app.melrenia.MelreNiaAdapter
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.ui.binding.IndexAndSortingListFragmentBinding
import app.video.view.VideoPlayerView
import app.welvavex.ArtistViewModelCreator
import calendar2.AddToCalendarManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.livephish.ui.watch.byartist.MelreNiaViewModel.WatchEvent
import net.bravatec.livephish.ui.watch.byartist.MelreNiaViewModel.WatchUiState
import net.bravatec.multiband.R
import tracks.CarouselTrack

/**
 * One artist's watch page: upcoming and recent livestreams and the on-demand videos, with the
 * videos sortable and jump headers for the sort's groups. Every row action goes to the view
 * model as a WatchEvent.
 */
@AndroidEntryPoint
class MelreNiaFragment :
    BaseMelreNiaFragment<IndexAndSortingListFragmentBinding>(IndexAndSortingListFragmentBinding::inflate),
    VideoPlayerView {

    /** Where the page is opened from: the Watch tab or the artist browser. */
    enum class Mode { Watch, Browse }

    @Inject lateinit var popupMenuManager: PopupMenuManager
    @Inject lateinit var analyticsService: AnalyticsTracker
    @Inject lateinit var melreNiaViewModelAssistedFactory: ArtistViewModelCreator
    @Inject lateinit var addToCalendarManager: AddToCalendarManager

    /**
     * A null or missing id reads back as an empty string.
     */
    private val artistId: String by lazy { requireArguments().getString(KEY_ARTIST_ID).orEmpty() }
    private val artistName: String? by lazy { requireArguments().getString(KEY_ARTIST_NAME) }

    /**
     * The factory gets the id and name only when the fragment's ViewModelStore has no instance
     * yet, so a recreated view keeps the same view model.
     */
    private val viewModel: MelreNiaViewModel by viewModels {
        melreNiaViewModelAssistedFactory.create(artistId, artistName)
    }

    private val adapter by lazy { MelreNiaAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A null name gives an empty title until a LoadedData state supplies one.
            navbar.setTitles(artistName.orEmpty())
            navbar.setBackListener { onBackRequested() }
            rvWatch.layoutManager = LinearLayoutManager(requireContext())
            rvWatch.adapter = adapter
            // Pull-to-refresh calls loadData directly instead of sending a WatchEvent.
            refreshLayout.setOnRefreshListener { viewModel.loadData() }
        }
        popupMenuManager.setListener(object : PopupMenuManager.OnItemSelectedListener {
            override fun onItemSelected(menuAction: MenuAction) {
                if (menuAction is MenuAction.SortingOption && menuAction.sortOption is SortOrder) {
                    viewModel.processEvent(WatchEvent.SortBy(menuAction.sortOption))
                }
            }
        })
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { render(it) }
        // Sent after the observer is registered, so the states it produces reach render.
        viewModel.processEvent(WatchEvent.Initialize)
    }

    private fun render(state: WatchUiState) {
        when (state) {
            WatchUiState.Initial -> Unit
            WatchUiState.Loading -> {
                clearState()
                // The progress bar stays hidden while the pull-to-refresh spinner runs, so only
                // one spinner shows.
                binding.progressBar.isVisible = !binding.refreshLayout.isRefreshing
            }
            WatchUiState.EmptyData -> handleEmptyDataState(artistName.orEmpty(), getString(R.string.no_livestreams))
            WatchUiState.NoConnectionError -> handleNoConnectionErrorState(showRetry = true)
            WatchUiState.UnexpectedError -> showServerErrorState()
            is WatchUiState.LoadedData -> {
                renderContent()
                clearState()
                // A null name in the state leaves the current title in place.
                state.artistName?.let { binding.navbar.setTitles(it) }
                // The holder is reset before setItems, so each load places the header afresh at
                // the state's sortingHeaderPosition.
                adapter.resetSortingHeaderHolder()
                adapter.setItems(state.dataListWatch, state.sortingHeaderPosition)
            }
        }
    }

    override fun renderContent() {
        binding.progressBar.isVisible = false
        binding.refreshLayout.isRefreshing = false
    }

    /** The sort selector opens the menu of sort orders. */
    override fun onClick(v: View) {
        // The view model hears about the selector before the menu opens.
        viewModel.processEvent(WatchEvent.SortingIndexSelected)
        popupMenuManager.show(v, SORT_OPTIONS.map { (title, order) -> MenuAction.SortingOption(title, order) })
    }

    override fun onSortHeaderSelected(position: Int, item: Int) {
        (binding.rvWatch.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** Only the upcoming section has a list of its own to open. */
    override fun onHeaderClicked(item: CarouselTrack) {
        // Clicks on any other header type are ignored.
        if (item == HeaderType.Upcoming) {
            viewModel.processEvent(WatchEvent.ShowUpcomingEvents(artistId, artistName))
        }
    }

    /**
     * These EventData overloads are listener callbacks, not the fragment's lifecycle methods.
     * onRecycle, onBind, onPause and onStop open event details, onSelect and onDetach play the
     * VOD, and onAttach sends BuyNow.
     */
    override fun onRecycle(event: EventData) = viewModel.processEvent(WatchEvent.ShowEventDetails(event))

    override fun onSelect(event: EventData) = viewModel.processEvent(WatchEvent.PlayVOD(event))

    override fun onDetach(event: EventData) = viewModel.processEvent(WatchEvent.PlayVOD(event))

    override fun onAttach(event: EventData) = viewModel.processEvent(WatchEvent.BuyNow(event))

    override fun onBind(event: EventData) = viewModel.processEvent(WatchEvent.ShowEventDetails(event))

    override fun onPause(event: EventData) = viewModel.processEvent(WatchEvent.ShowEventDetails(event))

    override fun onStop(event: EventData) = viewModel.processEvent(WatchEvent.ShowEventDetails(event))

    override fun onPlay(event: EventData) {
        // Calendar handling bypasses the view model and tags the origin as WatchViewAll.
        addToCalendarManager.processShow(event, OriginScreen.WatchViewAll)
    }

    /**
     * Only the show id goes into OpenShow.
     */
    override fun openShow(showId: String, browseCategory: BrowseCategory?) =
        viewModel.processEvent(WatchEvent.OpenShow(showId))

    /**
     * The video goes to the view model as PlayVideo, and the fragment plays nothing itself.
     */
    override fun attachPlayer(videoData: VideoData) = viewModel.processEvent(WatchEvent.PlayVideo(videoData))

    /** The lock of a video the subscription does not cover. */
    override fun hide() = viewModel.processEvent(WatchEvent.ShowTeldaViaLearnMore)

    companion object {
        private const val KEY_ARTIST_ID = "artist_id"
        private const val KEY_ARTIST_NAME = "artist_name"
        private const val KEY_MODE = "mode"

        // Four sort orders, listed in this order in the menu.
        private val SORT_OPTIONS = listOf(
            R.string.recently_added to SortOrder.RecentlyAdded,
            R.string.location to SortOrder.Location,
            R.string.newest to SortOrder.Newest,
            R.string.oldest to SortOrder.Oldest,
        )

        // Takes the artist name first and the id second. The mode is stored in the bundle under
        // KEY_MODE as well.
        @JvmStatic
        fun newInstance(artistName: String, artistId: String?, mode: Mode): MelreNiaFragment =
            MelreNiaFragment().apply {
                arguments = bundleOf(KEY_ARTIST_ID to artistId, KEY_ARTIST_NAME to artistName, KEY_MODE to mode)
            }
    }
}
