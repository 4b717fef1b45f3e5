/*
 * Shows one playlist's details screen: a header with artwork and counts, a paged track list, and
 * buttons and popup menus for playing, shuffling, downloading, sharing, editing and queueing. User
 * input becomes Action objects passed to PlaylistDetailsViewModel.processEvent. The fragment
 * collects the view model's state flow, rendering each State, and its event flow, reacting to each
 * one-shot Event. The playlist id and shared flag come from the arguments bundle that newInstance
 * builds and are handed to the view model factory, so the fragment has to be created with those
 * keys. Most controls are shown, hidden or guarded by two checks: whether facade.isLoggedIn() is
 * true and whether the playlist is a shared one.
 */
package app.playlist4

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import queue.QueueItemType
import app.menu.PopupMenuManager
import app.menu.Separator
import app.menu.MenuAction
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.binding.PlaylistDetailsFragmentBinding
import app.ui.decoration.MarginItemDecoration
import app.hilt.fragment.DownloadDialogHelper
import app.hilt.fragment.ConfirmationDialog
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import logging.Logger
import app.catalog.Playlist
import app.catalog.Track
import tags.FragmentTags
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.views.DownloadActionButton
import net.bravatec.multiband.R
import app.navigation.path.PathData
import playback.wrapper.PlaybackManagerWrapper
import app.playlist4.PlaylistDetailsViewModel.Action
import app.playlist4.PlaylistDetailsViewModel.Event
import app.playlist4.PlaylistDetailsViewModel.State
import library.PlayerFacade
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import ui.toast.CustomSnackbar
import app.util4.ConnectivityMonitor
import app.analytics5.AnalyticsEvents2.PlaylistPageEvent.PlaylistStartSource
import app.playlist.di.PlaylistTrackData
import app.playlist.di.PlaylistTrackListener
import app.playlist.di.PlaylistTracksAdapter
import app.list.FooterListAdapter
import app.util5.DurationFormatter.formatDuration

@AndroidEntryPoint
class PlaylistDetailsFragment :
    BaseBindingFragment<PlaylistDetailsFragmentBinding>(PlaylistDetailsFragmentBinding::inflateAndAttach) {
    /**
     * Read lazily on first use, which is the first access to viewModel in onCreate; if the
     * arguments lack this key it throws IllegalArgumentException instead of building a view model
     * with no id.
     */
    private val playlistId: String by lazy {
        requireArguments().getString(PLAYLIST_ID_KEY)
            ?: throw IllegalArgumentException("Missing playlist id")
    }
    /**
     * Null when newInstance was given a null section.
     */
    val openedFromSection: String? by lazy { requireArguments().getString(OPENED_FROM_SECTION_KEY) }
    /**
     * Bundle.getBoolean gives false when the key is absent, so a missing flag means a normal,
     * non-shared playlist.
     */
    private val isShared by lazy { requireArguments().getBoolean(IS_SHARED_KEY) }

    /**
     * The view model is created through its assisted Factory with playlistId and isShared, so both
     * arguments are read when the view model is first requested, after arguments are attached.
     */
    private val viewModel: PlaylistDetailsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PlaylistDetailsViewModel.Factory> { factory ->
                factory.create(playlistId, isShared)
            }
        }
    )

    /**
     * Receives clicks from the track rows; each callback either shows a notice itself or forwards
     * an Action to the view model.
     */
    private val trackActionListener = object : PlaylistTrackListener {
        override fun onTrackClicked(item: PlaylistTrackData) {
            // Going by computeDownloadStatus, status 8 is a finished download, so a logged-out
            // user can only start tracks in that state; anything else shows the offline notice.
            if (item.trackInfo.status != 8 && !facade.isLoggedIn()) {
                dialogs.showOfflineNotice(parentFragmentManager)
                return
            }
            // Shared playlists are only playable online; this check runs before the lock check, so
            // an offline shared track never reaches the locked branch.
            if (isShared && !networkState.isOnline()) {
                playbackTracker.showUnavailable(false)
                return
            }
            // Locked tracks show the unavailable notice with the shared flag; otherwise only the
            // row index is sent, and the view model resolves the track from it.
            if (item.isLocked) {
                playbackTracker.showUnavailable(isShared)
            } else {
                viewModel.processEvent(Action.PlayTrack(item.index))
            }
        }

        override fun onTrackInfoClicked(track: Track) {
            // The view model's reply to this action arrives as Event.ConfirmRetryDownload, whose
            // dialog then sends ConfirmRetryFailedDownload.
            viewModel.processEvent(Action.RetryFailedDownload(track))
        }

        override fun onTrackMenuOpened(item: PlaylistTrackData, view: View) = showTrackMenu(item, view)

        // Both the track and its row index are sent so the view model can identify the row to
        // remove.
        override fun onTrackDeleted(item: PlaylistTrackData) {
            viewModel.processEvent(Action.DeleteTrack(item.track, item.index))
        }
    }

    /**
     * Lazy so the adapter is built only once setupView attaches it, and it keeps the single
     * listener instance above.
     */
    private val trackAdapter: PlaylistTracksAdapter by lazy { PlaylistTracksAdapter(trackActionListener) }

    /**
     * Held in a field so that onPause removes the same listener instance that onResume added.
     */
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { barLayout, offset ->
            onAppBarOffset(barLayout, offset)
        }

    /**
     * On each policy change the share and edit buttons are recomputed from login state and the
     * shared flag; it touches binding, so it must only be registered while the view exists, which
     * the onResume and onPause pairing ensures.
     */
    private val playerStateListener = object : RenmeFenProvider.Listener {
        override fun onPolicyChanged(policy: RenmeFen) {
            val b = binding
            b.buttonShare.isVisible = facade.isLoggedIn() && !isShared
            b.buttonEdit.isVisible = facade.isLoggedIn() && !isShared
        }
    }

    /**
     * Both popup menus report selections through this one listener, so handleEvent must handle
     * track-level and playlist-level items.
     */
    private val menuListener = PopupMenuManager.OnItemSelectedListener { handleEvent(it) }

    @Inject lateinit var dialogs: DownloadDialogHelper
    /**
     * Used for unavailable notices, navigation and observing share and edit operations.
     */
    @Inject lateinit var playbackTracker: PlaylistDetailsView
    @Inject lateinit var facade: PlayerFacade
    @Inject lateinit var player: PlaybackManagerWrapper
    @Inject lateinit var shareHelper: PlaybackManagerWrapper
    @Inject lateinit var networkState: ConnectivityMonitor
    @Inject lateinit var contextMenu: PopupMenuManager
    @Inject lateinit var mediaPlayback: PlaybackManagerWrapper
    @Inject lateinit var analytics: AnalyticsTracker

    /**
     * Both collectors use flowWithLifecycle with its default STARTED state, so rendering stops
     * while the fragment is stopped and resumes on return. LoadData is sent once per fragment
     * creation, not on each view recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect { dispatchViewState(it) }
        }
        lifecycleScope.launch {
            viewModel.getEventFlow().flowWithLifecycle(lifecycle).collect { dispatchViewEvent(it) }
        }
        viewModel.processEvent(Action.LoadData)
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume so neither listener outlives the visible phase or holds on to a
        // destroyed binding.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        facade.onItemDeselected(playerStateListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        facade.onItemSelected(playerStateListener)
    }

    /**
     * Views are wired before the first state can be rendered, because the collectors only run once
     * the lifecycle reaches STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        contextMenu.setListener(menuListener)
    }

    override fun renderContent() = hideLoading()

    /**
     * Stops both loading indicators: the swipe-to-refresh spinner and the full loading view.
     */
    fun hideLoading() {
        val b = binding
        b.swipeRefreshLayout.isRefreshing = false
        b.viewLoading.isVisible = false
    }

    // Fades the navbar in as the app bar collapses
    private fun onAppBarOffset(barLayout: AppBarLayout, offset: Int) {
        // Offset runs from 0 when expanded to minus the scroll range when collapsed; with a range
        // of 300 and an offset of -150 the alpha is 0.5, and at -300 it is 1.
        val alpha = abs(offset).toFloat() / barLayout.totalScrollRange
        binding.navbar.alpha = alpha
    }

    /**
     * Every button either sends an Action or opens a dialog or menu that may send one later.
     */
    private fun setupView() {
        val b = binding
        b.buttonBack.setOnClickListener { onBackRequested() }
        b.navbar.setBackListener { onBackRequested() }
        b.swipeRefreshLayout.setOnRefreshListener { viewModel.processEvent(Action.RefreshTracks) }
        b.buttonShare.setOnClickListener { viewModel.processEvent(Action.SharePlaylist) }
        b.buttonDownload.setDownloadListener { viewModel.processEvent(Action.Download) }
        // Removing and retrying go through confirmation dialogs first; only a plain download is
        // sent directly.
        b.buttonDownload.setRemoveDownloadListener { confirmRemoveDownload() }
        b.buttonDownload.setRetryDownloadListener { confirmRetryDownload() }
        b.buttonEdit.setOnClickListener { viewModel.processEvent(Action.EditPlaylist) }
        b.buttonMoreOptions.setOnClickListener { showMoreMenu(it) }
        // Play and shuffle send the same action, differing only in the shuffle flag, which comes
        // back in Event.PlayContainer.
        b.buttonPlay.setOnClickListener { viewModel.processEvent(Action.Play(false)) }
        b.buttonShuffle.setOnClickListener { viewModel.processEvent(Action.Play(true)) }
        b.buttonSave.setOnClickListener { viewModel.processEvent(Action.SaveShared) }
        val manager = LinearLayoutManager(requireContext())
        b.recyclerView.run {
            layoutManager = manager
            // With no item animator, replacing the list in renderPlaylist causes no change
            // animations.
            itemAnimator = null
            adapter = trackAdapter
            addItemDecoration(MarginItemDecoration(R.dimen.spacing_32))
        }
        // Reaching the footer asks for the next page; the view model answers with
        // ShowTracksLoading and HideTracksLoading events that toggle footerEnabled.
        trackAdapter.footerListener = object : FooterListAdapter.FooterListener {
            override fun onFooterReached() {
                viewModel.processEvent(Action.LoadMoreTracks)
            }
        }
    }

    /**
     * Initial renders nothing, so the screen stays as it was inflated until Loading or Loaded
     * arrives.
     */
    private fun dispatchViewState(sv: State) {
        when (sv) {
            is State.Initial -> Unit
            is State.Loading -> showLoadingIndicator()
            is State.Loaded -> renderPlaylist(sv)
            is State.UnexpectedError -> showServerErrorState()
            is State.NetworkError -> handleNoConnectionErrorState()
        }
    }

    /**
     * Redraws the whole header and list from one Loaded state; it is called again for each new
     * page and refresh.
     */
    private fun renderPlaylist(sv: State.Loaded) {
        val b = binding
        clearState()
        hideLoading()
        val playlist = sv.playlist
        val tracks = sv.tracks
        // Up to four distinct cover URLs are taken in track order; tracks without an image are
        // skipped, and null tracks give no covers.
        b.imageArtwork.setCoverUrlList(
            (tracks ?: emptyList()).mapNotNull { it.track.imageUrl }.distinct().take(4)
        )
        val loggedIn = facade.isLoggedIn()
        // isInvisible keeps the share button's layout space, unlike the isVisible calls used for
        // the other buttons.
        b.buttonShare.isInvisible = !(loggedIn && !isShared)
        b.buttonDownload.status = computeDownloadStatus(tracks)
        // With tracks still null the button shows, unless shared; once tracks arrive it shows only
        // if at least one is unlocked.
        b.buttonDownload.isVisible = (tracks?.any { !it.isLocked } ?: true) && !isShared
        b.buttonEdit.isVisible = facade.isLoggedIn() && !isShared
        b.buttonMoreOptions.isVisible = !isShared
        b.navbar.setTitles(playlist.name)
        b.textPlaylistName.text = playlist.name
        val songCount =
            resources.getQuantityString(R.plurals.songs, playlist.tracksCount, playlist.tracksCount)
        // A duration of zero leaves only the plural song count; otherwise the formatted duration
        // is appended after a bar.
        b.textPlaylistInfo.text =
            if (playlist.durationSeconds != 0) "$songCount | ${formatDuration(playlist.durationSeconds)}" else songCount
        // Empty track lists also give false, because all on an empty list is true.
        val canPlay = !isShared && tracks != null && !tracks.all { it.isLocked }
        b.buttonPlay.isVisible = canPlay
        b.buttonShuffle.isVisible = canPlay
        b.buttonSave.isVisible = isShared
        val layoutManager = b.recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Keeps the scroll position when a further page of tracks arrives
        val restorePosition =
            trackAdapter.footerEnabled && sv.tracks?.size != trackAdapter.entityCount
        trackAdapter.setItems(tracks ?: emptyList())
        if (restorePosition) {
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, 0)
        }
    }

    /**
     * Events are one-shot reactions, unlike State, which describes the whole screen.
     */
    private fun dispatchViewEvent(event: Event) {
        when (event) {
            // footerEnabled also feeds the scroll-restore check in renderPlaylist.
            Event.ShowTracksLoading -> trackAdapter.footerEnabled = true
            Event.HideTracksLoading -> trackAdapter.footerEnabled = false
            Event.ShowActionLoading -> binding.viewLoading.visibility = View.VISIBLE
            Event.HideActionLoading -> binding.viewLoading.visibility = View.GONE
            Event.NetworkError -> dialogs.showOfflineNotice(parentFragmentManager)
            Event.UnexpectedError -> dialogs.showErrorDialog(parentFragmentManager)
            Event.UnreachableSdCardSelected ->
                dialogs.showSdCardError(parentFragmentManager) {}
            Event.StorageTransferInProgress ->
                ConfirmationDialog.createInfo(
                    getString(R.string.transferring),
                    getString(R.string.transferring_subtitle)
                ).show(parentFragmentManager, FragmentTags.of(ConfirmationDialog::class))
            Event.Close -> onBackRequested()
            is Event.ConfirmRetryDownload ->
                dialogs.showRetryDialog(parentFragmentManager, {}) {
                    viewModel.processEvent(Action.ConfirmRetryFailedDownload(event.track))
                }
            is Event.NotEnoughSpace ->
                ConfirmationDialog.createInfo(
                    getString(R.string.error),
                    getString(R.string.not_enough_space_error, event.requiredSpace)
                ).show(parentFragmentManager, FragmentTags.of(ConfirmationDialog::class.java))
            is Event.SharePlaylist ->
                playbackTracker.observeOperation(event.shareable, {}, { showShareError(it) })
            is Event.EditPlaylist -> openEditor(event.details)
            is Event.AddToPlaylist -> playbackTracker.showTracks(event.details.tracks)
            is Event.PlayNext -> playPlaylistNext(event.container)
            is Event.PlayLast -> addPlaylistToQueue(event.container)
            is Event.PlayContainer -> startPlayback(event.container, event.shouldShuffle, event.startIndex)
        }
    }

    /**
     * A null track on Share, AddToPlaylist, PlayNext or PlayLast means the playlist-level item
     * from showMoreMenu; a non-null track comes from showTrackMenu.
     */
    private fun handleEvent(event: MenuAction) {
        when (event) {
            is MenuAction.Share -> {
                val track = event.track
                if (track != null) {
                    shareTrack(track)
                } else {
                    viewModel.processEvent(Action.SharePlaylist)
                }
            }
            MenuAction.Download -> viewModel.processEvent(Action.Download)
            MenuAction.RemoveDownload -> viewModel.processEvent(Action.RemoveDownload)
            MenuAction.EditPlaylist -> viewModel.processEvent(Action.EditPlaylist)
            MenuAction.Delete -> confirmDeletePlaylist()
            is MenuAction.AddToPlaylist -> {
                val track = event.track
                if (track != null) {
                    addTrackToPlaylist(track)
                } else {
                    addPlaylistToPlaylist()
                }
            }
            is MenuAction.GoToArtist -> {
                // A GoToArtist item without a track is ignored.
                val track = event.track
                if (track != null) {
                    playbackTracker.showPlaylistEdited(track.artistId, track.artistName)
                }
            }
            is MenuAction.GoToShow -> playbackTracker.showPlaylistError(event.containerId)
            is MenuAction.DeleteFromPlaylist ->
                viewModel.processEvent(Action.DeleteTrack(event.track, event.index))
            is MenuAction.PlayNext -> {
                val track = event.track
                if (track != null) {
                    playTrackNext(track)
                } else {
                    viewModel.processEvent(Action.PlayNext)
                }
            }
            is MenuAction.PlayLast -> {
                val track = event.track
                if (track != null) {
                    addTrackToQueue(track)
                } else {
                    viewModel.processEvent(Action.PlayLast)
                }
            }
            else -> Unit
        }
    }

    /**
     * Adding requires login first and then a connection; each failing check shows its own notice
     * and stops.
     */
    private fun addPlaylistToPlaylist() {
        if (!facade.isLoggedIn()) {
            dialogs.showOfflineNotice(parentFragmentManager)
            return
        }
        if (!networkState.isOnline()) {
            playbackTracker.showUnavailable(false)
            return
        }
        viewModel.processEvent(Action.AddAllTracksToPlaylist)
    }

    private fun addTrackToPlaylist(track: Track) {
        if (!facade.isLoggedIn()) {
            dialogs.showOfflineNotice(parentFragmentManager)
            return
        }
        if (!networkState.isOnline()) {
            playbackTracker.showUnavailable(false)
            return
        }
        playbackTracker.showTrack(track)
    }

    /**
     * Sharing a track checks login only, not connectivity.
     */
    private fun shareTrack(track: Track) {
        if (!facade.isLoggedIn()) {
            dialogs.showOfflineNotice(parentFragmentManager)
            return
        }
        playbackTracker.observeAction(track, {}, { onShareTrackFailed(it) })
    }

    private fun onShareTrackFailed(e: Throwable) {
        dialogs.showErrorDialog(parentFragmentManager)
        Logger.error(e, "Failed to share track")
    }

    private fun showShareError(e: Throwable) {
        Logger.error(e, "Failed to share playlist, id $playlistId")
        dialogs.showErrorDialog(parentFragmentManager)
    }

    private fun openEditor(playlist: Playlist) {
        // After an edit, LoadData reloads the playlist details and RefreshTracks reloads the track
        // list, in that order.
        playbackTracker.observeEdit(playlist) {
            viewModel.processEvent(Action.LoadData)
            viewModel.processEvent(Action.RefreshTracks)
        }
    }

    /**
     * A null index means playback from the top: it is reported as Play and starts at 0; a given
     * index is reported as Track.
     */
    private fun play(container: MediaContainer, trackIndex: Int?) {
        val type = if (trackIndex == null) {
            PlaylistStartSource.Play
        } else {
            PlaylistStartSource.Track
        }
        analytics.trackStartedFrom(type)
        // Shuffle is turned off before an ordered start so a previous shuffle session does not
        // carry over.
        player.setShuffle(false)
        mediaPlayback.createPlayContainerCommand(container, trackIndex ?: 0, path = session.pathData().label())
    }

    private fun startPlayback(container: MediaContainer, shuffle: Boolean, trackIndex: Int?) {
        if (shuffle) {
            shuffle(container)
        } else {
            play(container, trackIndex)
        }
    }

    private fun shuffle(container: MediaContainer) {
        // No start index is passed, so the default of createPlayContainerCommand applies.
        analytics.trackStartedFrom(PlaylistStartSource.Shuffle)
        // Shuffle is applied in onPlay, after the container has begun playing, not before.
        mediaPlayback.createPlayContainerCommand(container, path = session.pathData().label(), onPlay = { player.setShuffle(true) })
    }

    private fun PathData.label(): String {
        // Null parts are skipped, e.g. tab "Home", section "Mine", no page, page section "Top"
        // gives "Home - Mine - Top".
        val builder = StringBuilder(tab)
        section?.let { builder.append(" - $it") }
        page?.let { builder.append(" - $it") }
        pageSection?.let { builder.append(" - $it") }
        return builder.toString()
    }

    private fun addTrackToQueue(track: Track) {
        // The queue helpers pass the current path label as the source; the first argument to
        // showQueueMessage is true for play-next and false for play-last.
        shareHelper.playLastTrack(track, session.pathData().label())
        CustomSnackbar.showQueueMessage(false, QueueItemType.TRACK, binding.root)
    }

    private fun addPlaylistToQueue(container: MediaContainer) {
        shareHelper.playLastContainer(container, session.pathData().label())
        CustomSnackbar.showQueueMessage(false, QueueItemType.PLAYLIST, binding.root)
    }

    private fun playTrackNext(track: Track) {
        shareHelper.playNextTrack(track, session.pathData().label())
        CustomSnackbar.showQueueMessage(true, QueueItemType.TRACK, binding.root)
    }

    private fun playPlaylistNext(container: MediaContainer) {
        shareHelper.playNextContainer(container, session.pathData().label())
        CustomSnackbar.showQueueMessage(true, QueueItemType.PLAYLIST, binding.root)
    }

    private fun confirmRetryDownload() {
        // The first callback removes the existing download, and the second starts the download
        // again.
        dialogs.showRetryDialog(
            parentFragmentManager,
            { viewModel.processEvent(Action.RemoveDownload) },
            { viewModel.processEvent(Action.Download) }
        )
    }

    /**
     * Builds the row menu from login, shared and locked state: deleting needs a logged-in,
     * non-shared view; sharing and adding need login and an unlocked track; queueing needs an
     * unlocked track; artist and show links are always offered.
     */
    private fun showTrackMenu(item: PlaylistTrackData, view: View) {
        val authenticatedSession = facade.isLoggedIn()
        val track = item.track
        contextMenu.show(view, buildList {
            if (authenticatedSession && !isShared) {
                add(MenuAction.DeleteFromPlaylist(track, item.index))
                add(Separator)
            }
            if (authenticatedSession && !item.isLocked) {
                add(MenuAction.Share(track = track))
                add(MenuAction.AddToPlaylist(track = track))
                add(Separator)
            }
            if (!item.isLocked) {
                add(MenuAction.PlayNext(track))
                add(MenuAction.PlayLast(track))
                add(Separator)
            }
            add(MenuAction.GoToArtist(track))
            add(MenuAction.GoToShow(track.containerId))
        })
    }

    /**
     * The downloaded flag is read from the download button, so the menu reflects the last rendered
     * state. For example, a logged-out user with a completed download sees only RemoveDownload, a
     * separator, PlayNext and PlayLast.
     */
    private fun showMoreMenu(attachedView: View) {
        val b = binding
        val authenticatedSession = facade.isLoggedIn()
        val downloaded = b.buttonDownload.status == DownloadActionButton.Status2.Completed
        contextMenu.show(attachedView, buildList {
            if (authenticatedSession || !downloaded) {
                add(MenuAction.Delete)
                add(MenuAction.EditPlaylist)
                add(Separator)
            }
            if (authenticatedSession || !downloaded) {
                add(MenuAction.Share())
            }
            if (downloaded) {
                add(MenuAction.RemoveDownload)
            }
            if (!downloaded && authenticatedSession) {
                add(MenuAction.Download)
            }
            if (authenticatedSession || !downloaded) {
                add(MenuAction.AddToPlaylist())
            }
            add(Separator)
            add(MenuAction.PlayNext())
            add(MenuAction.PlayLast())
        })
    }

    /**
     * The full loading view is skipped during a swipe refresh, so only one spinner shows.
     */
    private fun showLoadingIndicator() {
        val b = binding
        clearState()
        if (!b.swipeRefreshLayout.isRefreshing) {
            b.viewLoading.isVisible = true
        }
    }

    // Status 2 is an ongoing download; 8 and 16 count as finished, 16 alone as failed
    private fun computeDownloadStatus(tracks: List<PlaylistTrackData>?): DownloadActionButton.Status2 {
        // Null tracks mean nothing is loaded yet, so the button shows no status.
        if (tracks == null) return DownloadActionButton.Status2.None
        val tracksStatus = tracks.map { it.trackInfo }
        return when {
            // Any ongoing track makes the whole playlist in progress. With 10 tracks, one ongoing
            // and 3 finished or failed, progress is 100 * 3 / 10 = 30; multiplying first keeps the
            // integer division from giving 0.
            tracksStatus.any { it.status == 2 } -> {
                val completedTracks =
                    tracksStatus.count { it.status == 8 || it.status == 16 }
                DownloadActionButton.Status2.InProgress(
                    100 * completedTracks / tracksStatus.size
                )
            }
            tracksStatus.all { it.status == 16 } -> DownloadActionButton.Status2.Error
            // A mix of finished and failed tracks counts as Completed; only an all-failed list
            // gives Error.
            tracksStatus.all { it.status == 8 || it.status == 16 } -> DownloadActionButton.Status2.Completed
            else -> DownloadActionButton.Status2.None
        }
    }

    private fun confirmRemoveDownload() {
        // Removal is only sent after the user confirms.
        ConfirmationDialog.createConfirmation(
            getString(R.string.remove_this_download),
            getString(R.string.no_longer_able_to_play_offline),
            getString(R.string.remove)
        ) { viewModel.processEvent(Action.RemoveDownload) }
            .show(parentFragmentManager, FragmentTags.of(ConfirmationDialog::class.java))
    }

    private fun confirmDeletePlaylist() {
        val fragmentManager = parentFragmentManager
        ConfirmationDialog.createConfirmation(
            getString(R.string.delete_playlist),
            getString(R.string.delete_playlist_question, binding.textPlaylistName.text),
            getString(R.string.delete)
        ) { viewModel.processEvent(Action.DeletePlaylist) }
            .show(fragmentManager, FragmentTags.of(ConfirmationDialog::class.java))
    }

    companion object {
        private const val PLAYLIST_ID_KEY = "EXTRA_PLAYLIST_ID"
        private const val OPENED_FROM_SECTION_KEY = "EXTRA_OPENED_FROM_SECTION"
        private const val IS_SHARED_KEY = "EXTRA_IS_SHARED"

        /**
         * The only place the argument keys are written; isShared defaults to false for normal
         * playlists.
         */
        fun newInstance(
            playlistId: String,
            openedFromSection: String?,
            isShared: Boolean = false
        ): Fragment = PlaylistDetailsFragment().apply {
            arguments = bundleOf(
                PLAYLIST_ID_KEY to playlistId,
                OPENED_FROM_SECTION_KEY to openedFromSection,
                IS_SHARED_KEY to isShared
            )
        }
    }
}
