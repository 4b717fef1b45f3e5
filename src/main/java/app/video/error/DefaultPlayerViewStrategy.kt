/*
 * Drives the video player overlay: it builds its views lazily from the container, wires each
 * control to a VideoPlayerStateManager action, and redraws the controls whenever the manager
 * reports a new VideoPlayerState. onPlayerShown attaches the manager and registers listeners on
 * the manager, the cast session manager, the custom time bar and the debug analytics helper, and
 * onPlayerHidden undoes each of those, so the two must stay paired. bindLayout wires clicks and
 * then calls setupViews for the chapters drawer and list. While the user scrubs, the scrubbing
 * flag stops renderState and hides visible controls, and on release updateControlVisibility
 * restores them from the manager's current state.
 */
package app.video.error

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.cast.session.CastSessionListener
import app.cast.session.CastSessionManager
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.TimeBar
import androidx.core.content.ContextCompat
import logging.Logger
import net.bravatec.multiband.R
import kotlin.math.roundToInt
import androidx.annotation.ColorInt
import com.github.vkay94.timebar.LibTimeBar
import com.github.vkay94.timebar.YouTubeChapter
import com.github.vkay94.timebar.YouTubeSegment
import pip.VideoPlayerState
import pip.VideoPlayerStateListener
import pip.VideoPlayerStateManager
import app.pip.PipController2
import app.playback.model.PlaybackItem
import app.playback.ui.Player
import app.player.controls.PlayerOverlay
import androidx.core.graphics.drawable.DrawableCompat
import video.util.VideoDebugAnalyticsHelper
import video.util.VideoStatsPreferences
import video.util.prependEmptyItemIfNeeded
import app.util5.setTextOrHide

/**
 * Colors, the chapter list's layout manager and its divider are all resolved from the separate
 * context argument, not from containerView's context.
 */
class DefaultPlayerViewStrategy(
    private val containerView: View,
    player: Player,
    private val castController: CastSessionManager,
    private val timerController: PipController2,
    private val playerManager: VideoPlayerStateManager,
    private val thumbnailFactory: androidx.mediarouter.app.MediaRouteDialogFactory,
    private val chapterAdapter: VideoChaptersAdapter,
    private val debugSettings: VideoStatsPreferences,
    private val videoStats: VideoDebugAnalyticsHelper,
    private val context: Context,
) : PlayerOverlay(player) {

    companion object {
        /**
         * Passed straight to View.setPadding, so these are pixels, not dp: portrait uses 20 on
         * left and right, any other orientation uses 10.
         */
        private const val PADDING_WIDE = 20
        private const val PADDING_NARROW = 10
        /**
         * Horizontal weight of the fast-forward button; the rewind button gets 1 minus this, e.g.
         * portrait 0.6 leaves 0.4 for rewind and landscape 0.32 leaves 0.68.
         */
        private const val PORTRAIT_WEIGHT = 0.6f
        private const val LANDSCAPE_WEIGHT = 0.32f

        // Quality types for which casting is not offered.
        private val spatialTypes = listOf(
            PlaybackItem.AudioQuality.Sony360,
            PlaybackItem.AudioQuality.Unknown,
        )
    }

    // ── Lazy view graph ──

    private val viewHolder: VideoPlayerViews by lazy {
        // Created on first access; every view property and handler below reads views through this
        // one holder.
        VideoPlayerViews(containerView)
    }

    override val playerView: com.google.android.exoplayer2.ui.PlayerView by lazy {
        viewHolder.videoPlayerView
    }

    override val playerControlView: PlayerControlView by lazy {
        viewHolder.playerControls
    }

    override val rootView: View by lazy {
        viewHolder.exoContentFrame
    }

    @get:ColorInt
    private val disabledColor: Int by lazy {
        // Resolved on the first bindActionState call; enabledColor below follows the same pattern.
        ContextCompat.getColor(context, R.color.video_control_disabled)
    }

    @get:ColorInt
    private val enabledColor: Int by lazy {
        ContextCompat.getColor(context, R.color.white)
    }

    // ── Scrub state ──

    // True while the user drags the time bar; state updates are not rendered meanwhile.
    private var scrubbing = false

    // ── Configuration ──

    override fun onConfigurationChanged(configuration: Configuration) {
        // Only ORIENTATION_PORTRAIT counts as portrait; landscape and undefined orientations both
        // take the landscape weight and the narrow padding.
        super.onConfigurationChanged(configuration)
        val portrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        applyLayoutWeights(if (portrait) PORTRAIT_WEIGHT else LANDSCAPE_WEIGHT)
        applyPadding(portrait)
    }

    private fun applyLayoutWeights(weight: Float) {
        val holder = viewHolder
        val other = 1 - weight

        // The cast requires both buttons to sit directly in a ConstraintLayout; assigning the
        // params back makes the view request a new layout with the changed weight.
        val rewindParams = holder.buttonRewind.layoutParams as ConstraintLayout.LayoutParams
        rewindParams.horizontalWeight = other
        holder.buttonRewind.layoutParams = rewindParams

        val ffParams = holder.buttonFastForward.layoutParams as ConstraintLayout.LayoutParams
        ffParams.horizontalWeight = weight
        holder.buttonFastForward.layoutParams = ffParams
    }

    private fun applyPadding(portrait: Boolean) {
        val value = if (portrait) PADDING_WIDE else PADDING_NARROW
        val layout = viewHolder.playerControls
        // Only left and right padding change; the current top and bottom padding are kept.
        layout.setPadding(value, layout.paddingTop, value, layout.paddingBottom)
    }

    // ── Layout ──

    override fun onLayoutChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The same insets become the buffering view's padding and the chapters panel's margins, so
        // both stay clear of the same area; the chapters panel must be a DrawerLayout child for
        // the cast to hold.
        super.onLayoutChanged(left, top, right, bottom)
        val holder = viewHolder
        holder.viewBuffering.setPadding(left, top, right, bottom)

        val drawerParams = holder.videoChapters.layoutParams as DrawerLayout.LayoutParams
        drawerParams.setMargins(left, top, right, bottom)
        holder.videoChapters.layoutParams = drawerParams
    }

    // ── Lifecycle ──

    override fun onPlayerShown() {
        super.onPlayerShown()
        // The manager is attached before its listener is added; each registration here has a
        // matching removal in onPlayerHidden.
        playerManager.attach()
        playerManager.addListener(playerStateListener)
        castController.addListener(playbackStateListener)
        viewHolder.customProgress.addSegmentListener(timeBarListener)
        viewHolder.customProgress.addListener(timeBarScrubListener)
        videoStats.addListener(debugListener)
    }

    override fun onPlayerHidden() {
        super.onPlayerHidden()
        playerManager.detach()
        playerManager.removeListener(playerStateListener)
        castController.removeListener(playbackStateListener)
        viewHolder.customProgress.removeSegmentListener(timeBarListener)
        viewHolder.customProgress.removeListener(timeBarScrubListener)
        videoStats.removeListener(debugListener)
    }

    override fun handlesBackPress(): Boolean {
        val holder = viewHolder
        return when {
            // Back closes an open chapter drawer and consumes the event; with the drawer closed
            // the base class decides.
            holder.drawer.isDrawerOpen(Gravity.END) -> {
                holder.drawer.closeDrawer(Gravity.END)
                true
            }
            else -> super.handlesBackPress()
        }
    }

    // ── Input handling ──

    override fun bindLayout() {
        val holder = viewHolder
        // Behaviour follows each handler's body: close dismisses the host, rewind seeks backward,
        // fast-forward seeks forward, pause pauses, play plays or requests playback, the chapter
        // buttons seek to the previous or next chapter, enter-PiP hides controls and enters PiP,
        // toggle-orientation toggles the lock, and go-live releases the manager.
        holder.buttonClose.setOnClickListener(::onSettingsClick)
        holder.buttonRewind.setOnClickListener(::onPlayPauseClick)
        holder.buttonFastForward.setOnClickListener(::onCastClick)
        holder.buttonPause.setOnClickListener(::onPreviousClick)
        holder.buttonPlay.setOnClickListener(::onNextClick)
        holder.buttonPreviousChapter.setOnClickListener(::onStopClick)
        holder.buttonNextChapter.setOnClickListener(::onReplayClick)
        holder.buttonChapters.setOnClickListener { openChapterDrawer(holder, it) }
        holder.buttonEnterPip.setOnClickListener(::onBackClick)
        holder.buttonToggleOrientation.setOnClickListener(::onFullscreenClick)
        holder.buttonGoLive.setOnClickListener(::onLockClick)
        // The media route button builds its dialogs from the injected thumbnailFactory.
        holder.buttonMediarouter.setFactory(thumbnailFactory)

        holder.customProgress.timeBarPreview(holder.chapterPreview)
        holder.chapterPreview.durationPerFrame(Long.MAX_VALUE)
        // TimeBarPreviewListener hides the preview image on every thumbnail request, so the
        // preview never shows a picture.
        holder.chapterPreview.previewListener(TimeBarPreviewListener())

        // Runs after every click listener is set, so the drawer and chapter list are configured
        // last.
        setupViews()
    }

    private fun setupViews() {
        val holder = viewHolder

        // The chapters panel is sized to the width of the whole player once laid out.
        holder.videoChapters.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                // The listener removes itself on the first layout pass, so the panel width is
                // copied from containerView only once; later container size changes do not resize
                // it.
                view.removeOnLayoutChangeListener(this)
                view.layoutParams = view.layoutParams.apply {
                    this.width = containerView.width
                }
            }
        })

        // Locked closed stops swipe gestures from opening the drawer; it opens only through
        // openDrawer from the chapters button.
        holder.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Picking a chapter seeks the base class presenter to the chapter's start time and then
        // closes the drawer.
        chapterAdapter.setOnChapterSelected { chapter ->
            presenter.seekTo(chapter.startTime)
            holder.drawer.closeDrawer(Gravity.END)
        }
        holder.videoChaptersRecyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context)
        holder.videoChaptersRecyclerView.adapter = chapterAdapter
        holder.videoChaptersRecyclerView.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator().apply {
            // Change animations are off so rows rebound on each setChapters call do not
            // cross-fade.
            supportsChangeAnimations = false
        }
        holder.videoChaptersRecyclerView.addItemDecoration(
            androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.video_chapters_divider)))
            }
        )
        holder.chaptersToolbar.setNavigationOnClickListener { onDrawerNavClick(holder, it) }
    }

    // ── State rendering ──

    private fun renderState(state: VideoPlayerState) {
        val holder = viewHolder
        // While scrubbing, the whole update is dropped, not queued; onScrubStop restores
        // visibility from the manager's current state, but texts, enabled states and chapters wait
        // for the next state change.
        if (!scrubbing) {
            Logger.log("Rendering state: $state")

            holder.textArtist.text = state.artistNameValue
            holder.textLocation.text  = state.subtitleValue

            holder.imageSony.visibility = if (state.qualityValue == PlaybackItem.AudioQuality.Sony360) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // state.chapters with an empty item prepended when needed feeds the time bar, and the
            // setter runs only when the list differs by equals from the one already set.
            val chapters = state.chapters.toMutableList().prependEmptyItemIfNeeded()
            if (holder.customProgress.chapters != chapters) {
                holder.customProgress.chapters = chapters
            }

            holder.viewBuffering.visibility =
                if (state.isBufferingValue) View.VISIBLE else View.GONE

            // Play shows only when neither play-when-ready nor buffering is set, and pause only
            // when playing and not buffering; e.g. with both set, both buttons are gone and the
            // buffering view shows instead.
            holder.buttonPlay.visibility = if (state.shouldPlayWhenReadyValue || state.isBufferingValue) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.buttonPause.visibility = if (state.shouldPlayWhenReadyValue && !state.isBufferingValue) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Both chapter-skip buttons depend on chaptersValue having at least one entry, while
            // the chapters drawer button below needs hasMultipleChapters.
            holder.buttonPreviousChapter.visibility =
                if (state.chaptersValue.isNotEmpty()) View.VISIBLE else View.GONE
            holder.buttonNextChapter.visibility =
                if (state.chaptersValue.isNotEmpty()) View.VISIBLE else View.GONE

            // Each button's enabled flag and tint come from the matching capability in the state.
            bindActionState(holder.buttonPreviousChapter, state.isCanSkipToPreviousChapterValue)
            bindActionState(holder.buttonNextChapter, state.isCanSkipToNextChapterValue)
            bindActionState(holder.buttonRewind, state.isCanRewindValue)
            bindActionState(holder.buttonFastForward, state.isCanFastForwardValue)
            bindActionState(holder.buttonEnterPip, state.isCanEnterPictureInPictureValue)
            holder.buttonToggleOrientation.setImageResource(
                if (state.isLandscapeValue) R.drawable.ic_enter_portrait
                else R.drawable.ic_enter_landscape,
            )

            holder.buttonChapters.visibility =
                if (state.hasMultipleChapters()) View.VISIBLE else View.GONE

            chapterAdapter.setChapters(state.chaptersValue)

            // Cast is marked available only when the state allows casting and the quality is not
            // one of spatialTypes.
            holder.buttonMediarouter.setCastAvailable(
                state.isCanStartCastValue && state.qualityValue !in spatialTypes,
            )

            holder.liveLabel.visibility = if (state.isLiveValue) View.VISIBLE else View.GONE
            holder.buttonGoLive.visibility = if (state.isCanGoLiveValue) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilds visibility after scrubbing from playerManager.state, following renderState's rules,
     * but it forces rewind, fast-forward, PiP and orientation buttons visible and shows or hides
     * the media route button by quality alone instead of setting cast availability.
     */
    private fun updateControlVisibility() {
        val holder = viewHolder
        val state = playerManager.state
        val playing = state.shouldPlayWhenReadyValue

        holder.buttonPlay.visibility =
            if (!playing && !state.isBufferingValue) View.VISIBLE else View.GONE
        holder.buttonPause.visibility =
            if (playing && !state.isBufferingValue) View.VISIBLE else View.GONE
        holder.viewBuffering.visibility =
            if (state.isBufferingValue) View.VISIBLE else View.GONE

        holder.buttonRewind.visibility = View.VISIBLE
        holder.buttonFastForward.visibility = View.VISIBLE
        holder.buttonPreviousChapter.visibility =
            if (state.chaptersValue.isNotEmpty()) View.VISIBLE else View.GONE
        holder.buttonNextChapter.visibility =
            if (state.chaptersValue.isNotEmpty()) View.VISIBLE else View.GONE
        holder.imageSony.visibility = if (state.qualityValue == PlaybackItem.AudioQuality.Sony360) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.buttonChapters.visibility =
            if (state.hasMultipleChapters()) View.VISIBLE else View.GONE
        holder.buttonMediarouter.visibility =
            if (state.qualityValue !in spatialTypes) {
                View.VISIBLE
            } else {
                View.GONE
            }
        holder.buttonEnterPip.visibility = View.VISIBLE
        holder.buttonToggleOrientation.visibility = View.VISIBLE
        holder.liveLabel.visibility = if (state.isLiveValue) View.VISIBLE else View.GONE
        holder.buttonGoLive.visibility =
            if (state.isCanGoLiveValue) View.VISIBLE else View.GONE
    }

    /**
     * The ImageView must already hold a drawable, since the tint is applied to view.drawable
     * directly.
     */
    private fun bindActionState(view: ImageView, enabled: Boolean) {
        view.isEnabled = enabled
        val tint = if (enabled) enabledColor else disabledColor
        DrawableCompat.setTint(view.drawable, tint)
    }

    // ── Click handlers ──

    private fun onPlayPauseClick(view: View) {
        // Wired to buttonRewind in bindLayout.
        playerManager.seekBackward()
    }

    private fun onCastClick(view: View) {
        // Wired to buttonFastForward in bindLayout.
        playerManager.seekForward()
    }

    private fun onPreviousClick(view: View) {
        // Wired to buttonPause in bindLayout.
        playerManager.pausePlayback()
    }

    private fun onNextClick(view: View) {
        // Wired to buttonPlay in bindLayout.
        playerManager.playOrRequest()
    }

    private fun onStopClick(view: View) {
        playerManager.seekToPreviousChapter()
    }

    private fun onReplayClick(view: View) {
        playerManager.seekToNextChapter()
    }

    private fun openChapterDrawer(holder: VideoPlayerViews, view: View) {
        holder.drawer.openDrawer(Gravity.END)
    }

    private fun onBackClick(view: View) {
        // Controls are hidden before PiP is entered through timerController.
        playerControlView.hide()
        timerController.enterPipMode()
    }

    private fun onFullscreenClick(view: View) {
        playerManager.toggleOrientationLock()
    }

    private fun onLockClick(view: View) {
        // Wired to buttonGoLive in bindLayout.
        playerManager.release()
    }

    private fun onSettingsClick(view: View) {
        // Wired to buttonClose in bindLayout.
        dismissHost()
    }

    private fun onDrawerNavClick(holder: VideoPlayerViews, view: View) {
        holder.drawer.closeDrawer(Gravity.END)
    }

    // ── Listeners ──

    private val playerStateListener = object : VideoPlayerStateListener {
        override fun onStateChanged(state: VideoPlayerState) {
            // Every manager state goes to renderState, which ignores it while scrubbing.
            renderState(state)
        }
    }

    private val playbackStateListener = object : CastSessionListener {
        override fun onSessionStarting() {}

        override fun onSessionActive() {
            // Artwork is loaded with Glide only when the state has an artwork URI; with null the
            // image view keeps its current visibility.
            val artworkUrl = playerManager.state.artworkUriValue
            if (artworkUrl != null) {
                viewHolder.imageArtwork.visibility = View.VISIBLE
                Glide.with(viewHolder.imageArtwork)
                    .load(artworkUrl)
                    .into(viewHolder.imageArtwork)
            }
        }

        override fun onNetworkReconnected() {
            // Hides the artwork that onSessionActive may have shown.
            viewHolder.imageArtwork.visibility = View.GONE
        }
    }

    private val timeBarListener = object : LibTimeBar.SegmentListener {
        override fun onChapterChanged(
            timeBar: LibTimeBar,
            chapter: YouTubeChapter,
            fromUser: Boolean,
        ) {
            // Updates the chapter title whenever the time bar's current chapter changes, whether
            // from user input or playback.
            viewHolder.textChapter.setTextOrHide(chapter.title)
        }

        override fun onSegmentChanged(timeBar: LibTimeBar, segment: YouTubeSegment) {
        }
    }

    private val timeBarScrubListener = object : TimeBar.OnScrubListener {
        override fun onScrubMove(timeBar: TimeBar, position: Long) {
        }

        override fun onScrubStart(timeBar: TimeBar, position: Long) {
            // Only controls that were VISIBLE become INVISIBLE, keeping their layout space so the
            // time bar does not shift; GONE controls stay GONE.
            scrubbing = true
            val holder = viewHolder
            val visibleControls = holder.controlViews.filter { it.visibility == View.VISIBLE }
            visibleControls.forEach { it.visibility = View.INVISIBLE }
        }

        override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
            // Runs for both finished and canceled scrubs, clearing the flag before visibility is
            // rebuilt.
            scrubbing = false
            updateControlVisibility()
        }
    }

    private val debugListener = object : VideoDebugAnalyticsHelper.VideoDebugListener {
        override fun onAvailableTracksChanged(
            tracks: List<VideoDebugAnalyticsHelper.AvailableTrackDebugInfo>,
        ) {
            // The detailed track list is written only while that preference is on, with frame
            // rates rounded to the nearest whole number, e.g. 29.97 shows as 30, and bitrates
            // divided by 1000 and labelled kbit.
            if (debugSettings.isDetailedVideoStatsEnabled) {
                viewHolder.detailedDebugInfoText.text = tracks.joinToString(
                    prefix = "All video tracks:\n",
                    separator = "\n",
                    transform = { info ->
                        "${info.width} x ${info.height} | ${info.frameRate.roundToInt()} FPS, codec: ${info.codec}, expected stream max bitrate: ${info.maxBitrate / 1000} kbit"
                    },
                )
            }
        }

        override fun onCurrentInfoChanged(
            info: VideoDebugAnalyticsHelper.CurrentVideoDebugInfo,
        ) {
            // Gated by its own preference, separate from the detailed track list; bitrates and
            // download speed are divided by 1000 and labelled kbit.
            if (debugSettings.isVideoStatsEnabled) {
                viewHolder.debugInfoText.text = "${
                    "Viewport size: ${info.viewportWidth} x ${info.viewportHeight}\n"
                }${"Stream resolution: ${info.width} x ${info.height} | ${info.frameRate.roundToInt()} FPS\n"}" +
                        "Stream bitrate: ${info.averageBitrate / 1000} kbit\n" +
                        "Expected stream max bitrate: ${info.peakBitrate / 1000} kbit\n" +
                        "Download speed: ${info.networkSpeed / 1000} kbit\n" +
                        "Codecs: ${info.codec}\n"
            }
        }
    }
}
