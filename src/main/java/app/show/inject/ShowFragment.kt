/*
 * Shows one show page inside a swipe pager. It sends most user actions to a ShowViewModel as
 * Intents, draws the States it emits and reacts to its one-off Effects. The arguments bundle is
 * the page's input: the show id or URL, where the page was opened from and whether it came from
 * more-like-this all feed the view model factory, and setItemId rewrites the id when the pager
 * reuses a page. loaded keeps the last loaded show for the header buttons, menus and queue
 * actions, which do nothing until the first Loaded state arrives. The adapter and the download
 * listener live only from onViewCreated to onDestroyView.
 */
package app.show.inject

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics5.AnalyticsEvents2
import app.catalog.Track
import app.di.factory.ShowContentPolicy
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import app.endless.SwipeFragmentPager
import app.hilt.fragment.DownloadDialogHelper
import app.menu.MenuAction
import app.menu.PopupMenuManager
import app.playback.ui.Player
import app.ui.binding.ShowPageBinding
import app.util4.ConnectivityMonitor
import app.util4.FreeSpaceChecker
import app.util4.PlayContainerManager
import app.util4.loadImage
import com.google.android.exoplayer2.offline.Download
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import items.ArtistItem
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.multiband.R
import playback.wrapper.PlaybackManagerWrapper
import queue.QueueItemType
import show.page.ShowPageActions
import show.page.ShowPageRecyclerAdapter
import subscription.SubscriptionProvider
import ui.toast.CustomSnackbar

/**
 * One show or album page: header, tracks, notes, latest review and "more like this". It is a page
 * of the show pager; once the show has loaded it reports its neighbours' ids so that the pager can
 * build the previous and next pages.
 */
@AndroidEntryPoint
class ShowFragment : HiltBindingFragment<ShowPageBinding>(ShowPageBinding::inflate),
    SwipeFragmentPager.Swipeable<String>, ShowPageActions {

    /**
     * Hilt fills these when the fragment attaches; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var subscriptionProvider: SubscriptionProvider
    @Inject lateinit var playbackManager: Player
    @Inject lateinit var navigator: ShowNavigator
    @Inject lateinit var downloadListenerManager: DownloadListenerManager
    @Inject lateinit var alertDialogHelper: DownloadDialogHelper
    @Inject lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject lateinit var popupMenuManager: PopupMenuManager
    @Inject lateinit var showContentPolicy: ShowContentPolicy
    @Inject lateinit var playContainerManager: PlayContainerManager
    @Inject lateinit var playbackManagerWrapper: PlaybackManagerWrapper
    @Inject lateinit var storageSpaceUtil: FreeSpaceChecker

    /** The label of the list this page was opened from, if any. */
    val section: String? get() = arguments?.getString(KEY_SECTION)

    /**
     * The bundle stores the enum's ordinal, which is decoded here; a missing key falls back to
     * Undefined's ordinal, and reordering ShowOpenedFrom changes what stored ordinals decode to.
     */
    private val openedFrom: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
        get() = AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.values()[
            requireArguments().getInt(KEY_OPENED_FROM, AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.Undefined.ordinal)]

    /**
     * The assisted factory reads the arguments once, when the view model is created. Either string
     * may be null, and a later id arrives through SetShowId rather than through a new view model.
     */
    private val viewModel: ShowViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ShowViewModel.Factory> { factory ->
                val args = requireArguments()
                factory.create(
                    args.getString(KEY_SHOW_ID),
                    args.getString(KEY_SHOW_URL),
                    openedFrom,
                    args.getBoolean(KEY_FROM_MORE_LIKE_THIS),
                )
            }
        }
    )

    /**
     * Set by the pager and kept when the view is recreated; the neighbour ids are reported through
     * it.
     */
    private var swipeListener: SwipeFragmentPager.SwipeListener<String>? = null
    /**
     * Cleared in onDestroyView, so the safe calls skip adapter updates that arrive after the view
     * is gone.
     */
    private var adapter: ShowPageRecyclerAdapter? = null
    /**
     * The last shown data; null until the first Loaded state, and every header and menu action
     * that needs the show checks it.
     */
    private var loaded: LoadedShowData? = null

    /**
     * Progress goes straight to the adapter. A finished download is reported to the view model as
     * DownloadCompleted, whatever finalException holds.
     */
    private val downloadListener = object : DownloadListener {
        override fun onDownloadUpdated(download: Download) {
            // percentDownloaded is a Float and toInt truncates it, so 99.7 shows as 99.
            adapter?.updateTrackProgress(download.request.id, download.percentDownloaded.toInt())
        }

        override fun onDownloadFinished(download: Download, finalException: Exception?) {
            viewModel.processEvent(ShowViewModel.Intent.DownloadCompleted(download.request.id))
        }
    }

    override fun setItemId(itemId: String) {
        // The id is written to the arguments first, so a view model created later and the load
        // check in onViewCreated both read it.
        requireArguments().putString(KEY_SHOW_ID, itemId)
        // A page not yet added loads the id from its arguments once its view exists.
        if (isAdded) viewModel.processEvent(ShowViewModel.Intent.SetShowId(itemId))
    }

    override fun setOnSwipeListener(listener: SwipeFragmentPager.SwipeListener<String>) {
        swipeListener = listener
        // The pager hands the listener over before it adds the page; a page not yet added reports
        // its neighbours once its show has loaded.
        if (isAdded) viewModel.processEvent(ShowViewModel.Intent.CheckNeighborIds)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageAdapter = ShowPageRecyclerAdapter(requireContext(), this)
        adapter = pageAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = pageAdapter
        // Pull-to-refresh starts the whole load again with Initial.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.processEvent(ShowViewModel.Intent.Initial) }
        setUpHeader()
        // Popup menu choices come back through onMenuAction.
        popupMenuManager.setListener { onMenuAction(it) }
        // Paired with removeListener in onDestroyView.
        downloadListenerManager.addListener(downloadListener)

        viewLifecycleOwner.lifecycleScope.launch {
            // Both flows are collected only while the view is at least STARTED and are collected
            // again each time it returns there.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(it) } }
                launch { viewModel.getEvents().collect { onEffect(it) } }
            }
        }
        // A page built empty waits for setItemId; the others load at once.
        if (!arguments?.getString(KEY_SHOW_ID).isNullOrBlank() || !arguments?.getString(KEY_SHOW_URL).isNullOrBlank()) {
            // For example, id "123" or any non-blank URL loads at once, while a null or blank id
            // and URL wait.
            viewModel.processEvent(ShowViewModel.Intent.Initial)
        }
        // Runs once per view creation, after any initial load has been requested.
        navigator.notifyFragmentCreated()
    }

    override fun onDestroyView() {
        downloadListenerManager.removeListener(downloadListener)
        // Dropping the adapter stops late download updates and states from touching views that are
        // gone.
        adapter = null
        super.onDestroyView()
    }

    private fun setUpHeader() = with(binding.showHeaderLayout) {
        // Both favorite icons share one toggle, because showLoaded makes only one of them visible
        // at a time.
        val toggleFavorite = View.OnClickListener { viewModel.processEvent(ShowViewModel.Intent.SwitchFavorite) }
        addToFavoritesImageView.setOnClickListener(toggleFavorite)
        removeFromFavoritesImageView.setOnClickListener(toggleFavorite)
        showMoreImageView.setOnClickListener {
            viewModel.processEvent(ShowViewModel.Intent.OpenShowMenu(it, popupMenuManager))
        }
        // Share, watch, artist and download all do nothing until a show has loaded.
        sharingImageView.setOnClickListener { loaded?.recordDetails?.let { onMenuAction(MenuAction.Share(it)) } }
        showPageButtons.setOnPlayClickListener { viewModel.processEvent(ShowViewModel.Intent.PlayContainer) }
        showPageButtons.setOnWatchClickListener {
            loaded?.recordDetails?.let { navigator.openShowWithAccessCheck(it, session.playbackSource(containerId = it.id), session.pathData()) }
        }
        buttonStartStreaming.setOnClickListener { viewModel.processEvent(ShowViewModel.Intent.PlayContainer) }
        learnMoreBtn.setOnClickListener { navigator.showUnavailable() }
        artistName.setOnClickListener { openArtist() }
        // The download check measures free space for the whole recording and hands the result to
        // the view model with the request.
        downloadView.setDownloadListener { downloadShow() }
        downloadView.setRemoveDownloadListener { viewModel.processEvent(ShowViewModel.Intent.RemoveDownload) }
    }

    private fun openArtist() {
        // Navigation is skipped when the show has no artist id, and a missing name is passed as an
        // empty string.
        loaded?.recordDetails?.let { show ->
            navigator.openCollectionItem(show.artistId ?: return@let, show.artistName ?: "", openedFrom)
        }
    }

    private fun downloadShow() {
        loaded?.recordDetails?.let { show ->
            viewModel.processEvent(ShowViewModel.Intent.DownloadShow(storageSpaceUtil.checkRecordingSpace(show)))
        }
    }

    /** The show's and its tracks' menu; an action without a track is the whole show's. */
    private fun onMenuAction(action: MenuAction) {
        // Share failures show the generic error dialog; the Throwable itself is not shown.
        val onError: (Throwable) -> Unit = { alertDialogHelper.showErrorDialog(parentFragmentManager) }
        // Actions that carry a track apply to that track; when the track is null they apply to the
        // whole show, and actions not listed here are ignored.
        when (action) {
            is MenuAction.Share -> action.track?.let { navigator.launchSheet(it, {}, onError) }
                ?: action.recordDetails?.let { navigator.launchDialog(it, {}, onError) }
            // Add and remove both send the same toggle, so the result depends on the current
            // favorite state, not on which item was picked.
            MenuAction.AddToMyLibrary, MenuAction.RemoveFromMyLibrary -> viewModel.processEvent(ShowViewModel.Intent.SwitchFavorite)
            MenuAction.Download -> downloadShow()
            MenuAction.RemoveDownload -> viewModel.processEvent(ShowViewModel.Intent.RemoveDownload)
            is MenuAction.AddToPlaylist -> action.track?.let { navigator.openRecording(it) }
                ?: action.recordDetails?.let { navigator.openShowDetail(it) }
            is MenuAction.PlayNext -> addToQueue(action.track, next = true)
            is MenuAction.PlayLast -> addToQueue(action.track, next = false)
            is MenuAction.GoToArtist -> openArtist()
            else -> Unit
        }
    }

    /** The track, or the show's tracks, after the playing track ([next]) or at the end of the queue. */
    private fun addToQueue(track: Track?, next: Boolean) {
        val path = session.pathData().toDisplayString()
        if (track != null) {
            if (next) playbackManagerWrapper.playNextTrack(track, path) else playbackManagerWrapper.playLastTrack(track, path)
            CustomSnackbar.showQueueMessage(next, QueueItemType.TRACK, binding.root)
            return
        }
        // With no track, the whole loaded show is queued; nothing happens if no show has loaded
        // yet.
        val show = loaded?.recordDetails ?: return
        // An album is queued as ALBUM and anything else as SHOW, and the same type picks the
        // snackbar text.
        val type = if (show.isAlbum()) QueueItemType.ALBUM else QueueItemType.SHOW
        // The track list and purchase state come from the content policy, not from the loaded
        // state.
        val container = MediaContainer(showContentPolicy.getTracks(show), type, showContentPolicy.isPurchased(show.id), show.isOffline, show.id)
        if (next) playbackManagerWrapper.playNextContainer(container, path) else playbackManagerWrapper.playLastContainer(container, path)
        CustomSnackbar.showQueueMessage(next, type, binding.root)
    }

    /**
     * Each State is drawn as it arrives; RecommendedShowsLoaded only appends to what the adapter
     * already holds, and Initial draws nothing.
     */
    private fun render(state: ShowViewModel.State) {
        when (state) {
            ShowViewModel.State.Initial -> Unit
            // A reload over a page that is already shown keeps the content instead of switching to
            // the loading view.
            ShowViewModel.State.Loading -> if (loaded == null) showLoadingState()
            is ShowViewModel.State.Loaded -> showLoaded(state.data)
            ShowViewModel.State.UnexpectedError -> showServerErrorState()
            ShowViewModel.State.NoConnectionError -> handleNoConnectionErrorState(showRetry = true)
            is ShowViewModel.State.RecommendedShowsLoaded ->
                adapter?.appendItems(state.recommendations, state.isShowMoreVisible)
        }
    }

    private fun showLoaded(data: LoadedShowData) {
        // Stored before the header is drawn, so the click handlers read the new show.
        loaded = data
        clearState()
        binding.swipeRefreshLayout.isRefreshing = false
        with(binding.showHeaderLayout) {
            showHeaderTitle.text = data.getAlbumTitle()
            artistName.text = data.getArtistName()
            // With no subtitle the header falls back to the formatted date.
            headerSubtitle.text = data.getShowSubtitle() ?: data.getFormattedDate()
            showCoverImage.loadImage(data.getImageUrl(), R.drawable.placeholder_square)
            addToFavoritesImageView.isVisible = !data.isFavoriteShow
            removeFromFavoritesImageView.isVisible = data.isFavoriteShow
            lockIcon.isVisible = data.isLocked
            notAvailableLayout.isVisible = data.isRestricted
            showPageButtons.playVisibility = data.isPlayable
            showPageButtons.watchVisibility = data.recordDetails.hasSvod
            downloadView.isVisible = data.isEligibleForDownload
            downloadView.status = data.getDownloadButtonState()
        }
        adapter?.bindShow(data)
        // The page-open event is logged each time a Loaded state is drawn, including after a
        // refresh.
        viewModel.processEvent(ShowViewModel.Intent.LogShowPageOpened)
    }

    /**
     * Effects are one-off commands from the view model: dialogs, navigation, neighbour ids and
     * playback.
     */
    private fun onEffect(effect: ShowViewModel.Effect) {
        when (effect) {
            ShowViewModel.Effect.NoConnectionDialog -> alertDialogHelper.showOfflineNotice(parentFragmentManager)
            ShowViewModel.Effect.ProposalDialog ->
                navigator.openCalendar(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.ShowsAndAlbums)
            // The SD card dialog's action goes to the home screen.
            ShowViewModel.Effect.SDCardNotRespondDialog ->
                alertDialogHelper.showSdCardError(parentFragmentManager) { navigator.openHome() }
            ShowViewModel.Effect.UnexpectedErrorDialog -> alertDialogHelper.showErrorDialog(parentFragmentManager)
            ShowViewModel.Effect.TransferringDialog ->
                alertDialogHelper.showErrorDialog(parentFragmentManager, getString(R.string.transferring_subtitle), getString(R.string.transferring))
            is ShowViewModel.Effect.SpaceErrorDialog ->
                alertDialogHelper.showErrorDialog(parentFragmentManager, getString(R.string.not_enough_space_error, effect.needToFreeSpace))
            is ShowViewModel.Effect.NeighborIdsLoaded -> {
                val previous = effect.previousId
                val next = effect.nextId
                // Reports when at least one neighbour exists: previous "a" with next null is
                // reported, but both null reports nothing.
                if (previous != null || next != null) swipeListener?.onSwipe(previous, next)
            }
            is ShowViewModel.Effect.FavoriteUpdated -> with(binding.showHeaderLayout) {
                // Only the two favorite icons change; the rest of the page is left as drawn.
                addToFavoritesImageView.isVisible = !effect.isFavorite
                removeFromFavoritesImageView.isVisible = effect.isFavorite
            }
            is ShowViewModel.Effect.PlayContainer ->
                playContainerManager.playMediaContainer(effect.container, effect.index, loaded?.getArtistName(), loaded?.getAlbumTitle())
        }
    }

    override fun renderContent() {
        // Stops the refresh spinner without redrawing anything.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The trailing .let { } turns the call's result into Unit to match the override.
     */
    override fun onRetry() = viewModel.processEvent(ShowViewModel.Intent.Initial).let { }

    /** The review row's "add review". */
    override fun onRefresh() = loaded?.recordDetails?.let { navigator.openReleaseOption(it) }.let { }

    override fun onPlayTrack(track: Track) = viewModel.processEvent(ShowViewModel.Intent.PlayTrack(track)).let { }

    override fun onMenuClick(track: Track, anchorView: View, isDownloadOnly: Boolean) {
        // For a download-only track a dialog takes the place of the menu, and its two actions
        // remove the show's download or retry this track.
        if (isDownloadOnly) {
            alertDialogHelper.showRetryDialog(parentFragmentManager,
                { viewModel.processEvent(ShowViewModel.Intent.RemoveDownload) },
                { viewModel.processEvent(ShowViewModel.Intent.RetryTrack(track)) })
        } else {
            viewModel.processEvent(ShowViewModel.Intent.OpenTrackMenu(track, anchorView, popupMenuManager))
        }
    }

    override fun onRecommendationClick(item: ArtistItem) {
        // The recommendation is logged before the navigation to it.
        viewModel.processEvent(ShowViewModel.Intent.LogRecommendationOpened(item))
        navigator.openSetlistEntry(item.key, openedFrom)
    }

    /** The review row's "view all": the show's reviews. */
    override fun onShowMore() = loaded?.recordDetails?.let { navigator.openTrack(it, null) }.let { }

    /** The show-more row under "more like this". */
    override fun onClick() {
        // The adapter is put in its loading form before more recommendations are requested;
        // RecommendedShowsLoaded appends them later.
        adapter?.resetToLoading()
        viewModel.processEvent(ShowViewModel.Intent.LoadMoreRecommended)
    }

    /**
     * The action runs at once without asking, and msg is not shown.
     */
    override fun confirmAction(msg: String, function: () -> Unit) = function()

    override fun onPurchase() =
        navigator.openTour(AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.ShowsAndAlbums)

    /** A tap on a track's row plays it. */
    override fun onTrackToggled(track: Track, isSelected: Boolean) = onPlayTrack(track)

    companion object {
        // newInstance writes these keys, and the properties, the view model factory and
        // onViewCreated read them.
        private const val KEY_SHOW_ID = "show_id"
        private const val KEY_SHOW_URL = "show_url"
        private const val KEY_OPENED_FROM = "opened_from"
        private const val KEY_SECTION = "section"
        private const val KEY_FROM_MORE_LIKE_THIS = "from_more_like_this"

        /** A page for a show id; [sortOrder] is the container URL used when there is no id. */
        @JvmStatic
        fun newInstance(
            filter: String?,
            sortOrder: String?,
            config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
            label: String?,
            expanded: Boolean,
        ): ShowFragment = ShowFragment().apply {
            // Every key is written, even when its value is null, so the blank checks in
            // onViewCreated decide whether to load.
            arguments = Bundle().apply {
                putString(KEY_SHOW_ID, filter)
                putString(KEY_SHOW_URL, sortOrder)
                // Stored as the ordinal, which openedFrom decodes back to the enum.
                putInt(KEY_OPENED_FROM, config.ordinal)
                putString(KEY_SECTION, label)
                putBoolean(KEY_FROM_MORE_LIKE_THIS, expanded)
            }
        }

        /** A page for a container URL (barcode, library). */
        @JvmStatic
        fun newInstanceForArtist(
            containerUrl: String,
            config: AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom,
        ): ShowFragment = newInstance(null, containerUrl, config, null, false)
    }
}
