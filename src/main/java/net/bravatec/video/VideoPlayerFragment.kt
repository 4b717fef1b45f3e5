/*
 * Runs a video playback screen inside a fragment, tying an injected Player, a PlayerOverlay view
 * wrapper and a VideoPlayerViewModel together. The overlay is built lazily from the fragment's
 * root view, so it is first touched in onViewCreated, which shows it, hooks layout and inset
 * listeners, subscribes to player events and asks the view model to load data. Player callbacks
 * decide when the screen ends: an empty playlist or a current item that fails the DiffHelper check
 * finishes the task, while an unconsumed back press stops playback and starts the host activity
 * class. A screen wake lock follows the playback state.
 */
package net.bravatec.video

import dagger.hilt.android.AndroidEntryPoint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.MediaItem
import app.player.controls.PlayerOverlay
import app.player.controls.StateRenderer
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import app.pip.PipController2
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.diff.DiffHelper
import util.ScreenWakeLock
import app.playback4.PlaybackViewModelAssistedFactory

@AndroidEntryPoint
class VideoPlayerFragment :
    InjectableFragment(),
    VideoPlayerActivity.Releasable,
    StateRenderer.ControllerHost,
    PlayerEventListener {

    /**
     * The overlay gets the first chance to consume a back press; only when it declines does
     * playback end.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (playerView.handlesBackPress()) {
                return
            }
            finishPlayback()
        }
    }

    @Inject
    lateinit var viewModelFactory: PlaybackViewModelAssistedFactory

    @Inject lateinit var player: Player

    @Inject lateinit var navigator: StateRenderer

    @Inject lateinit var visibilityTracker: PipController2

    @Inject lateinit var playerViewFactory: PlayerOverlay.Factory

    @Inject lateinit var playbackFilter: DiffHelper

    @Inject lateinit var hostConfig: PlayerHost

    /**
     * Lazy because the factory calls requireView(), which throws until onCreateView has returned a
     * view.
     */
    private val playerViewLazy = lazy(this::createPlayerView)
    private val playerView: PlayerOverlay get() = playerViewLazy.value

    /**
     * The assisted factory reads requireArguments(), so arguments must be set, as newInstance
     * does, before the view model is first used.
     */
    private val viewModelLazy = viewModels<VideoPlayerViewModel>(
        factoryProducer = { createViewModelFactory() }
    )
    private val viewModel: VideoPlayerViewModel by viewModelLazy

    /**
     * Supplies the layout inflated in onCreateView and the activity started by finishPlayback.
     */
    interface PlayerHost {
        @get:LayoutRes
        val layoutId: Int

        val activityClass: Class<out Activity>
    }

    private fun observeLayoutChanges() {
        playerView.rootView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
        }
    }

    private fun onLayoutChanged(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Reports only when the bounds really moved; a relayout that keeps 0,0,1080,608 is
        // skipped.
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val rect = Rect()
            // The visible area in window-global coordinates becomes the picture-in-picture source
            // rect.
            playerView.rootView.getGlobalVisibleRect(rect)
            visibilityTracker.setSourceRect(rect)
        }
    }

    private fun createViewModelFactory() = viewModelFactory.create(requireArguments())

    private fun applyWindowInsets() {
        val rootView = requireActivity().window.decorView
        // Listens on the activity's decor view, so the insets seen are those of the whole window.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            applyInsetsPadding(v, insets)
        }
    }

    private fun applyInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // the same horizontal padding is applied on both sides
        val horizontalInset = max(
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).left,
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).right
        )
        // Example: a landscape window with a 126 px right navigation bar and 0 left gives 126 px
        // padding on both sides, the status bar height on top and the navigation bar's bottom
        // inset below.
        playerView.playerControlView.setPadding(horizontalInset, topInset, horizontalInset, bottomInset)
        playerView.onLayoutChanged(horizontalInset, topInset, horizontalInset, bottomInset)
        return insets
    }

    private fun createPlayerView(): PlayerOverlay {
        return playerViewFactory.create(requireView())
    }

    private fun handlePictureInPicture(inPictureInPictureMode: Boolean) {
        playerView.setControlsVisible(!inPictureInPictureMode)
        // Below STARTED means the fragment is stopped; leaving picture-in-picture in that state
        // ends the task and stops the player instead of returning to full screen.
        val stopped = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (!inPictureInPictureMode && stopped) {
            finishActivity()
            player.stop()
            player.pause()
        }
    }

    private fun handleState(state: VideoPlayerViewModel.VideoPlayerState) {
        when (state) {
            VideoPlayerViewModel.VideoPlayerState.Initial -> {}
        }
    }

    /**
     * Error effects are rendered by the navigator with this fragment as its controller host.
     */
    private fun handleViewEvent(event: VideoPlayerViewModel.VideoPlayerEffect) {
        when (event) {
            is VideoPlayerViewModel.VideoPlayerEffect.ErrorEvent -> navigator.render(event.type, this)
        }
    }

    private fun finishPlayback() {
        // Release runs first so the view model receives CloseVideo before the player is stopped
        // and the host activity relaunched.
        release()
        player.stop()
        player.pause()
        startActivity(Intent(requireContext(), hostConfig.activityClass))
        // Uses activity? so a fragment already detached does not throw here, unlike
        // finishActivity.
        activity?.finishAndRemoveTask()
    }

    private fun finishActivity() {
        release()
        requireActivity().finishAndRemoveTask()
    }

    override fun onPlaylistSet(playlist: List<MediaItem>) {
        super.onPlaylistSet(playlist)
        // An empty playlist closes the task without relaunching the host activity.
        if (playlist.isEmpty()) {
            finishActivity()
        }
    }

    override fun onEvents() {
        super.onEvents()
        // current item doesn't pass filter, and it's not EMPTY
        val currentItem = player.getCurrentMediaItem()
        // MediaItem.EMPTY is excluded so the no-item state does not close the screen; any other
        // item rejected by isVideoItem does.
        if (!playbackFilter.isVideoItem(currentItem) && currentItem != MediaItem.EMPTY) {
            finishActivity()
        }
    }

    override fun close() {
        finishPlayback()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Buffering and ready keep the screen on; ended and idle let it sleep; other state values
        // are ignored.
        when (state) {
            com.google.android.exoplayer2.Player.STATE_BUFFERING,
            com.google.android.exoplayer2.Player.STATE_READY -> ScreenWakeLock.acquire(requireActivity())
            com.google.android.exoplayer2.Player.STATE_ENDED,
            com.google.android.exoplayer2.Player.STATE_IDLE -> ScreenWakeLock.release(requireActivity())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        ScreenWakeLock.acquire(requireActivity())

        // flowWithLifecycle collects only while the fragment is at least STARTED and restarts
        // collection on each start.
        lifecycleScope.launch {
            viewModel.getState()
                .flowWithLifecycle(lifecycle)
                .collect { state -> handleState(state) }
        }
        lifecycleScope.launch {
            viewModel.getEffects().flowWithLifecycle(lifecycle).collect {
                handleViewEvent(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = hostConfig.layoutId
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(layout, container, false)
    }

    override fun onDestroyView() {
        playerView.onPlayerHidden()
        // Undoes the registration from onViewCreated so player callbacks stop reaching a fragment
        // without a view.
        player.removeListener(this)
        ScreenWakeLock.release(requireActivity())
        super.onDestroyView()
    }

    override fun onPause() {
        // Controls are hidden before pausing so they are not shown when the screen returns.
        playerView.playerControlView.hide()
        navigator.attach(this)
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        handlePictureInPicture(isInPictureInPictureMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playerView.onPlayerShown()
        observeLayoutChanges()
        applyWindowInsets()
        player.addListener(this)
        // Forwards the saved state, which is null on first creation.
        viewModel.processEvent(VideoPlayerViewModel.VideoPlayerEvent.LoadData(savedInstanceState))
    }

    /**
     * Called from finishPlayback, finishActivity and by the activity through Releasable; the
     * null-safe call does nothing when the overlay's view holds no player.
     */
    override fun release() {
        viewModel.processEvent(VideoPlayerViewModel.VideoPlayerEvent.CloseVideo)
        playerView.playerView.player?.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        playerView.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * The bundle becomes the arguments that createViewModelFactory later reads.
         */
        fun newInstance(bundle: Bundle): VideoPlayerFragment {
            return VideoPlayerFragment().apply {
                arguments = bundle
            }
        }
    }
}
