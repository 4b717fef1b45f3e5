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
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import content.ContentType
import contextmenu.ContextMenu
import contextmenu.ContextMenuSeparator
import app.menu.MenuAction
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.binding.PlaylistDetailsFragmentBinding
import app.ui.decoration.MarginItemDecoration
import dialog.Dialogs
import dialog.MessageDialog
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import app.catalog.Playlist
import app.catalog.Track
import tags.FragmentTags
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.livephish.views.DownloadActionButton
import net.bravatec.multiband.R
import app.navigation.path.PathData
import player.PlayerController
import app.playlist4.PlaylistDetailsViewModel.Action
import app.playlist4.PlaylistDetailsViewModel.Event
import app.playlist4.PlaylistDetailsViewModel.ViewState
import queue.QueueManager
import services.PlaybackController
import services.SessionStateListener
import services.UserSession
import snackbar.QueueSnackbar
import app.subscription.SubscriptionGate
import tracking.TrackingEvent
import app.playlist.di.PlaylistTrackData
import app.playlist.di.PlaylistTrackListener
import app.playlist.di.PlaylistTracksAdapter
import util.formatDuration

@AndroidEntryPoint
class PlaylistDetailsFragment :
    BaseFragment<PlaylistDetailsFragmentBinding>(PlaylistDetailsFragmentBinding::inflate) {
    private val playlistId: String by lazy {
        // Fails fast when the fragment was built without an id; requireArguments itself throws
        // when there are no arguments at all.
        requireArguments().getString(PLAYLIST_ID_KEY)
            ?: throw IllegalArgumentException("Missing playlist id")
    }
    val openedFromSection: String? by lazy { requireArguments().getString(OPENED_FROM_SECTION_KEY) }
    private val isShared by lazy { requireArguments().getBoolean(IS_SHARED_KEY) }

    /**
     * The factory receives the id and shared flag read from the arguments, so they are resolved on
     * first access of the view model.
     */
    private val viewModel: PlaylistDetailsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<PlaylistDetailsViewModel.Factory> { factory ->
                factory.create(playlistId, isShared)
            }
        }
    )

    private val trackActionListener = object : PlaylistTrackListener {
        override fun onTrackClicked(item: PlaylistTrackData) {
            // A track at status 8 plays without login; any other status needs a session. The login
            // check runs before the shared/network check, and locked tracks are stopped last.
            if (item.downloadInfo.status != 8 && !session.isLoggedIn()) {
                dialogs.showLoginRequired(parentFragmentManager)
                return
            }
            if (isShared && !networkState.isAvailable()) {
                playbackTracker.showUnavailable()
                return
            }
            if (item.isLocked) {
                playbackTracker.showLockedTrack(isShared)
            } else {
                viewModel.onAction(Action.PlayTrack(item.position))
            }
        }

        override fun onTrackSelected(track: Track) = viewModel.onAction(Action.SelectTrack(track))

        override fun onMoreClicked(item: PlaylistTrackData, view: View) = showTrackMenu(item, view)

        override fun onRemoveClicked(item: PlaylistTrackData) =
            viewModel.onAction(Action.RemoveTrack(item.track, item.position))
    }

    private val trackAdapter: PlaylistTracksAdapter by lazy { PlaylistTracksAdapter(trackActionListener) }

    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { barLayout, offset ->
            onAppBarOffset(barLayout, offset)
        }

    private val playerStateListener = object : SessionStateListener {
        // Reveals share and edit when a login happens while this screen is resumed, unless the
        // playlist is shared.
        override fun onLoggedIn() {
            val b = binding
            b.shareButton.isVisible = !isShared
            b.editButton.isVisible = !isShared
        }
    }

    private val menuListener = ContextMenu.OnItemClickListener { handleEvent(it) }

    @Inject lateinit var dialogs: Dialogs
    @Inject lateinit var playbackTracker: AndroidResourcesModule
    @Inject lateinit var session: UserSession
    @Inject lateinit var player: PlayerController
    @Inject lateinit var shareHelper: QueueManager
    @Inject lateinit var networkState: SubscriptionGate
    @Inject lateinit var contextMenu: ContextMenu
    @Inject lateinit var mediaPlayback: PlaybackController
    @Inject lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting below STARTED, so the binding is touched only
            // while the view exists.
            viewModel.state.flowWithLifecycle(lifecycle).collect { dispatchViewState(it) }
        }
        lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(lifecycle).collect { dispatchViewEvent(it) }
        }
        // Sent once per fragment creation, including after recreation; the collectors above are
        // already running to receive its results.
        viewModel.onAction(Action.Load)
    }

    override fun onPause() {
        super.onPause()
        binding.appBar.removeOnOffsetChangedListener(offsetChangedListener)
        session.removeListener(playerStateListener)
    }

    override fun onResume() {
        super.onResume()
        // Listeners are held only while resumed; each add here is paired with a remove in onPause,
        // so a resume never registers one twice.
        binding.appBar.addOnOffsetChangedListener(offsetChangedListener)
        session.addListener(playerStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        contextMenu.setOnItemClickListener(menuListener)
    }

    override fun hideLoading() {
        val b = binding
        b.swipeRefresh.isRefreshing = false
        b.progress.isVisible = false
    }

    // Fades the navbar in as the app bar collapses
    private fun onAppBarOffset(barLayout: AppBarLayout, offset: Int) {
        // offset is zero or negative while collapsing, so abs() maps it onto 0..totalScrollRange,
        // e.g. offset -150 with a range of 300 gives alpha 0.5.
        val alpha = abs(offset).toFloat() / barLayout.totalScrollRange
        binding.navbar.alpha = alpha
    }

    private fun setupView() {
        val b = binding
        b.backButton.setOnClickListener { navigateBack() }
        b.navbar.setBackListener { navigateBack() }
        b.swipeRefresh.setOnRefreshListener { viewModel.onAction(Action.Refresh) }
        b.shareButton.setOnClickListener { viewModel.onAction(Action.SharePlaylist) }
        b.downloadButton.setDownloadListener { viewModel.onAction(Action.Download) }
        b.downloadButton.setRemoveDownloadListener { confirmRemoveDownload() }
        b.downloadButton.setRetryDownloadListener { confirmRetryDownload() }
        b.editButton.setOnClickListener { viewModel.onAction(Action.Edit) }
        b.moreButton.setOnClickListener { showMoreMenu(it) }
        b.playButton.setOnClickListener { viewModel.onAction(Action.Play(false)) }
        b.shuffleButton.setOnClickListener { viewModel.onAction(Action.Play(true)) }
        b.saveButton.setOnClickListener { viewModel.onAction(Action.SaveShared) }
        val manager = LinearLayoutManager(requireContext())
        b.tracksList.run {
            // Item animations are off, so setItems swaps rows without animating them.
            layoutManager = manager
            itemAnimator = null
            adapter = trackAdapter
            addItemDecoration(MarginItemDecoration(R.dimen.spacing_32))
        }
        // Further pages are requested by the adapter; the view model answers with page loading
        // events and a new Content state.
        trackAdapter.setOnLoadMoreListener { viewModel.onAction(Action.LoadNextPage) }
    }

    private fun dispatchViewState(sv: ViewState) {
        when (sv) {
            is ViewState.Idle -> Unit
            is ViewState.Loading -> showLoadingIndicator()
            is ViewState.Content -> renderPlaylist(sv)
            is ViewState.Error -> showErrorState()
            is ViewState.NoConnection -> showOfflineState()
        }
    }

    private fun renderPlaylist(sv: ViewState.Content) {
        val b = binding
        hideStateViews()
        hideLoading()
        val playlist = sv.playlist
        val tracks = sv.tracks
        b.coverImage.setCoverUrlList(
            (tracks ?: emptyList()).mapNotNull { it.track.imageUrl }.distinct().take(4)
        )
        val loggedIn = session.isLoggedIn()
        // isInvisible keeps the share button's space in the layout, unlike the edit and more
        // buttons, which are removed with isVisible.
        b.shareButton.isInvisible = !(loggedIn && !isShared)
        b.downloadButton.updateStatus(computeDownloadStatus(tracks))
        // A null track list leaves the button visible; a list whose tracks are all locked hides
        // it.
        b.downloadButton.isVisible = (tracks?.any { !it.isLocked } ?: true) && !isShared
        b.editButton.isVisible = session.isLoggedIn() && !isShared
        b.moreButton.isVisible = !isShared
        b.navbar.showTitle(playlist.title)
        b.title.text = playlist.title
        val songCount =
            resources.getQuantityString(R.plurals.songs, playlist.trackCount, playlist.trackCount)
        b.subtitle.text =
            if (playlist.duration != 0) "$songCount | ${formatDuration(playlist.duration)}" else songCount
        // An empty list also disables play, since `all` is true on an empty list.
        val canPlay = !isShared && tracks != null && !tracks.all { it.isLocked }
        b.playButton.isVisible = canPlay
        b.shuffleButton.isVisible = canPlay
        b.saveButton.isVisible = isShared
        val layoutManager = b.tracksList.layoutManager as LinearLayoutManager
        // Captured before setItems replaces the items, so it still points at the row the user was
        // looking at.
        val firstVisiblePosition = layoutManager.B2()
        // Keeps the scroll position when a further page of tracks arrives
        val restorePosition =
            trackAdapter.isLoadingMore() && sv.tracks?.size != trackAdapter.trackCount()
        trackAdapter.setItems(tracks ?: emptyList())
        if (restorePosition) {
            layoutManager.scrollToPositionWithOffset(firstVisiblePosition, 0)
        }
    }

    private fun dispatchViewEvent(event: Event) {
        when (event) {
            Event.ShowPageLoading -> trackAdapter.setLoadingMore(true)
            Event.HidePageLoading -> trackAdapter.setLoadingMore(false)
            Event.ShowProgress -> binding.progress.visibility = View.VISIBLE
            Event.HideProgress -> binding.progress.visibility = View.GONE
            Event.LoginRequired -> dialogs.showLoginRequired(parentFragmentManager)
            Event.ShowError -> dialogs.showError(parentFragmentManager)
            Event.PremiumRequired ->
                dialogs.showPremiumRequired(parentFragmentManager) { playbackTracker.openUpgrade() }
            Event.Transferring ->
                MessageDialog.newInfo(
                    getString(R.string.transferring),
                    getString(R.string.transferring_subtitle)
                ).show(parentFragmentManager, FragmentTags.of(MessageDialog::class))
            Event.Close -> navigateBack()
            is Event.RequestConfirmation ->
                dialogs.showConfirmation(parentFragmentManager, event.item.title) {
                    viewModel.onAction(Action.Confirm(event.item))
                }
            is Event.NotEnoughSpace ->
                MessageDialog.newInfo(
                    getString(R.string.error),
                    getString(R.string.not_enough_space_error, event.requiredSpace)
                ).show(parentFragmentManager, FragmentTags.of(MessageDialog::class.java))
            is Event.SharePlaylist ->
                playbackTracker.sharePlaylist(event.playlist, {}, { showShareError(it) })
            is Event.OpenEditor -> openEditor(event.playlist)
            is Event.OpenPlaylist -> playbackTracker.openPlaylist(event.playlist.id)
            is Event.PlayNext -> playPlaylistNext(event.container)
            is Event.AddToQueue -> addPlaylistToQueue(event.container)
            is Event.Play -> startPlayback(event.container, event.shuffle, event.trackIndex)
        }
    }

    private fun handleEvent(event: MenuAction) {
        when (event) {
            is MenuAction.Share -> {
                val track = event.track
                if (track != null) {
                    shareTrack(track)
                } else {
                    viewModel.onAction(Action.SharePlaylist)
                }
            }
            MenuAction.Download -> viewModel.onAction(Action.Download)
            MenuAction.RemoveDownload -> viewModel.onAction(Action.RemoveDownload)
            MenuAction.Edit -> viewModel.onAction(Action.Edit)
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
                // With no track there is nothing to open, so the action is ignored.
                val track = event.track
                if (track != null) {
                    playbackTracker.openArtist(track.artistId, track.artistName)
                }
            }
            is MenuAction.GoToShow -> playbackTracker.openShow(event.show)
            is MenuAction.RemoveFromPlaylist ->
                viewModel.onAction(Action.RemoveTrack(event.track, event.position))
            is MenuAction.PlayNext -> {
                val track = event.track
                if (track != null) {
                    playTrackNext(track)
                } else {
                    viewModel.onAction(Action.PlayNextAll)
                }
            }
            is MenuAction.AddToQueue -> {
                val track = event.track
                if (track != null) {
                    addTrackToQueue(track)
                } else {
                    viewModel.onAction(Action.AddAllToQueue)
                }
            }
            else -> Unit
        }
    }

    private fun addPlaylistToPlaylist() {
        // Login is checked before network, so a logged-out user sees the login prompt even when
        // offline.
        if (!session.isLoggedIn()) {
            dialogs.showLoginRequired(parentFragmentManager)
            return
        }
        if (!networkState.isAvailable()) {
            playbackTracker.showUnavailable()
            return
        }
        viewModel.onAction(Action.AddAllToPlaylist)
    }

    private fun addTrackToPlaylist(track: Track) {
        if (!session.isLoggedIn()) {
            dialogs.showLoginRequired(parentFragmentManager)
            return
        }
        if (!networkState.isAvailable()) {
            playbackTracker.showUnavailable()
            return
        }
        playbackTracker.addToPlaylist(track)
    }

    private fun shareTrack(track: Track) {
        // Only the session is checked here; no network check precedes sharing a track.
        if (!session.isLoggedIn()) {
            dialogs.showLoginRequired(parentFragmentManager)
            return
        }
        playbackTracker.shareTrack(track, {}, { onShareTrackFailed(it) })
    }

    private fun onShareTrackFailed(e: Throwable) {
        dialogs.showError(parentFragmentManager)
        Logger.error(e, "Failed to share track")
    }

    private fun showShareError(e: Throwable) {
        Logger.error(e, "Failed to share playlist, id $playlistId")
        dialogs.showError(parentFragmentManager)
    }

    private fun openEditor(playlist: Playlist) {
        playbackTracker.openEditor(playlist) {
            // After the editor closes, both a load and a refresh are sent so the edited playlist
            // is shown again.
            viewModel.onAction(Action.Load)
            viewModel.onAction(Action.Refresh)
        }
    }

    private fun play(container: MediaContainer, trackIndex: Int?) {
        val type = if (trackIndex == null) {
            TrackingEvent.Playback.Type.Play
        } else {
            TrackingEvent.Playback.Type.Track
        }
        analytics.trackPlayback(type)
        // Plain play always turns shuffle off, so playback follows list order even after an
        // earlier shuffle.
        player.setShuffleEnabled(false)
        mediaPlayback.play(container, trackIndex)
    }

    private fun startPlayback(container: MediaContainer, shuffle: Boolean, trackIndex: Int?) {
        if (shuffle) {
            shuffle(container)
        } else {
            play(container, trackIndex)
        }
    }

    private fun shuffle(container: MediaContainer) {
        analytics.trackPlayback(TrackingEvent.Playback.Type.Shuffle)
        // Shuffle is applied in onStarted, after the container has begun playing, not before.
        mediaPlayback.play(container, onStarted = { player.shuffle() })
    }

    private fun PathData.label(): String {
        // Null parts are skipped, e.g. screen "Home", section "Mine", no subsection, detail "Top"
        // gives "Home - Mine - Top".
        val builder = StringBuilder(screen)
        section?.let { builder.append(" - $it") }
        subsection?.let { builder.append(" - $it") }
        detail?.let { builder.append(" - $it") }
        return builder.toString()
    }

    private fun addTrackToQueue(track: Track) {
        shareHelper.addToQueue(track, pathFinder.currentPath().label())
        QueueSnackbar.show(false, ContentType.TRACK, binding.root)
    }

    private fun addPlaylistToQueue(container: MediaContainer) {
        shareHelper.addToQueue(container, pathFinder.currentPath().label())
        QueueSnackbar.show(false, ContentType.PLAYLIST, binding.root)
    }

    private fun playTrackNext(track: Track) {
        shareHelper.playNext(track, pathFinder.currentPath().label())
        QueueSnackbar.show(true, ContentType.TRACK, binding.root)
    }

    private fun playPlaylistNext(container: MediaContainer) {
        shareHelper.playNext(container, pathFinder.currentPath().label())
        QueueSnackbar.show(true, ContentType.PLAYLIST, binding.root)
    }

    private fun confirmRetryDownload() {
        // The first callback removes the failed download, the second starts it again.
        dialogs.showDownloadFailed(
            parentFragmentManager,
            { viewModel.onAction(Action.RemoveDownload) },
            { viewModel.onAction(Action.Download) }
        )
    }

    private fun showTrackMenu(a: PlaylistTrackData, view: View) {
        val authenticatedSession = session.isLoggedIn()
        val track = a.track
        contextMenu.show(view, buildList {
            // Removal is offered only to a logged-in user on a playlist that is not shared.
            if (authenticatedSession && !isShared) {
                add(MenuAction.RemoveFromPlaylist(track, a.position))
                add(ContextMenuSeparator)
            }
            // Locked tracks get neither share, add-to-playlist nor queue entries; artist and show
            // links are always offered.
            if (authenticatedSession && !a.isLocked) {
                add(MenuAction.Share(track = track))
                add(MenuAction.AddToPlaylist(track = track))
                add(ContextMenuSeparator)
            }
            if (!a.isLocked) {
                add(MenuAction.PlayNext(track))
                add(MenuAction.AddToQueue(track))
                add(ContextMenuSeparator)
            }
            add(MenuAction.GoToArtist(track))
            add(MenuAction.GoToShow(track.show))
        })
    }

    private fun showMoreMenu(attachedView: View) {
        val b = binding
        val authenticatedSession = session.isLoggedIn()
        // The menu reads the status last shown on the button, so it reflects the latest rendered
        // state.
        val downloaded = b.downloadButton.status == DownloadActionButton.Status.Completed
        contextMenu.show(attachedView, buildList {
            // Delete, edit, share and add-to-playlist are hidden only when the user is logged out
            // and the playlist is downloaded.
            if (authenticatedSession || !downloaded) {
                add(MenuAction.Delete)
                add(MenuAction.Edit)
                add(ContextMenuSeparator)
            }
            if (authenticatedSession || !downloaded) {
                add(MenuAction.Share())
            }
            if (downloaded) {
                add(MenuAction.RemoveDownload)
            }
            // Downloading needs a session and is offered only when not yet fully downloaded;
            // play-next and add-to-queue entries are always present.
            if (!downloaded && authenticatedSession) {
                add(MenuAction.Download)
            }
            if (authenticatedSession || !downloaded) {
                add(MenuAction.AddToPlaylist())
            }
            add(ContextMenuSeparator)
            add(MenuAction.PlayNext())
            add(MenuAction.AddToQueue())
        })
    }

    private fun showLoadingIndicator() {
        val b = binding
        hideStateViews()
        // A pull-to-refresh already shows its own spinner, so the progress view is added only for
        // other loads.
        if (!b.swipeRefresh.isRefreshing) {
            b.progress.isVisible = true
        }
    }

    // Status 2 is an ongoing download; 8 and 16 count as finished, 16 alone as failed
    private fun computeDownloadStatus(tracks: List<PlaylistTrackData>?): DownloadActionButton.Status {
        if (tracks == null) return DownloadActionButton.Status.Idle
        val tracksStatus = tracks.map { it.downloadInfo }
        return when {
            // Any track still at 2 makes the whole button InProgress. The percent counts finished
            // and failed tracks alike, e.g. 5 tracks with one at 2, three at 8 and one at 16 give
            // 100 * 4 / 5 = 80. The list is never empty here, so the division is by at least one.
            tracksStatus.any { it.status == 2 } -> {
                val completedTracks =
                    tracksStatus.count { it.status == 8 || it.status == 16 }
                DownloadActionButton.Status.InProgress(
                    100 * completedTracks / tracksStatus.size
                )
            }
            // Order matters: an all-16 list also meets the next branch's test, so failure must be
            // checked first. An empty list passes both `all` tests and yields Failed.
            tracksStatus.all { it.status == 16 } -> DownloadActionButton.Status.Failed
            tracksStatus.all { it.status == 8 || it.status == 16 } -> DownloadActionButton.Status.Completed
            else -> DownloadActionButton.Status.Idle
        }
    }

    private fun confirmRemoveDownload() {
        MessageDialog.newConfirmation(
            getString(R.string.remove_this_download),
            getString(R.string.no_longer_able_to_play_offline),
            getString(R.string.remove)
        ) { viewModel.onAction(Action.RemoveDownload) }
            .show(parentFragmentManager, FragmentTags.of(MessageDialog::class.java))
    }

    private fun confirmDeletePlaylist() {
        val fragmentManager = parentFragmentManager
        MessageDialog.newConfirmation(
            getString(R.string.delete_playlist),
            getString(R.string.delete_playlist_question, binding.title.text),
            getString(R.string.delete)
        ) { viewModel.onAction(Action.Delete) }
            .show(fragmentManager, FragmentTags.of(MessageDialog::class.java))
    }

    companion object {
        private const val PLAYLIST_ID_KEY = "EXTRA_PLAYLIST_ID"
        private const val OPENED_FROM_SECTION_KEY = "EXTRA_OPENED_FROM_SECTION"
        private const val IS_SHARED_KEY = "EXTRA_IS_SHARED"

        fun newInstance(
            playlistId: String,
            openedFromSection: String?,
            isShared: Boolean = false
        ): Fragment = PlaylistDetailsFragment().apply {
            // openedFromSection may be null and is stored as null; isShared defaults to false for
            // ordinary playlists.
            arguments = bundleOf(
                PLAYLIST_ID_KEY to playlistId,
                OPENED_FROM_SECTION_KEY to openedFromSection,
                IS_SHARED_KEY to isShared
            )
        }
    }
}
