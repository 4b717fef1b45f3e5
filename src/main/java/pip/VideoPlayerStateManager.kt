/*
 * Keeps one immutable VideoPlayerState snapshot in step with the player, cast session, chapter
 * tracker, retry manager and orientation monitor, and turns it into remote actions for
 * picture-in-picture. Each callback recomputes some fields from live player queries with copy,
 * replaces the state and calls notifyListeners. notifyListeners pushes the whole state to state
 * listeners and a rebuilt action list to action listeners. attach must run before any callbacks
 * arrive, and detach undoes every subscription and unregisters a pending play request. Incoming
 * remote action strings go through performAction to the same seek, play and pause methods the UI
 * calls.
 */
package pip

import android.content.Context
import android.content.IntentFilter
import app.analytics4.AnalyticsTracker
import app.analytics4.AnalyticsTracker2
import app.cast.session.CastSessionListener
import app.cast.session.CastSessionManager
import app.di5.ConcurrentPlaybackWrapper
import app.pip.RemoteActionsSource
import app.pip.PipPermissionChecker.isPipAllowed
import app.playback.chaptersHolder
import app.playback.isLiveWebcast
import app.playback.isNugsTv
import app.playback.isVideo
import app.playback.isWebcast
import app.playback.model.PlaybackItem
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback.videoQuality
import com.google.android.exoplayer2.MediaItem
import orientation.OrientationMonitor
import playback2.PlaybackHandle
import ui.video.analytics.VideoAnalyticsTracker
import video.player2.VideoChapter
import video.util.toVideoMetadata
import video.util.currentMediaItem
import video.util.currentPosition
import video.util.currentTimeline
import video.util.duration
import video.util.isIdle
import video.util.isEnded
import video.util.isPlaybackSuppressed
import video.util.isPlaying
import video.util.playWhenReady

/**
 * The constructor subscribes to nothing, so the state stays at createInitialState until attach
 * registers this object with its sources.
 */
class VideoPlayerStateManager(
    private val context: Context,
    private val player: Player,
    private val networkState: CastSessionManager,
    private val sessionManager: VideoAnalyticsTracker,
    private val streamLauncher: AnalyticsTracker,
    private val scheduler: ConcurrentPlaybackWrapper,
    private val playbackGate: RetryStateManager,
    private val orientationMonitor: OrientationMonitor,
) : PlayerEventListener, CastSessionListener, VideoAnalyticsTracker.ChapterTrackingListener, RemoteActionsSource,
    OrientationMonitor.OrientationListener {

    /**
     * Each reassignment after construction is followed by notifyListeners, so listeners see every
     * change.
     */
    var state = createInitialState()
        private set

    /**
     * Both listener collections are sets, so adding the same listener twice registers it once.
     */
    private val listeners = mutableSetOf<VideoPlayerStateListener>()
    private val stateListeners = mutableSetOf<RemoteActionsSource.ActionsListener>()
    /**
     * Kept so that detach can unregister a play request handed to the scheduler. Each
     * playOrRequest call overwrites it.
     */
    private var pendingRequest: PlaybackHandle? = null

    // Shows the buffering state while playback is being retried
    private val playingListener = RetryStateManager.RetryStateListener { isRetrying ->
        state = state.copy(isBuffering = isRetrying)
        notifyListeners()
    }

    override fun onSessionActive() {}

    /**
     * Picture-in-picture is turned off while a cast session starts. A reconnect evaluates it again
     * through canStartCasting.
     */
    override fun onSessionStarting() {
        state = state.copy(canEnterPictureInPicture = false)
        notifyListeners()
    }

    override fun onNetworkReconnected() {
        state = state.copy(canEnterPictureInPicture = canStartCasting())
        notifyListeners()
    }

    override fun onChapterStarted(chapter: VideoChapter) {
        // With chapters A, B and C, starting B sets previous and next to true, and starting C sets
        // next to false. A chapter missing from the list gives indexOf -1, so next stays true.
        // Previous is always true because seekToPreviousChapter can fall back to position zero.
        val chapters = player.currentTimeline.chaptersHolder?.chapters ?: return
        if (chapters.isEmpty()) return
        state = state.copy(
            canSkipToPreviousChapter = true,
            canSkipToNextChapter = chapters.indexOf(chapter) != chapters.lastIndex,
        )
        notifyListeners()
    }

    override fun onIsLoadingChanged(isPlaying: Boolean) {
        super.onIsLoadingChanged(isPlaying)
        // During a retry, loading turning false must not clear the buffering flag that the retry
        // listener set.
        if (!isPlaying && playbackGate.isRetrying()) return
        state = state.copy(
            isBuffering = isPlaying,
            shouldPlayWhenReady = isPlayable(),
        )
        notifyListeners()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        val shouldPlayWhenReady = isPlayable()
        val canFastForward = canSeekForward()
        val isLive = canRewind()
        // The canSeekForward result goes to canGoLive and the canRewind result goes to isLive.
        // canFastForward is computed separately with canSkipAhead.
        state = state.copy(
            shouldPlayWhenReady = shouldPlayWhenReady,
            canFastForward = canSkipAhead(),
            isLive = isLive,
            canGoLive = canFastForward,
        )
        notifyListeners()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        val shouldPlayWhenReady = isPlayable()
        // isActive is true unless the player is both playing and ended.
        val canRewind = isActive()
        val canFastForward = canSkipAhead()
        // 4 is the ended playback state
        val canStartCast = networkState.isCastAvailable || (playbackState != 4)
        val canEnterPictureInPicture = canStartCasting()
        state = state.copy(
            shouldPlayWhenReady = shouldPlayWhenReady,
            canRewind = canRewind,
            canFastForward = canFastForward,
            canEnterPictureInPicture = canEnterPictureInPicture,
            canStartCast = canStartCast,
            isLive = canRewind(),
            canGoLive = canSeekForward(),
        )
        notifyListeners()
    }

    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)

        val metadata = mediaItem.mediaMetadata
        // Non-video items return early and leave the earlier metadata in the state.
        if (!metadata.isVideo) return

        val chapters = metadata.chaptersHolder?.chapters
        // A null holder and an empty list both give false.
        val hasChapters = chapters?.isNotEmpty() == true
        val artistName = metadata.artist?.toString()
        val subtitle = metadata.displayTitle?.toString()
        val chapter = metadata.chaptersHolder?.chapters.orEmpty()
        // The chapter name starts as the first chapter's title. onChapterStarted does not change
        // it.
        val chapterName = metadata.chaptersHolder?.chapters?.firstOrNull()?.title
        state = state.copy(
            artistName = artistName,
            subtitle = subtitle,
            chapterName = chapterName,
            artworkUri = metadata.artworkUri,
            quality = metadata.videoQuality,
            chapters = chapter,
            canSkipToPreviousChapter = hasChapters,
            canSkipToNextChapter = hasChapters,
            isLive = canRewind(),
            canGoLive = canSeekForward(),
        )
        notifyListeners()
    }

    private fun notifyListeners() {
        listeners.forEach { it.onStateChanged(state) }
        // The remote actions are rebuilt on every change, including changes such as buffering that
        // may leave them the same.
        stateListeners.forEach { it.onActionsChanged(state.buildRemoteActions(context)) }
    }

    fun seekToPreviousChapter() {
        val chapters = player.currentTimeline.chaptersHolder?.chapters ?: return
        // Take chapters at 0, 10 and 30 s. At 12 s, current is 7 s, and the last chapter starting
        // before it is the one at 0 s. At 16 s, current is 11 s, which gives the chapter at 10 s.
        // The 5 s grace makes a press just after a chapter start go to the chapter before it.
        val current = player.currentPosition - 5 * 1000
        if (current < chapters.first().startTime) {
            player.seekTo(0)
        } else {
            val previous = chapters.findLast { chapter -> chapter.startTime < current } ?: return
            player.seekTo(previous.startTime)
        }
    }

    fun seekToNextChapter() {
        val chapters = player.currentTimeline.chaptersHolder?.chapters ?: return
        val current = player.currentPosition
        // This takes the first chapter that starts strictly after the position. Once the position
        // is at or past the last chapter's start, nothing happens.
        val next = chapters.find { chapter -> chapter.startTime > current } ?: return
        player.seekTo(next.startTime)
    }

    fun seekForward() {
        // This is a relative jump of SKIP_INTERVAL_MS. seekBackward passes the same value negated.
        player.seekBy(SKIP_INTERVAL_MS)
    }

    fun seekBackward() {
        player.seekBy(-SKIP_INTERVAL_MS)
    }

    fun pausePlayback() {
        player.pause()
    }

    fun playOrRequest() {
        // Nugs TV timelines play at once. Other content is wrapped in a PlaybackHandle registered
        // with the scheduler, and prepare and play run only when activate is called on it.
        if (player.currentTimeline.isNugsTv) {
            player.prepare()
            player.play()
        } else {
            val callback = createCallback {
                player.prepare()
                player.play()
            }.also { scheduler.register(it) }
            pendingRequest = callback
        }
    }

    fun toggleOrientationLock() {
        if (orientationMonitor.isLocked()) {
            orientationMonitor.unlock()
        } else {
            orientationMonitor.lock()
        }
    }

    override fun performAction(action: String) {
        // Action strings not in this list are ignored.
        when (action) {
            PREVIOUS -> seekToPreviousChapter()
            NEXT -> seekToNextChapter()
            PLAY -> playOrRequest()
            PAUSE -> pausePlayback()
        }
    }

    /**
     * The filter is built again on each read and lists the same four actions that performAction
     * handles.
     */
    override val intentFilter: IntentFilter get() {
        return IntentFilter().apply {
            addAction(PREVIOUS)
            addAction(NEXT)
            addAction(PLAY)
            addAction(PAUSE)
        }
    }

    override fun onOrientationChanged(orientation: OrientationMonitor.Orientation) {
        // Any orientation other than Landscape counts as not landscape.
        state = state.copy(isLandscape = orientation == OrientationMonitor.Orientation.Landscape)
        notifyListeners()
    }

    private fun isActive(): Boolean {
        return (!player.isPlaying || !player.isEnded)
    }

    private fun createInitialState(): VideoPlayerState {
        // This runs during property initialisation, so isPlayable queries the player at
        // construction. Buffering starts as true.
        return VideoPlayerState(
            isBuffering = true,
            shouldPlayWhenReady = isPlayable(),
            artistName = null,
            subtitle = null,
            chapterName = null,
            artworkUri = null,
            quality = PlaybackItem.AudioQuality.Unknown,
            chapters = emptyList(),
            canSkipToPreviousChapter = false,
            canSkipToNextChapter = false,
            canRewind = false,
            canFastForward = false,
            canEnterPictureInPicture = false,
            canStartCast = false,
            isLive = false,
            canGoLive = false,
            isLandscape = false,
        )
    }

    private fun createCallback(onUpdate: () -> Unit): PlaybackHandle {
        return object : PlaybackHandle {
            override fun isActive(): Boolean {
                // The handle reports active only while the player is playing and playback is not
                // suppressed.
                return !player.isPlaybackSuppressed && player.isPlaying
            }

            override fun dismiss() {
                // The pause happens first, so playback stops even when no video metadata can be
                // built and the analytics event is skipped.
                player.pause()
                val mediaItem = player.currentMediaItem
                val metadata = mediaItem.mediaMetadata
                val event = if (metadata.isWebcast) "webcast" else "svod"
                val videoMetadata = mediaItem.toVideoMetadata() ?: return
                AnalyticsTracker2.logContentEvent(streamLauncher, videoMetadata, event)
            }

            override fun activate() {
                onUpdate()
            }
        }
    }

    private fun isPlayable(): Boolean {
        // Playing with playWhenReady true while idle still returns false.
        return !player.isEnded && !player.isIdle && player.playWhenReady
    }

    private fun canStartCasting(): Boolean {
        return !networkState.isCastAvailable && !player.isEnded && isPipAllowed(context)
    }

    private fun canSkipAhead(): Boolean {
        if (player.isPlaying) {
            // While playing, this is true only if a full 10 s skip fits before the duration. At 50
            // s of 55 s, 60 is not below 55, so it returns false. When not playing, it is true
            // unless playback has ended.
            return player.currentPosition + SKIP_INTERVAL_MS < player.duration
        }
        return !player.isEnded
    }

    private fun canRewind(): Boolean {
        // This is true when playing, or on a live webcast, provided the position is within 35 s of
        // the end.
        return (player.isPlaying || player.currentTimeline.isLiveWebcast) && !canSeekForward()
    }

    // True when the position is more than 35 seconds behind the end
    private fun canSeekForward(): Boolean {
        if (!player.isPlaying) {
            return false
        }
        // At 60 s of 120 s, 95 is below 120, so it returns true. At 100 s, 135 is not below 120,
        // so it returns false.
        return player.currentPosition + 35 * 1000 < player.duration
    }

    fun attach() {
        // attach registers with all five sources, and detach removes the same five registrations.
        player.addListener(this)
        sessionManager.addListener(this)
        networkState.addListener(this)
        playbackGate.addRetryListener(playingListener)
        orientationMonitor.addListener(this)
    }

    fun detach() {
        player.removeListener(this)
        sessionManager.removeListener(this)
        networkState.removeListener(this)
        playbackGate.removeRetryListener(playingListener)
        orientationMonitor.removeListener(this)
        // Unregistering here stops a queued play request from starting playback after detach.
        scheduler.unregister(pendingRequest)
        pendingRequest = null
    }

    fun release() {
        // This only advances the player to the next window. Listeners stay registered until
        // detach.
        player.seekToNextWindow()
    }

    fun addListener(listener: VideoPlayerStateListener) {
        listeners.add(listener)
        // The current state is sent right away, so a new listener does not wait for the next
        // change.
        listener.onStateChanged(state)
    }

    fun removeListener(listener: VideoPlayerStateListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: RemoteActionsSource.ActionsListener) {
        // Action listeners are not called when they register. Their first actions arrive on the
        // next notifyListeners.
        stateListeners.add(listener)
    }

    override fun removeListener(listener: RemoteActionsSource.ActionsListener) {
        stateListeners.remove(listener)
    }

    companion object {
        /**
         * SKIP_INTERVAL_MS is used for both skip directions and for the check in canSkipAhead.
         */
        private const val SKIP_INTERVAL_MS = 10 * 1000L
        private const val REWIND_INTERVAL_MS = 5 * 1000L
        private val PREVIOUS = previousAction
        private val NEXT = nextAction
        private val PLAY = playAction
        private val PAUSE = pauseAction
    }
}
