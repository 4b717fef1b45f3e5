/*
 * Builds the rows of a playback queue screen and carries out the screen's actions on the player.
 * Rows come from three sources: history tracks from the history store (held in `tracks`), the row
 * for the item the player is on now, and the container tracks after that item (held in
 * `historyItems`). UI actions go in through `processEvent`, are queued on `eventFlow`, and run one
 * at a time in `processEventInternal`. Player, track-state, connectivity and history changes all
 * call `loadTracks`, which rebuilds the upcoming rows and then calls `emitLoadedState`, which
 * publishes a fresh `QueueState.Loaded`. Menu requests go out separately on `menuEventFlow`.
 */
package app.playback.queue

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import queue.QueueItemType
import app.catalog.Track
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.core.ImageLoader
import app.dao.TrackDao
import app.db.model.OfflineState
import app.history.HistoryTrack
import app.history.mapper.toTrack
import app.menu.MenuAction
import app.menu.PopupItem
import app.menu.Separator
import app.playback3.ConcurrencyHelper
import app.playback3.MediaItemConverter
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.queue.QueueItem
import queue.history.HistoryStateManager
import app.util5.DateFormatter
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import playback.queue.menu.QueueFullScreenMenuDialog
import playback.wrapper.ActiveContainerProvider
import playback.wrapper.PlaybackManagerWrapper
import track.state.TrackState
import track.state.TrackStateListener
import track.state.TrackStateProvider
import ui.carousel.NonBlankJoiner

/**
 * Manages playback queue operations and emits UI state/events.
 *
 * Handles track reordering, shuffle/repeat, connectivity monitoring, and history management.
 * Queue state updates emitted via `stateFlow`; user actions sent via `eventFlow`.
 */

internal class QueueViewModel(
    private val containerProvider: ActiveContainerProvider,
    private val player: Player,
    private val playlistController: PlaybackManagerWrapper,
    private val mainThreadRunner: ConcurrencyHelper,
    private val offlineManager: TrackStateProvider,
    private val connectivityMonitor: ConnectivityMonitor,
    private val offlineStateRepository: TrackDao,
    private val trackAccessChecker: ImageLoader,
    private val historyStore: HistoryStateManager,
    private val mediaItemFactory: MediaItemConverter,
    private val statsReporter: AnalyticsTracker,
) : ViewModel() {

    /**
     * Actions the queue UI can request; processEventInternal maps each one to a method, and
     * ShowQueue is accepted but does nothing there.
     */
    sealed class QueueEvent {
        data class MoveItems(val currentIndex: Int, val newIndex: Int) : QueueEvent()
        data class DeleteTrack(val index: Int) : QueueEvent()
        data class ShowFullScreenMenu(val item: QueueItem) : QueueEvent()
        data class PlayTrack(val data: QueueItem) : QueueEvent()
        object ToggleShuffle : QueueEvent()
        object ToggleRepeat : QueueEvent()
        object ShowQueue : QueueEvent()
        object IncrementRepeatCount : QueueEvent()
        object LogQueueEvent : QueueEvent()
        object ReportStats : QueueEvent()
        data class ShowHistoryMenu(val anchorView: View) : QueueEvent()
        data class ShowNowPlayingMenu(val anchorView: View) : QueueEvent()
        data object TogglePlayNowPlaying : QueueEvent() {
            override fun toString(): String {
                return "TogglePlayNowPlaying"
            }
        }
    }

    /**
     * Loaded carries the rows built by combineAllData plus the player's current shuffle flag and
     * repeat value; shouldFocusNowPlaying is passed through unchanged from whichever caller
     * started the rebuild.
     */
    sealed class QueueState {
        class Loaded(
            val data: List<QueueItem>,
            val isShuffleEnabled: Boolean,
            val repeatMode: Int,
            val shouldFocusNowPlaying: Boolean,
        ) : QueueState()

        object Empty : QueueState()
    }

    /**
     * One-shot menu requests for the view: dismiss, a full-screen dialog with its header params,
     * or a popup anchored to a view.
     */
    sealed class MenuEvent {
        object Dismiss : MenuEvent()

        data class FullScreenMenuEvent(
            val params: QueueFullScreenMenuDialog.DialogParams,
            val list: List<PopupItem>,
        ) : MenuEvent()

        data class PopupMenuEvent(val anchorView: View, val menuItems: List<PopupItem>) : MenuEvent()
    }

    /**
     * Has no replay; the one collector started in init handles events in order, so a slow event
     * such as PlayTrack delays every event queued after it.
     */
    private val eventFlow = MutableSharedFlow<QueueEvent>()
    /**
     * Starts as Empty; every state emitted afterwards in this class is a Loaded.
     */
    private val stateFlow = MutableStateFlow<QueueState>(QueueState.Empty)
    /**
     * Has no replay, so a menu event emitted while nothing collects is dropped.
     */
    private val menuEventFlow = MutableSharedFlow<MenuEvent>()

    /**
     * History tracks from the history store, written by updateHistory on Dispatchers.Default; a
     * row's index in QueueHistoryData is its position in this list, which showFullScreenMenu
     * relies on.
     */
    private var tracks: List<Track> = emptyList()

    /**
     * Container tracks after the current one, written by loadTracks; each row keeps its index in
     * container.tracks rather than its position in this list, so it can be looked up in the
     * container again.
     */
    private var historyItems: List<QueueItem.QueueNextUpData> = ArrayList()

    // Set when an inserted item has to be skipped to once the player reports the updated playlist.
    private var autoPlayPending = false

    private var statsTracker: StatsTracker =
        StatsTracker(statsReporter)

    /**
     * Counts playlist edits for the analytics tracker and reports the first queue range seen; one
     * instance lives for the whole view model.
     */
    private class StatsTracker(private val statsRepository: AnalyticsTracker) {
        private var repeatCount: Int = 0
        private var shuffleCount: Int = 0
        private var moveCount: Int = 0
        // Stays true until the first reportFirstState call goes through.
        private var pendingFlag: Boolean = true
        // The counters are never reset here, so each report sends totals accumulated since this
        // tracker was created.
        fun reportStats() {
            statsRepository.trackPlaylistEdit(repeatCount, shuffleCount, moveCount)
        }

        // Only the first call forwards its range; later calls do nothing, so only the range from
        // the first loadTracks is reported.
        fun reportFirstState(fromIndex: Int, toIndex: Int) {
            if (pendingFlag) {
                statsRepository.trackPlaybackProgress(fromIndex, toIndex)
                pendingFlag = false
            }
        }

        fun incrementRepeat() {
            repeatCount++
        }

        fun incrementShuffle() {
            shuffleCount++
        }

        fun incrementMove() {
            moveCount++
        }
    }

    /**
     * Play-state and repeat-mode changes re-emit the current rows with focus on now playing; a new
     * playlist rebuilds the rows without focusing.
     */
    private val playerListener = object : PlayerEventListener {

        override fun onPlaylistSet(tracks: List<MediaItem>) {
            super.onPlaylistSet(tracks)
            loadTracks(false)
            // While playback is suppressed, an inserted item cannot be skipped to at insert time,
            // so the skip happens here once the player reports the new playlist; the flag is
            // cleared first so a later playlist update does not skip again.
            if (player.isPlaybackSuppressed()) {
                if (autoPlayPending) {
                    setAutoPlayPending(false)
                    player.seekToNextWindow()
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            emitLoadedState(true)
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            super.onRepeatModeChanged(repeatMode)
            emitLoadedState(true)
        }

    }

    /**
     * Registered on the player in init; any track-state change rebuilds the rows without moving
     * focus.
     */
    private val offlineListener = object : TrackStateListener() {
        override fun onStateChanged() {
            loadTracks(false)
        }
    }

    /**
     * Losing the network rebuilds the availability flags in place, while regaining it also asks
     * the UI to focus the now-playing row.
     */
    private val connectionListener = object : ConnectivityListener {
        override fun onLost() {
            loadTracks(false)
        }

        override fun onAvailable() {
            loadTracks(true)
        }
    }

    /**
     * The event collector starts before anything else so events sent early are handled; each
     * history update first refreshes `tracks` and only then rebuilds, so the rebuild sees the new
     * history.
     */
    init {
        eventFlow.onEach { event: QueueEvent -> processEventInternal(event) }.launchIn(viewModelScope)
        historyStore.observeHistory().onEach { items ->
            updateHistory(items)
            loadTracks(true)
        }.launchIn(viewModelScope)
        loadTracks(true)
        player.addListener(playerListener)
        player.addListener(offlineListener)
        connectivityMonitor.addListener(connectionListener)
    }

    /**
     * Emits from a new coroutine so callers never wait for the previous event to finish.
     */
    fun processEvent(event: QueueEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Returns without emitting when there is no current container; otherwise reads the current
     * index and track state, combines all rows off the main thread, and publishes them with the
     * player's shuffle and repeat values.
     */
    fun emitLoadedState(shouldFocusNowPlaying: Boolean): Job =
        viewModelScope.launch {
            val container = containerProvider.getCurrentContainer() ?: return@launch
            val currentPosition = player.getCurrentMediaItemIndex()
            val state = offlineManager.getCurrentTrackState()
            val combined = combineAllData(
                container,
                currentPosition,
                state
            )
            emitStateInternal(
                QueueState.Loaded(
                    data = combined,
                    isShuffleEnabled = isShuffleEnabled(),
                    repeatMode = getRepeatMode(),
                    shouldFocusNowPlaying = shouldFocusNowPlaying
                )
            )
        }

    /**
     * Emits in its own coroutine, so the caller does not wait for the emission.
     */
    private fun emitStateInternal(state: QueueState) {
        viewModelScope.launch {
            stateFlow.emit(state)
        }
    }

    private suspend fun processEventInternal(event: QueueEvent) {
        when (event) {
            is QueueEvent.MoveItems -> moveTrack(event.currentIndex, event.newIndex)
            is QueueEvent.DeleteTrack -> deleteTrack(event.index)
            is QueueEvent.ShowFullScreenMenu -> showFullScreenMenu(event.item)
            is QueueEvent.PlayTrack -> playSelectedTrack(event.data)
            QueueEvent.ToggleShuffle -> toggleShuffle()
            QueueEvent.ToggleRepeat -> cycleRepeatMode()
            QueueEvent.ShowQueue -> Unit
            QueueEvent.IncrementRepeatCount -> statsTracker.incrementRepeat()
            QueueEvent.LogQueueEvent -> statsReporter.trackDownloadStart()
            QueueEvent.ReportStats -> statsTracker.reportStats()
            is QueueEvent.ShowHistoryMenu -> showHistoryMenu(event.anchorView)
            is QueueEvent.ShowNowPlayingMenu -> showNowPlayingMenu(event.anchorView)
            QueueEvent.TogglePlayNowPlaying -> togglePlayPause()
        }
    }

    fun getMenuEventFlow(): SharedFlow<MenuEvent> = menuEventFlow

    fun getStateFlow(): StateFlow<QueueState> = stateFlow

    /**
     * Positions are read on the calling thread before switching to Dispatchers.Default. For
     * example, with the current index 2 and 6 items, fromIndex is 3 and toIndex is 6, so container
     * tracks 3, 4 and 5 become rows that keep indexes 3 to 5. A track missing from the offline map
     * counts as not downloaded.
     */
    private fun loadTracks(shouldFocusNowPlaying: Boolean) {
        val container = containerProvider.getCurrentContainer() ?: return
        val isConnected = connectivityMonitor.isOnline()
        val fromIndex = player.getCurrentMediaItemIndex() + 1
        val toIndex = player.getItemCount()
        viewModelScope.launch(Dispatchers.Default) {
            val map = fetchTracksOfflineStates(container.tracks.map { it.id })
            historyItems = container.tracks.mapIndexed { index, track ->
                createNextUpItem(track, index, map[track.id] ?: false, isConnected)
            }.toMutableList().subList(fromIndex, toIndex)
            emitLoadedState(shouldFocusNowPlaying)
        }
        // This runs right after the launch, not after the rows are built, and only the first call
        // reaches analytics.
        statsTracker.reportFirstState(fromIndex, toIndex)
    }


    /**
     * Each history entry becomes a Track marked Free, and is marked offline only when the track
     * DAO reports it as Loaded.
     */
    private suspend fun updateHistory(items: List<HistoryTrack>) {
        withContext(Dispatchers.Default) {
            val map = fetchTracksOfflineStates(items.map(HistoryTrack::trackId))
            tracks = items.map { historyTrack ->
                historyTrack.toTrack(
                    map[historyTrack.trackId] ?: false,
                    queue.QueueItem.AccessLevel.Free
                )
            }
        }
    }

    /**
     * IDs that the DAO does not return are absent from the map, so callers default them to false;
     * if an ID appears twice, associate keeps the last entry.
     */
    private suspend fun fetchTracksOfflineStates(ids: List<String>): Map<String, Boolean> {
        return offlineStateRepository.getTracksByIds(ids)
            .associate { it.trackId to (it.offlineState == OfflineState.Loaded) }
    }

    /**
     * Row order is: the NextUp header with the `tracks` rows (only if any exist), then the
     * NowPlaying header and its row, then the History header with `historyItems` (only if any
     * exist). The network state is read once, so every row uses the same value.
     */
    private suspend fun combineAllData(
        container: MediaContainer,
        currentPosition: Int,
        state: TrackState,
    ): List<QueueItem> = withContext(Dispatchers.Default) {
        val data = ArrayList<QueueItem>()
        val hasActiveNetwork = connectivityMonitor.isOnline()
        if (tracks.isNotEmpty()) {
            data.add(QueueItem.HeaderNextUp)
            tracks.forEachIndexed { i, item -> data.add(createQueueItem(item, i, hasActiveNetwork)) }
        }
        data.add(QueueItem.HeaderNowPlaying)
        data.add(
            buildNowPlayingData(container, hasActiveNetwork, currentPosition, state)
        )
        if (historyItems.isNotEmpty()) {
            data.add(QueueItem.HeaderHistory)
            data.addAll(historyItems)
        }
        // Always added last, sized by the number of upcoming rows.
        data.add(
            QueueItem.QueueEmptySpaceData(historyItems.size)
        )
        data
    }

    /**
     * A row counts as available if the track is offline or the network is up.
     */
    private fun createQueueItem(track: Track, index: Int, hasActiveNetwork: Boolean): QueueItem.QueueHistoryData {
        return QueueItem.QueueHistoryData(
            track.title ?: "",
            NonBlankJoiner.join(listOf(track.artistName, track.containerSubtitle)) ?: "",
            track.imageUrl ?: "",
            track.id,
            index,
            track.isOffline || hasActiveNetwork
        )
    }

    private fun createNextUpItem(
        track: queue.QueueItem,
        index: Int,
        isDownloaded: Boolean,
        isConnected: Boolean,
    ): QueueItem.QueueNextUpData {
        return QueueItem.QueueNextUpData(
            track.title ?: "",
            buildArtistLine(track),
            track.imageUrl ?: "",
            track.id,
            index,
            isDownloaded || isConnected
        )
    }

    /**
     * Uses the player's current index directly as an index into container.tracks; the row is
     * available if the track is stored as Loaded or the device is online.
     */
    private suspend fun buildNowPlayingData(
        container: MediaContainer,
        isConnected: Boolean,
        index: Int,
        state: TrackState,
    ): QueueItem {
        val track = container.tracks[index]
        val dbTrack = offlineStateRepository.getTrackById(track.id)
        val isTrackReadyForPlayback = dbTrack?.offlineState == OfflineState.Loaded
        return QueueItem.QueueNowPlayingData(
            title = track.title ?: "",
            subtitle = buildArtistLine(track),
            imageUrl = track.imageUrl ?: "",
            trackId = track.id,
            trackState = state,
            isAvailable = isTrackReadyForPlayback || isConnected
        )
    }

    /**
     * The formatted performance date is added only when the venue name is not blank; an empty
     * string is used when NonBlankJoiner.join returns null.
     */
    private fun buildArtistLine(track: queue.QueueItem): String {
        val showDate = if (track.venueName
                ?.isNotBlank() == true
        ) {
            DateFormatter.formatDate(track.performanceDate)
        } else {
            null
        }

        return NonBlankJoiner.join(listOf(track.artistName, showDate))
            ?: ""
    }

    /**
     * Pausing happens directly, but prepare and play go through mainThreadRunner, and prepare
     * always runs before play.
     */
    private fun togglePlayPause() {
        if (player.isPlaying()) {
            player.pause()
        } else {
            mainThreadRunner.registerCallback {
                player.prepare()
                player.play()
            }
        }
    }

    /**
     * If either position is -1, the move is ignored and not counted.
     */
    private fun moveTrack(previousPosition: Int, newPosition: Int) {
        if (previousPosition != -1 && newPosition != -1) {
            player.moveItem(previousPosition, newPosition)
            statsTracker.incrementMove()
        }
    }

    private fun deleteTrack(index: Int) {
        player.removeItem(index)
        statsTracker.incrementShuffle()
    }

    private fun getRepeatMode(): Int {
        return player.getRepeatMode()
    }

    private fun isShuffleEnabled(): Boolean {
        return player.getShuffleModeEnabled()
    }

    private fun toggleShuffle() {
        playlistController.setShuffle(!isShuffleEnabled())
    }

    /**
     * Steps the repeat value 0 to 2, 2 to 1, and 1 to 0; any other value also goes to 2. For
     * example, starting at 0, three toggles give 2, then 1, then 0.
     */
    private fun cycleRepeatMode() {
        val nextMode = when (getRepeatMode()) {
            1 -> 0
            2 -> 1
            else -> 2
        }
        playlistController.setRepeatMode(nextMode)
    }

    private fun setAutoPlayPending(value: Boolean) {
        autoPlayPending = value
    }

    /**
     * The track lookup depends on the row type: upcoming rows index container.tracks, history rows
     * index `tracks`, and the now-playing row uses the player's current index. Any other row gets
     * no menu. Only upcoming rows get Delete and a separator placed before the shared items.
     */
    private fun showFullScreenMenu(item: QueueItem) {
        val container = containerProvider.getCurrentContainer() ?: return
        val track: queue.QueueItem = when (item) {
            is QueueItem.QueueNextUpData -> container.tracks[item.index]
            is QueueItem.QueueHistoryData -> tracks[item.index]
            is QueueItem.QueueNowPlayingData -> container.tracks.getOrNull(player.getCurrentMediaItemIndex()) ?: return
            else -> return
        }
        val queueItems: List<PopupItem> = if (item is QueueItem.QueueNextUpData) {
            mutableListOf<PopupItem>(MenuAction.DeleteFromQueue(item.index), Separator).apply {
                addAll(buildMenuItems(track))
            }
        } else {
            buildMenuItems(track)
        }
        viewModelScope.launch {
            menuEventFlow.emit(MenuEvent.FullScreenMenuEvent(handleMenuParams(track), queueItems))
        }
    }

    private fun showHistoryMenu(anchorView: View) {
        val items = listOf<PopupItem>(
            MenuAction.ClearHistory
        )
        viewModelScope.launch {
            menuEventFlow.emit(MenuEvent.PopupMenuEvent(anchorView, items))
        }
    }

    private fun showNowPlayingMenu(anchorView: View) {
        val container = containerProvider.getCurrentContainer() ?: return
        val queueItem = container.tracks.getOrNull(player.getCurrentMediaItemIndex()) ?: return
        val items = buildMenuItems(queueItem)
        viewModelScope.launch {
            menuEventFlow.emit(
                MenuEvent.PopupMenuEvent(anchorView, items)
            )
        }
    }

    /**
     * Order: Share, AddToPlaylist if allowed, separator, PlayNext, PlayLast, then separator and
     * GoToArtist if the track has an artist, then GoToShow under the same canAddToPlaylist check
     * as AddToPlaylist.
     */
    private fun buildMenuItems(track: queue.QueueItem): List<PopupItem> {
        val fullMenuData = track as Track
        val items: MutableList<PopupItem> = ArrayList()
        val checkResult = trackAccessChecker.checkMenuAccess(track)
        items.add(MenuAction.Share(track = fullMenuData))
        if (checkResult.canAddToPlaylist) {
            items.add(
                MenuAction.AddToPlaylist(
                    track = fullMenuData,
                    isAvailable = checkResult.isAvailable
                )
            )
        }
        items.add(Separator)
        items.add(MenuAction.PlayNext(track = fullMenuData))
        items.add(MenuAction.PlayLast(track = fullMenuData))
        if (checkResult.hasArtist) {
            items.add(Separator)
            items.add(MenuAction.GoToArtist(track = fullMenuData))
        }
        if (checkResult.canAddToPlaylist) {
            items.add(
                MenuAction.GoToShow(
                    containerId = fullMenuData.containerId
                )
            )
        }
        return items
    }

    /**
     * Runs off the main thread; the now-playing row and headers are ignored.
     */
    private suspend fun playSelectedTrack(item: QueueItem) {
        withContext(Dispatchers.Default) {
            when (item) {
                is QueueItem.QueueNextUpData -> playTrackFromQueue(item)
                is QueueItem.QueueHistoryData -> playTrackFromHistory(item)
                else -> {}
            }
        }
    }

    /**
     * The history track is found by ID rather than by row index; if it is gone, nothing happens.
     */
    private suspend fun playTrackFromHistory(historyItem: QueueItem.QueueHistoryData) {
        val track = tracks.firstOrNull(fun(t: Track): Boolean {
            return t.id == historyItem.trackId
        }) ?: return
        // If the device is offline and the track is not stored offline, the open menu is dismissed
        // instead of playing.
        if (!connectivityMonitor.isOnline() && !track.isOffline) {
            menuEventFlow.emit(MenuEvent.Dismiss)
        } else {
            val mediaItem = mediaItemFactory.createFromMedia(
                media = track,
                isOffline = track.isOffline,
                shouldAddArtistToAlbumTitle = track.venueName.isNullOrEmpty(),
                accessType = QueueItemType.QUEUE,
                path = "history",
                addedVia = "history"
            )
            // Switches to Main for the player calls, inserting the item right after the current
            // one so the next skip lands on it.
            withContext(Dispatchers.Main) {
                val currentPosition = player.getCurrentMediaItemIndex() + 1
                player.addMediaItem(currentPosition, mediaItem)
                // While playback is suppressed, the skip is deferred to onPlaylistSet through the
                // pending flag.
                if (player.isPlaybackSuppressed()) {
                    setAutoPlayPending(true)
                } else {
                    mainThreadRunner.registerCallback {
                        player.seekToNextWindow()
                    }
                }
            }
        }
    }

    /**
     * A track counts as playable when online or stored as Loaded.
     */
    private suspend fun playTrackFromQueue(trackData: QueueItem.QueueNextUpData) {
        val isTrackAvailable = connectivityMonitor.isOnline() ||
            offlineStateRepository.getTrackById(trackData.trackId)?.offlineState == OfflineState.Loaded
        if (!isTrackAvailable) {
            menuEventFlow.emit(MenuEvent.Dismiss)
            return
        }
        withContext(Dispatchers.Main) {
            val container = containerProvider.getCurrentContainer() ?: return@withContext
            val track = container.tracks?.get(trackData.index) ?: return@withContext
            val mediaItem = mediaItemFactory.createFromMedia(
                media = track,
                isOffline = track.isOffline,
                shouldAddArtistToAlbumTitle = track.venueName
                    .isNullOrEmpty(),
                accessType = QueueItemType.QUEUE,
                path = "queue"
            )
            // Upcoming rows always sit after the current index, so removing one leaves the current
            // index unchanged. For example, with the current index 2, tapping row 5 removes item
            // 5, inserts the new item at 3, and then skips to it.
            if (!player.isPlaybackSuppressed()) {
                player.removeItem(trackData.index)
            }
            val currentPosition = player.getCurrentMediaItemIndex() + 1
            player.addMediaItem(currentPosition, mediaItem)
            if (player.isPlaybackSuppressed()) {
                setAutoPlayPending(true)
            } else {
                mainThreadRunner.registerCallback {
                    player.seekToNextWindow()
                }
            }
        }
    }

    /**
     * The dialog subtitle joins the formatted date, venue name, city and state; an empty string is
     * used when the join returns null.
     */
    private fun handleMenuParams(track: queue.QueueItem): QueueFullScreenMenuDialog.DialogParams {
        val sub = NonBlankJoiner.join(
            listOf(
                DateFormatter.formatDate(track.performanceDate),
                track.venueName,
                track.venueCity,
                track.venueState
            )
        ) ?: ""
        return QueueFullScreenMenuDialog.DialogParams(
            title = track.title ?: "",
            artist = track.artistName ?: "",
            venueDate = sub,
            imageUrl = track.imageUrl ?: ""
        )
    }

    /**
     * Removes the same three listeners that init registered.
     */
    override fun onCleared() {
        player.removeListener(playerListener)
        player.removeListener(offlineListener)
        connectivityMonitor.removeListener(connectionListener)
        super.onCleared()
    }
}
