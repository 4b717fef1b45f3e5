/*
 * Drives a swipeable mini player: state from MiniPlayerViewModel flows in through observers, and
 * taps and swipes go back as MiniPlayerEvents. Each Ready state stores its index, refreshes the
 * controls, badge and artwork, swaps the pager's pages, and then marks the current page so its
 * title and subtitle marquee. Pages are found by a view tag equal to their adapter position, which
 * TrackListAdapter sets. The binding exists only between onCreateView and onDestroyView, and every
 * handler here relies on that window.
 */
package app.playback.track

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import app.actions.QuickActions
import app.analytics5.AnalyticsEvents
import app.android.ext.ColorResolver
import app.artist.page.PlaceholderCycler
import app.hilt.fragment.DownloadDialogHelper
import app.util5.MetadataKeys
import app.playback.track.MiniPlayerViewModel.MiniPlayerEffect
import app.playback.track.MiniPlayerViewModel.MiniPlayerEvent
import app.playback.track.MiniPlayerViewModel.MiniPlayerState
import app.playback.ui.Player
import app.playback.util.PlayerViewHelper
import app.preferences.PlaybackSettings
import app.ui.ScalePageTransformer
import dagger.hilt.android.AndroidEntryPoint
import app.util4.DelayedRunner
import app.ui.binding.MiniPlayerFragmentBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.DefaultTimeBar
import javax.inject.Inject
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R

@AndroidEntryPoint
class MiniPlayerFragment : HiltFragmentBase() {

    /**
     * Tapping any page opens the full player, the same as tapping the root view.
     */
    private val pagerAdapter = TrackListAdapter { showPlayer() }
    private val titleScroller = DelayedRunner(5000L)
    private val subtitleScroller = DelayedRunner(5000L)

    @Inject
    lateinit var navigator: PlaybackSettings

    @Inject
    lateinit var settingsStore: Player

    @Inject
    lateinit var viewBinder: PlayerViewHelper

    @Inject
    lateinit var viewModelFactory: PlayerViewModelFactory

    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! outside that window
     * throws.
     */
    private var binding: MiniPlayerFragmentBinding? = null
    /**
     * The page whose text views are currently selected; selectPage compares against it to deselect
     * the old page, and onResume replays it.
     */
    private var selectedIndex: Int? = null
    /**
     * Holds the last flag passed to updateSubtitleState so restoreStateIfVisible can reapply it
     * when the page was not yet laid out.
     */
    private var streamEnded = false
    /**
     * Index from the latest Ready state; the ScrollToCurrent effect jumps back to it.
     */
    private var playbackIndex: Int? = null

    @Inject
    lateinit var fragmentRouter: DownloadDialogHelper

    /**
     * Does nothing when the host activity is not a MainActivity.
     */
    private fun notifyFirstPlayback() {
        val mobileActivity = activity as? MainActivity
        mobileActivity?.showPropertyDetails(AnalyticsEvents.LearnMoreEvents.LearnMoreOpenedFrom.FirstPlayback)
    }

    /**
     * Needs the binding, so it runs from onViewCreated after the adapter is attached.
     */
    private fun setupListeners() {
        binding!!.root.setOnClickListener { showPlayer() }
        binding!!.playBtn.setOnClickListener { viewModel.processEvent(MiniPlayerEvent.Play) }
        binding!!.nextBtn.setOnClickListener { viewModel.processEvent(MiniPlayerEvent.Next) }
        binding!!.closeBtn.setOnClickListener { close() }
        val viewPager = binding!!.viewPager
        viewPager.registerOnPageChangeCallback(pageChangeListener)
        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Only page changes made while the pager is moving are reported as swipes
            if (binding!!.viewPager.scrollState != ViewPager2.SCROLL_STATE_IDLE) {
                val event = MiniPlayerEvent.TrackSwipe(position)
                viewModel.processEvent(event)
            }
            // Runs for every selection, swipe or not, so the marquee follows whichever page is
            // showing.
            selectPage(position)
        }
    }

    private fun showPlayer() {
        val activity = requireActivity()
        val main = activity as? MainActivity
        main?.showMainFragment(true)
    }

    /**
     * The callback is removed around setCurrentItem so a state-driven jump sends no TrackSwipe and
     * no selectPage; for example, a Ready state with index 3 moves the pager to 3 without echoing
     * a swipe back, and handleStateLoaded selects the page afterwards.
     */
    private fun updatePages(data: MiniPlayerData) {
        pagerAdapter.updateTracks(data.miniPlayerTrackDataList)
        binding!!.viewPager.let { pager ->
            pager.unregisterOnPageChangeCallback(pageChangeListener)
            pager.setCurrentItem(data.index, false)
            pager.registerOnPageChangeCallback(pageChangeListener)
        }
    }

    /**
     * When the current page is not laid out yet, only the flag is stored. The text is replaced
     * only for a dead stream; otherwise only the colour is reset and the bound subtitle stays.
     */
    private fun updateSubtitleState(streamDead: Boolean) {
        streamEnded = streamDead

        val currentItem = binding!!.viewPager.currentItem
        val view = binding!!.viewPager.findViewWithTag<View>(currentItem)
        val textColorId = if (streamDead) R.color.primary_red else R.color.white_transparent_60
        val color = ColorResolver.getColor(requireContext(), textColorId)

        if (view != null) {
            val subtitleView = view.findViewById<TextView>(R.id.subtitleView)!!

            if (streamDead) {
                subtitleView.text = getString(R.string.fsp_this_livestream_has_ended)
            }

            subtitleView.setTextColor(color)
        }
    }

    /**
     * MQA shows its icon only when mqaInfo is present and authenticated. With no icon the badge is
     * hidden and its previous image is left in place.
     */
    private fun updateQualityBadge(data: MiniPlayerData) {
        val icon = when {
            data.audioQualityType == MetadataKeys.AudioQuality.HIFI -> R.drawable.ic_hi_res_mini_player
            data.audioQualityType == MetadataKeys.AudioQuality.SONY360 -> R.drawable.ic_sony360_mini_player
            data.audioQualityType == MetadataKeys.AudioQuality.MQA && data.mqaInfo?.isAuthenticated == true -> R.drawable.ic_mqa
            else -> null
        }

        icon?.let { binding!!.qualityImage.setImageResource(it) }
        binding!!.qualityImage.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing without a binding or an index. For example, moving from 1 to 2 deselects page
     * 1's texts, which stops their marquee, and posts marquees for page 2. selectedIndex is
     * updated even when the new page is not found, so a later replay can retry.
     */
    private fun selectPage(index: Int?) {
        if (binding != null && index != null) {
            val previous = selectedIndex

            if (previous != null && previous != index) {
                val previousView = binding!!.viewPager.findViewWithTag<View>(previous)
                previousView?.findViewById<TextView>(R.id.titleView)?.isSelected = false
                previousView?.findViewById<TextView>(R.id.subtitleView)?.isSelected = false
            }

            val newView = binding!!.viewPager.findViewWithTag<View>(index)

            if (newView != null) {
                val titleView = newView.findViewById<TextView>(R.id.titleView)
                val subtitleView = newView.findViewById<TextView>(R.id.subtitleView)
                titleScroller.post { enableMarquee(titleView) }
                subtitleScroller.post { enableMarquee(subtitleView) }
            }

            selectedIndex = index
        }
    }

    /**
     * setWidth pins the current width so the text scrolls instead of resizing. A repeat limit of
     * -1 loops without end, and isSelected is set last because a TextView marquee runs only while
     * the view is selected.
     */
    private fun enableMarquee(view: TextView?) {
        view?.run {
            setWidth(width)
            setHorizontallyScrolling(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE
            setSingleLine(true)
            marqueeRepeatLimit = -1
            isSelected = true
        }
    }

    /**
     * Radio and live audio swap the duration and player controls for the radio controls.
     */
    private fun updateControls(data: MiniPlayerData) {
        binding!!.progressBarContainer.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        binding!!.durationControlView.visibility = if (!data.isRadio && !data.isLiveAudio) View.VISIBLE else View.GONE
        binding!!.radioControlView.visibility = if (!data.isRadio && !data.isLiveAudio) View.GONE else View.VISIBLE
        binding!!.playerControlView.visibility = if (!data.isRadio && !data.isLiveAudio) View.VISIBLE else View.GONE
        binding!!.radioBtn.visibility = if (data.isRadio) View.VISIBLE else View.GONE
        binding!!.liveTextView.visibility = if (data.isLiveAudio && !data.isPlaybackEnded) View.VISIBLE else View.GONE

        // While isEmptyLoading() is true, the button shows the pause icon but is disabled.
        val isPlaying = data.isPlaying || data.isEmptyLoading()

        binding!!.playBtn.setImageResource(
            if (isPlaying) R.drawable.mini_player_pause else R.drawable.mini_player_play
        )
        binding!!.playBtn.isEnabled = !data.isEmptyLoading()

        updateQualityBadge(data)
        loadArtwork(data.imageUrl)

        // With 4 tracks and index 3 (the last index), next is disabled unless repeatMode equals 2;
        // with index 1 it is enabled.
        val canGoNext = data.repeatMode == 2 || data.miniPlayerTrackDataList.lastIndex != data.index
        binding!!.nextBtn.isEnabled = canGoNext && !data.isEmptyLoading()

        val showsError = data.isLiveAudio && data.isPlaybackEnded
        updateSubtitleState(showsError)

        // Radio hides the pager and shows radioTextView while loading or when the first track's
        // title equals the radio string.
        val isRadioSelected = data.isRadio && (data.isLoading || isRadioTrack(data))
        binding!!.viewPager.visibility = if (isRadioSelected) View.GONE else View.VISIBLE
        binding!!.radioTextView.visibility = if (isRadioSelected) View.VISIBLE else View.GONE
    }

    /**
     * Stop is sent before the fragment is removed.
     */
    private fun close() {
        viewModel.processEvent(MiniPlayerEvent.Stop)
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Runs only while isSonyPlaying is set, and then through QuickActions.runIfNeeded with
     * navigator.
     */
    private fun showFirstPlaybackIfNeeded(data: MiniPlayerData) {
        if (data.isSonyPlaying) {
            QuickActions.runIfNeeded(navigator) {
                notifyFirstPlayback()
            }
        }
    }

    /**
     * The pager is moved to data.index before selectPage, so the lookup by tag targets the page
     * now showing.
     */
    private fun handleStateLoaded(data: MiniPlayerData) {
        playbackIndex = data.index
        updateControls(data)
        updatePages(data)
        showFirstPlaybackIfNeeded(data)
        selectPage(data.index)
    }

    /**
     * Empty leaves the last UI untouched, and any state other than Empty or Ready throws.
     */
    private fun handleState(state: MiniPlayerState) {
        if (state != MiniPlayerState.Empty) {
            if (state !is MiniPlayerState.Ready) {
                throw NoWhenBranchMatchedException()
            }
            handleStateLoaded(state.state)
        }
    }

    /**
     * Only ScrollToCurrent is accepted. The jump is skipped when no state has arrived yet or the
     * view is gone, but the offline notice is still shown.
     */
    private fun handleEvent(effect: MiniPlayerEffect) {
        if (effect != MiniPlayerEffect.ScrollToCurrent) {
            throw NoWhenBranchMatchedException()
        }
        playbackIndex?.let { binding?.viewPager?.setCurrentItem(it, false) }
        fragmentRouter.showOfflineNotice(parentFragmentManager)
    }

    /**
     * Compares only the first track, against the localized radio string.
     */
    private fun isRadioTrack(data: MiniPlayerData): Boolean {
        val track = data.miniPlayerTrackDataList.firstOrNull()
        return track?.title == getString(R.string.nugs_net_radio)
    }

    /**
     * The same placeholder serves both while loading and on error.
     */
    private fun loadArtwork(url: String) {
        val request = Glide.with(this).load(url).centerCrop()
        val defaults = PlaceholderCycler.ImageOptionsDefaults

        request.placeholder(defaults.placeholder())
            .error(defaults.placeholder())
            .into(binding!!.trackImage)
    }

    /**
     * Skipped while the fragment is hidden.
     */
    private fun restoreStateIfVisible() {
        if (isVisible) {
            selectPage(selectedIndex)
            updateSubtitleState(streamEnded)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MiniPlayerFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Unregistering and detaching must come before the binding is cleared, because the reverse
     * order would throw on binding!!.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        viewBinder.detachView(binding!!.durationControlView)
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Posting waits for the pager's layout pass so findViewWithTag can find the pages.
        binding!!.viewPager.post { restoreStateIfVisible() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled so progress cannot be scrubbed from the mini player.
        view.findViewById<DefaultTimeBar>(R.id.exo_progress)!!.isEnabled = false
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.viewPager.setPageTransformer(ScalePageTransformer())
        viewBinder.attachView(binding!!.durationControlView)
        setupListeners()

        // Tied to viewLifecycleOwner, so the handlers stop at onDestroyView and never run while
        // the binding is null.
        viewModel.getStateFlowPublic().asLiveData().observe(viewLifecycleOwner) {
            handleState(it)
        }

        viewModel.getEffectFlowPublic().asLiveData().observe(viewLifecycleOwner) {
            handleEvent(it)
        }
    }

    /**
     * Created lazily through viewModelFactory on first access, which happens only from listeners
     * and observers set up after the view exists.
     */
    private val viewModel: MiniPlayerViewModel by viewModels { viewModelFactory }

}
