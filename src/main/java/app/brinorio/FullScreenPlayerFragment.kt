/*
 * Shows a full-screen player screen that draws playback state from a view model and turns user
 * actions back into view model events. The view model's state flow and one-off event flow are
 * observed as LiveData tied to the view lifecycle; states go to renderState and events to
 * handleSideEffect. Clicks, swipe gestures, control-listener callbacks, popup menu picks and media
 * route selection each become a PlayerEvent passed to processEvent. Many methods read binding with
 * !!, so they must run only after onCreateView. One DelayedRunner drives the marquee selection of
 * the title texts: renders and onResume start it, and onPause, onStop and track swipes cancel it.
 */
package app.brinorio

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.mediarouter.media.MediaRouter
import dagger.hilt.android.AndroidEntryPoint
import app.artist.page.PlaceholderCycler
import app.backstack.OfflineStatusManager
import callbacks.Listener
import androidx.mediarouter.app.MediaRouteDialogFactory
import app.download.Owner
import app.hilt.fragment.DownloadDialogHelper
import app.menu.PopupMenuManager
import app.playback.callback.Checkable
import app.playback.queue.QueueFragment
import app.playback.queue.QueueListener
import app.playback.ui.Player
import app.playback.util.PlayerViewHelper
import app.brinorio.FullScreenPlayerViewModel.PlayerData
import app.brinorio.FullScreenPlayerViewModel.PlayerEvent
import app.brinorio.FullScreenPlayerViewModel.PlayerState2
import app.brinorio.FullScreenPlayerViewModel.ViewEvent
import app.queue2.QueueStateManager
import app.ui.binding.FullScreenPlayerFragmentBinding
import tags.FragmentTags.tagFor as fragmentTag
import app.util4.DelayedRunner
import app.core.SwipeGestureListener
import app.menu.MenuAction
import ui.toast.CustomSnackbar
import app.hilt.fragment.ConfirmationDialog
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerControlView
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import javax.inject.Inject

@AndroidEntryPoint
class FullScreenPlayerFragment : HiltBaseFragment(), Checkable, QueueListener {

    /**
     * Assigned in onCreateView; methods that use binding!! throw if they run before that.
     */
    private var binding: FullScreenPlayerFragmentBinding? = null

    /**
     * True while the queue panel is open. Only toggleLayout flips it; renderState reads it to
     * choose between the show-queue and hide-queue buttons, and onItemSelected reads it to decide
     * whether to forward the action to a QueueFragment.
     */
    private var expanded: Boolean = false

    /**
     * Looked up in setupPlayerControls and null until then, so the ?.let calls in onStart and
     * onStop do nothing before the view exists.
     */
    private var playerControlView: PlayerControlView? = null

    /**
     * Built lazily with the injected factory; the first access is in onCreate, after Hilt has
     * injected viewModelFactory.
     */
    private val viewModel: FullScreenPlayerViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var playerSettings: QueueStateManager

    @Inject
    lateinit var themeManager: Player

    @Inject
    lateinit var viewModelFactory: PlaybackViewModelFactory

    @Inject
    lateinit var fragmentRouter: Owner

    @Inject
    lateinit var eventBus: OfflineStatusManager

    @Inject
    lateinit var shareDialog: DownloadDialogHelper

    @Inject
    lateinit var playerViewFactory: MediaRouteDialogFactory

    @Inject
    lateinit var downloadController: PopupMenuManager

    @Inject
    lateinit var playbackMonitor: PlayerViewHelper

    /**
     * Turns popup menu picks into SelectPopupMenuItem events; registered with downloadController
     * in onViewCreated.
     */
    private val downloadListener = PopupMenuManager.OnItemSelectedListener { event ->
        onDownloadEvent(event)
    }
    /**
     * Shared by setAutoHide and setupPlayerControls, so a cancel stops either pending marquee
     * task.
     */
    private val autoHideTimer = DelayedRunner(5000L)

    /**
     * Lazy because requireActivity needs an attached fragment; it is first read in setupListeners,
     * called from onViewCreated. A left swipe goes to the previous track, a right swipe to the
     * next, and a downward swipe closes the player.
     */
    private val touchListenerLazy = lazy {
        object : SwipeGestureListener(requireActivity()) {
            override fun onSwipeLeft(view: View): Boolean {
                // Cancels the marquee timer and deselects the titles before the track changes; the
                // next renderState turns the marquee back on.
                setPlayerVisibleOf(false)
                viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.PreviousTrack)
                return true
            }

            override fun onSwipeRight(view: View): Boolean {
                setPlayerVisibleOf(false)
                viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.NextTrack)
                return true
            }

            override fun onSwipeDown(): Boolean {
                closeFromGesture()
                return true
            }
        }
    }

    /**
     * The same listener instance is attached to the art, the queue container and the main
     * container.
     */
    private val touchListener: SwipeGestureListener
        get() = touchListenerLazy.value

    /**
     * On route selection, tells the view model only whether the chosen route is a group.
     */
    private val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
        @SuppressLint("RestrictedApi")
        override fun onRouteSelected(
            router: MediaRouter,
            route: MediaRouter.RouteInfo,
            reason: Int
        ) {
            super.onRouteSelected(router, route, reason)
            viewModel.processEvent(
                FullScreenPlayerViewModel.PlayerEvent.MediaRouteSelected(route.isGroup)
            )
        }
    }

    /**
     * Maps the controls-view callbacks to playback events: confirm goes back a track, cancel
     * toggles playback, retry goes to the next track, dismiss toggles shuffle and error cycles
     * repeat.
     */
    private val listener = object : Listener {
        override fun onConfirm() {
            setPlayerVisibleOf(false)
            viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.PreviousTrack)
        }

        override fun onCancel() {
            viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.TogglePlayback)
        }

        override fun onRetry() {
            setPlayerVisibleOf(false)
            viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.NextTrack)
        }

        override fun onDismiss() {
            viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.ToggleShuffle)
        }

        override fun onError() {
            viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.CycleRepeat)
        }
    }

    /**
     * Reports whether the loading overlay is showing; throws if the view has not been created.
     */
    val isVideoPanelVisible: Boolean get() = binding!!.loadingOverlay.isVisible

    /**
     * Closes the player as a side effect and always returns true.
     */
    override fun isSeekable(): Boolean {
        closePlayer()
        return true
    }

    /**
     * Hides the loading overlay, loads the cover, updates texts and visibilities from the state,
     * then restarts the marquee timer.
     */
    private fun renderState(state: PlayerData) {
        hideVideoPanel()

        loadCoverImage(state.coverUrl)

        // The when with only an else branch just binds the non-null binding to b.
        when (val b = binding!!) {
            else -> {
                // Title, artist and subtitle are compared before assignment, so unchanged text is
                // not set again; the date is always set.
                if (b.fspTitle.text != state.title) b.fspTitle.text = state.title
                if (b.fspArtistName.text != state.artistName) b.fspArtistName.text = state.artistName
                if (b.fspSubtitle.text != state.subtitle) b.fspSubtitle.text = state.subtitle
                b.fspDate.text = state.date

                // The menu button shows only when there is an artist name; an empty name hides it.
                b.fspMenu.visibility =
                    if (state.artistName.isNotEmpty()) View.VISIBLE
                    else View.GONE
                b.fspControlsView.qualityView.visibility =
                    if (!state.isRadio && !state.isLiveAudio) View.VISIBLE else View.GONE
                // For normal tracks exactly one queue button shows, depending on expanded; for
                // radio or live audio both are gone. For example, isRadio=false, isLiveAudio=false
                // and expanded=true shows only fspHideQueue.
                b.fspShowQueue.visibility =
                    if (!state.isRadio && !state.isLiveAudio && !expanded) View.VISIBLE else View.GONE

                b.fspHideQueue.visibility =
                    if (!state.isRadio && !state.isLiveAudio && expanded) View.VISIBLE else View.GONE

                // The settings row needs a lossless subscriber and a track that is neither radio
                // nor live audio.
                b.fspSettingLayout.visibility =
                    if (state.isLosslessSubscriber && !state.isRadio && !state.isLiveAudio) View.VISIBLE else View.GONE
                b.fspControlsView.qualityView.setQuality(
                    quality = state.trackQuality,
                    mqaInfo = state.mqaAudioInfo
                )
                b.fspControlsView.updatePlayerState(state)
                updateSubtitleVisibility(state)
                setAutoHide(true)
            }
        }

    }

    private fun handlePlaybackState(state: PlayerState2) {
        when (state) {
            // Dismissed closes the player; Initial draws nothing.
            PlayerState2.Dismissed -> {
                closePlayer()
            }

            is PlayerState2.Initial -> {

            }

            is PlayerState2.PlayerUpdate -> {
                renderState(state.playerData)
            }
        }
    }

    private fun handleSideEffect(effect: ViewEvent) {
        when (effect) {
            ViewEvent.DismissDialog -> {
                downloadController.dismiss()
            }

            ViewEvent.Empty -> {
                // Empty opens the media route picker by clicking the cast button in code.
                binding!!.fspMediaRouteButton.performClick()
            }

            ViewEvent.ConnectionError -> {
                shareDialog.showOfflineNotice(parentFragmentManager)
            }

            is ViewEvent.AlertDialogEvent -> {
                // The dialog is shown with a tag taken from the ConfirmationDialog class.
                ConfirmationDialog.createSimpleConfirmation(
                    title = effect.title,
                    message = effect.message
                ).show(parentFragmentManager, fragmentTag(ConfirmationDialog::class.java))
            }

            ViewEvent.HideLoading -> {
                hideVideoPanel()
            }

            is ViewEvent.ShowSnackbar -> {
                CustomSnackbar.showSnackbar(effect.message, requireActivity())
            }

            ViewEvent.ShowLoading -> {
                showVideoPanel()
            }

            is ViewEvent.TrackMenuEvent -> {
                downloadController.show(effect.anchorView, effect.menuItems)
            }

            ViewEvent.SubscriptionRequired -> {
                // Closes the player before starting sign-in.
                navigateToMain()
            }

            is ViewEvent.WillPlayEvent -> {
                CustomSnackbar.showQueueMessage(
                    playNext = effect.isNext,
                    type = effect.type,
                    view = binding!!.root
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once for each fragment instance, before any view exists.
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.NoOp)
    }

    override fun onCreateView(
        inflater: LayoutInflater, view: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FullScreenPlayerFragmentBinding.inflate(inflater, view, false)
        return binding!!.root
    }

    private fun hideVideoPanel() {
        binding!!.loadingOverlay.isGone = true
    }

    /**
     * Closing the queue also clears the views in the queue container.
     */
    private fun toggleExtraPanel() {
        toggleLayout()
        binding!!.queueContainer.removeAllViews()
    }

    /**
     * Does nothing if the binding is null. The offline bar registered here is removed in
     * onDestroyView.
     */
    private fun setupListeners() {
        binding?.apply {
            eventBus.addListener(offlineBarView)

            fspControlsView.setControlListener(listener)

            fspClose.setOnClickListener { onCloseClick(it) }
            // The menu button passes itself as the popup anchor through ShowMenu.
            fspMenu.setOnClickListener { onImageClick(it) }
            // Title taps send RadioArtistClick and artist-name taps send ArtistClick; subtitle and
            // date taps both send PlayClick.
            fspTitle.setOnClickListener { onSubtitleClick(it) }
            fspArtistName.setOnClickListener { onAlbumClick(it) }
            fspSubtitle.setOnClickListener { onTitleClick(it) }
            fspDate.setOnClickListener { onArtistClick(it) }
            fspShowQueue.setOnClickListener { onQueueClick(it) }
            fspHideQueue.setOnClickListener { onCloseQueueClick(it) }
            // The settings row sends StopPlayback.
            fspSettingLayout.setOnClickListener { onSettingClick(it) }
            offlineBarView.setOpenDownloadsListener { onOpenDownloads() }
            fspArt.setOnTouchListener(touchListener)
            queueContainer.setOnTouchListener(touchListener)
            fspContainer.setOnTouchListener(touchListener)
        }
    }

    private fun onTitleClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.PlayClick)
    }

    private fun onArtistClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.PlayClick)
    }

    /**
     * Opening the queue flips the layout and sends SkipTrack.
     */
    private fun onQueueClick(view: View) {
        onQueueRequested()
    }

    private fun onCloseQueueClick(view: View) {
        toggleExtraPanel()
    }

    private fun onSettingClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.StopPlayback)
    }

    private fun onOpenDownloads() {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.PlayAll)
    }

    private fun onCloseClick(view: View) {
        closePlayer()
    }

    private fun onImageClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.ShowMenu(view))
    }

    private fun onSubtitleClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.RadioArtistClick)
    }

    private fun onAlbumClick(view: View) {
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.ArtistClick)
    }

    private fun setupPlayerControls() {
        binding?.let { b ->
            b.fspMediaRouteButton.setFactory(playerViewFactory)
            // The cast button stays visible even when no routes are found, and its selection goes
            // to mediaRouterCallback.
            b.fspMediaRouteButton.setAlwaysVisible(true)
            b.fspMediaRouteButton.setMediaRouterCallback(mediaRouterCallback)
            playerControlView = b.fspControlsView.findViewById(R.id.duration_control_view)
            // The titles are selected for marquee only when the timer fires, not at once.
            autoHideTimer.post { selectMarquee(b) }
        }
    }

    private fun selectMarquee(b: FullScreenPlayerFragmentBinding) {
        b.fspTitle.isSelected = true
        b.fspSubtitle.isSelected = true
        b.fspArtistName.isSelected = true
    }

    private fun closeFromGesture() {
        closePlayer()
    }

    private fun setPlayerVisibleOf(visible: Boolean) {
        setAutoHide(visible)
    }

    /**
     * Clears the queue views, turns off restore, then removes this fragment with no enter
     * animation and a slide-down exit. commit is asynchronous, so the fragment is still attached
     * when this returns.
     */
    private fun closePlayer() {
        binding!!.queueContainer.removeAllViews()
        playerSettings.setRestoreEnabled(false)
        requireActivity().supportFragmentManager.beginTransaction().setCustomAnimations(
            0,
            R.anim.slide_out_down
        ).remove(this).commit()
    }

    private fun showVideoPanel() {
        binding!!.loadingOverlay.isVisible = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addListener in setupListeners so the event bus keeps no reference to the
        // destroyed view.
        eventBus.removeListener(binding!!.offlineBarView)
    }

    override fun onPause() {
        super.onPause()
        // Pausing cancels the timer and deselects the titles; resuming posts the selection again.
        setAutoHide(false)
    }

    override fun onResume() {
        super.onResume()
        setAutoHide(true)
    }

    /**
     * Only the first QueueFragment child is told. PlayLast and PlayNext both call requestShuffle,
     * ClearHistory calls requestPlayAll, other actions are ignored, and with no child it returns
     * early.
     */
    private fun notifyChildFragments(menuAction: MenuAction) {
        val fragments = childFragmentManager.fragments.filterIsInstance<QueueFragment>()
        val first = fragments.firstOrNull() ?: return
        when (menuAction) {
            is MenuAction.PlayLast -> {
                first.requestShuffle()
            }

            is MenuAction.PlayNext -> {
                first.requestShuffle()
            }

            is MenuAction.ClearHistory -> {
                first.requestPlayAll()
            }

            else -> {}
        }
    }

    private fun navigateToMain() {
        closePlayer()
        fragmentRouter.signIn(requireActivity(), true)
    }

    override fun onStart() {
        super.onStart()
        // The control view is attached to playbackMonitor only between onStart and onStop.
        playerControlView?.let { playbackMonitor.attachView(view = it) }
    }

    override fun onStop() {
        super.onStop()
        playerControlView?.let { playbackMonitor.detachView(view = it) }
        // Also cancels any pending marquee task while the fragment is stopped.
        autoHideTimer.cancel()
    }

    private fun onQueueRequested() {
        toggleLayout()
        viewModel.processEvent(FullScreenPlayerViewModel.PlayerEvent.SkipTrack)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // The observers use viewLifecycleOwner, so updates stop when the view is destroyed and
            // never reach a missing binding.
            stateFlow.asLiveData().observe(viewLifecycleOwner) { state -> dispatchState(state) }
            viewEventFlow.asLiveData()
                .observe(viewLifecycleOwner) { effect -> dispatchEffect(effect) }
        }
        downloadController.setListener(downloadListener)
        setupListeners()
        setupPlayerControls()
    }

    override fun onItemSelected(menuAction: MenuAction) {
        viewModel.processEvent(PlayerEvent.SelectPopupMenuItem(menuAction))
        // The action always goes to the view model; the child queue also hears about it only while
        // the panel is open.
        if (expanded) notifyChildFragments(menuAction)
    }

    /**
     * An empty URL clears the art with resource 0; any other URL loads through Glide, tied to this
     * fragment's lifecycle.
     */
    private fun loadCoverImage(url: String) = when {
        url.isEmpty() -> binding!!.fspArt.setImageResource(0)
        else -> binding!!.fspArt.run {
            Glide
                .with(this@FullScreenPlayerFragment)
                .load(url)
                .centerCrop()
                .apply(PlaceholderCycler.ImageOptionsDefaults.requestOptions())
                .into(this)
        }
    }

    /**
     * Radio hides the date and artist name. For live audio, the date label shows until playback
     * ends, then the stream-ended label and no cast button. For example, isLiveAudio=true and
     * isPlaybackEnded=true hides fspLiveAudioDate and fspMediaRouteButton.
     */
    private fun updateSubtitleVisibility(state: PlayerData) {
        binding?.let { b ->
            b.fspDate.isVisible = !state.isRadio
            b.fspArtistName.isVisible = !state.isRadio
            b.fspLiveAudioDate.isVisible =
                state.isLiveAudio && !state.isPlaybackEnded
            b.fspLiveStreamEnded.isVisible =
                state.isLiveAudio && state.isPlaybackEnded
            b.fspLiveNow.text = state.date
            b.fspLiveNow.isVisible = state.isLiveAudio
            b.fspMediaRouteButton.isVisible = !(state.isLiveAudio && state.isPlaybackEnded)
        }
    }

    /**
     * Flips expanded and swaps the two queue buttons right away, without waiting for the next
     * render.
     */
    private fun toggleLayout() {
        expanded = !expanded

        when (binding!!) {
            else -> {
                binding!!.fspShowQueue.isVisible = !expanded
                binding!!.fspHideQueue.isVisible = expanded
            }
        }
    }

    private fun onDownloadEvent(item: MenuAction) {
        viewModel.processEvent(PlayerEvent.SelectPopupMenuItem(item))
    }

    /**
     * true posts a delayed marquee start; false cancels the pending post and deselects the titles
     * at once.
     */
    private fun setAutoHide(visible: Boolean) {
        if (visible) {
            autoHideTimer.post {
                showTitlesDelayed()
            }
        } else {
            autoHideTimer.cancel()
            setTitlesSelected(false)
        }
    }

    private fun showTitlesDelayed() {
        setTitlesSelected(true)
    }

    /**
     * Checks only the title's state; all three views are set together, so they stay in step.
     */
    private fun setTitlesSelected(selected: Boolean) {
        binding?.let { b ->
            if (b.fspTitle.isSelected != selected) {
                b.fspTitle.isSelected = selected
                b.fspSubtitle.isSelected = selected
                b.fspArtistName.isSelected = selected
            }
        }
    }

    /**
     * Both dispatch methods are direct forwards used by the LiveData observers in onViewCreated.
     */
    private fun dispatchState(state: PlayerState2) {
        handlePlaybackState(state = state)
    }

    private fun dispatchEffect(effect: ViewEvent) {
        handleSideEffect(effect = effect)
    }
}
