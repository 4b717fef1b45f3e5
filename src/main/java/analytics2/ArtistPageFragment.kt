/*
 * Shows one artist's page: a collapsing header with cover art, follow and shuffle buttons, an
 * optional live-stream panel and a list of content sections fed to a CombinedAdapter. onCreate
 * starts collecting the view model's state and one-off effects, then sends LoadData. Each state is
 * drawn through handleState and each effect through handleViewEvent. Clicks from the list and the
 * live-stream panel arrive through two listener objects, which check connectivity and the
 * subscription before handing off to the navigator or playback helper, or sending events back to
 * the view model. The arguments written by newInstance are read lazily and must be present before
 * the view model, the tracker call in onCreate or any handler reads them.
 */
package analytics2

import app.subscription2.SubscriptionStatus
import app.analytics5.AnalyticsEvents2.ArtistPageEvent.PreviousScreen
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.preferences.BannerPreferences
import topsong.toMediaContainer
import calendar2.AddToCalendarManager
import ui.carousel.CarouselWidthCalculator
import com.google.android.material.appbar.AppBarLayout
import app.config.combined.CombinedActions
import app.config.combined.CombinedAdapter
import app.config.combined.CombinedItemsConfig
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import app.util4.loadImage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import app.ui.decoration.MarginItemDecoration
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.hilt.fragment.FreeLiveAudioPromoDialog
import app.home.section2.HeaderData
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.launch
import playback.liveaudio.LiveAudioStreamParams
import app.livestream.LivestreamData
import app.artist.livestream.ArtistPageLiveStreamData
import app.artist.livestream.LiveStreamListener
import app.artist.ArtistNavigator
import app.ui.binding.ArtistPageFragmentBinding
import net.bravatec.livephish.player.MediaContainer
import analytics2.ArtistPageViewModel.ArtistPageEvent
import analytics2.ArtistPageViewModel.ArtistPageState as State
import analytics2.ArtistPageViewModel.ArtistPageEffect as ViewEvent
import net.bravatec.multiband.R
import app.artist.page.PlaceholderCycler
import app.release.ReleaseData
import policy.HomeSections
import subscription.SubscriptionProvider
import app.navigation.fragmentTag
import topsong.TopSongData
import app.analytics4.AnalyticsTracker

@AndroidEntryPoint
class ArtistPageFragment :
    BaseArtistPageFragment<ArtistPageFragmentBinding>(
        ArtistPageBindingInflater
    ) {

    @Inject
    lateinit var navigator: ArtistNavigator

    @Inject
    lateinit var playbackHelper: PlayContainerManager

    @Inject
    lateinit var connectivity: ConnectivityMonitor

    @Inject
    lateinit var dialogHelper: DownloadDialogHelper

    @Inject
    lateinit var subscriptionProvider: SubscriptionProvider

    /**
     * Used only as the second argument to FreeLiveAudioPromoDialog.createIfNotShown in
     * navigateToSort.
     */
    @Inject
    lateinit var analytics: BannerPreferences

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var router: AddToCalendarManager

    /**
     * Read from the arguments on first access and then cached. A missing key throws
     * IllegalArgumentException, and requireArguments throws if no arguments were set at all.
     */
    private val artistIdArg: String by lazy {
        requireArguments().getString(ARTIST_ID_ARG)
            ?: throw IllegalArgumentException("Missing artist id")
    }
    private val artistNameArg: String by lazy {
        requireArguments().getString(ARTIST_NAME_ARG)
            ?: throw IllegalArgumentException("Missing artist name")
    }
    /**
     * A value that is absent or is not a PreviousScreen also throws, because the safe cast yields
     * null and falls into the elvis throw.
     */
    val previousScreenArg: PreviousScreen by lazy {
        requireArguments().getSerializable(PREVIOUS_SCREEN_ARG) as? PreviousScreen
            ?: throw IllegalArgumentException("Missing previous screen")
    }
    /**
     * Unlike the other arguments, a missing key reads as false instead of throwing.
     */
    val isRecommendationArg: Boolean by lazy {
        requireArguments().getBoolean(IS_RECOMMENDATION_ARG)
    }

    /**
     * Passed to the view model factory as openedFromSection. The recommendation flag is checked
     * first, so a recommendation opened from TrendingForYou still gets the fixed text. Any other
     * previous screen yields null.
     */
    private val sourceLabel: String? by lazy {
        when {
            isRecommendationArg -> "more artists like this"
            previousScreenArg == PreviousScreen.ArtistsYouMightLike ||
                previousScreenArg == PreviousScreen.TrendingForYou ->
                "${session.baseTitle} - ${session.defaultLabel}"
            else -> null
        }
    }

    /**
     * Scoped to this fragment. The Hilt creation callback builds the view model through its
     * assisted factory with the lazily read arguments, so the first access to viewModel is also
     * where missing arguments surface.
     */
    private val viewModel: ArtistPageViewModel by viewModels(
        ownerProducer = { this },
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ArtistPageViewModel.ArtistPageViewModelFactory> { factory ->
                factory.create(
                    artistId = artistIdArg,
                    artistName = artistNameArg,
                    openedFromSection = sourceLabel
                )
            }
        }
    )

    /**
     * Result of calculateWidthForColumns for two columns on the current activity. cardLayout uses
     * it as the width of artist, release and year items. It calls requireActivity, so it must not
     * be read before the fragment is attached.
     */
    private val columnCount: Int by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity(), 2)
    }
    /**
     * Passed to cardLayout as the live-stream item width. It is computed with
     * CAROUSEL_WIDTH_FACTOR as the column count and the carousel spacing dimension.
     */
    private val itemMargin: Int by lazy {
        CarouselWidthCalculator.calculateItemWidth(
            activity = requireActivity(),
            numberOfColumns = CAROUSEL_WIDTH_FACTOR,
            dimenMargin = R.dimen.carousel_margin_between_items,
        )
    }
    /**
     * Built the first time the adapter is created. Recommendation cards take a fixed height from
     * resources instead of a computed width.
     */
    private val cardLayout: CombinedItemsConfig by lazy {
        CombinedItemsConfig(
            artistStandardItemWidth = columnCount,
            releaseItemWidth = columnCount,
            yearItemWidth = columnCount,
            recommendationItemHeight = resources.getDimensionPixelSize(
                R.dimen.artist_recommended_card_height
            ),
            livestreamItemWidth = itemMargin,
        )
    }

    /**
     * Receives every click from the list adapter. Most actions go straight to the navigator, while
     * the playback ones first check connectivity and, for top songs, the subscription.
     */
    private val listener: CombinedActions = object : CombinedActions {
        override fun onBuyClicked(livestream: LivestreamData) {
            navigator.openArtistPage(livestream)
        }

        // Offline users get the offline notice and nothing else, because the check runs before any
        // navigation.
        override fun onWatchClicked(livestream: LivestreamData) {
            if (!connectivity.isOnline()) {
                dialogHelper.showOfflineNotice(parentFragmentManager)
                return
            }
            navigator.playShow(
                item = livestream,
                streamId = "upcoming livestreams"
            )
        }

        override fun onSubscribeClicked(livestream: LivestreamData) {
            navigator.subscribe(livestream)
        }

        override fun onArtistClicked(artistId: String, artistName: String, section: HomeSections.Section) =
            navigator.openDetail(artistId, artistName)

        override fun onItemClicked(livestream: LivestreamData) {
            navigator.openArtistPage(livestream)
        }

        override fun onHeaderClicked(data: HeaderData) =
            navigator.navigateToSort(artistIdArg, artistNameArg, data.section)

        override fun onAddToCalendarClicked(livestream: LivestreamData) {
            router.processTrack(livestream, AddToCalendarEvent.OriginScreen.ArtistPage)
        }

        override fun onYearSelected(year: String) =
            navigator.openItem(artistIdArg, artistNameArg, year)

        // Whatever section is passed, this only asks the view model for more similar artists.
        override fun onItemClick(section: HomeSections.Section) {
            viewModel.processEvent(ArtistPageEvent.ShowMoreSimilar)
        }

        // The offline check comes first, so a non-subscriber with no connection sees the offline
        // notice rather than the unavailable screen.
        override fun onSongsUpdated(track: TopSongData, trackList: List<TopSongData>) {
            if (!connectivity.isOnline())
                dialogHelper.showOfflineNotice(parentFragmentManager)
            else if (!hasActiveSubscription())
                navigator.showUnavailable()
            else
                playTrackList(track, trackList)
        }

        // For Videos, the callback is invoked before showUnavailable runs, even when that then
        // only shows the offline notice. For every other section, the callback is handed to
        // playRecord inside a coroutine on the fragment's lifecycle scope.
        override fun onTrackRequested(id: String, section: HomeSections.Section, callback: () -> Unit) {
            when (section) {
                HomeSections.CollectionFilter.Videos -> {
                    callback.invoke()
                    showUnavailable(id)
                }
                else -> lifecycleScope.launch { playbackHelper.playRecord(id, callback) }
            }
        }

        override fun onNordaRoClicked(livestream: LivestreamData) {
            navigator.nordaRo(livestream)
        }

        override fun onPrimaryAction() = navigator.openMainActivity()
        // The follow prompt's close button and the calendar rows' own button; the artist page shows
        // no follow prompt, and a calendar row's button adds the event like the add-to-calendar action.
        override fun onSecondaryAction() = Unit
        override fun onData(livestream: LivestreamData) = onAddToCalendarClicked(livestream)
        override fun onReleaseReady(audioStream: ReleaseData) =
            navigator.openMenu(audioStream.releaseIdValue, ShowOpenedFrom.ArtistPage)

        override fun onUpgradeClicked(livestreamData: LivestreamData) {
            navigator.upgradePlan(livestreamData)
        }

        override fun onListenClicked(livestream: LivestreamData) {
            // Sends the same fixed stream label as metadata that onWatchClicked uses as its stream
            // id.
            navigateToSort(LiveAudioStreamParams(livestream), "upcoming livestreams")
        }
    }

    /**
     * Single subscription check for the top-song, shuffle and promo paths. canPlayItem reads the
     * subscription status as well.
     */
    private fun hasActiveSubscription(): Boolean = subscriptionProvider.subscription.isSubscribed

    /**
     * Bound to the live-stream panel in renderContent whenever the loaded artist data has
     * live-stream data. Selecting a stream opens track options with no metadata.
     */
    private val releaseListener: LiveStreamListener = object : LiveStreamListener {
        override fun onStreamSelected(data: ArtistPageLiveStreamData) {
            val params = LiveAudioStreamParams(data.livestreamData)
            navigateToSort(params, null)
        }

        override fun onStreamPlayed(data: ArtistPageLiveStreamData) {
            navigator.openArtistPage(data.livestreamData)
        }

        override fun onStreamRemoved(data: ArtistPageLiveStreamData) {
            navigator.openMenu(data.livestreamData.idValue, ShowOpenedFrom.ArtistPage)
        }

        override fun onStreamAdded(data: ArtistPageLiveStreamData) {
            playLivestreamOrInfo(data.livestreamData)
        }
    }

    /**
     * Created once per fragment, so it outlives each view. That is why setupViews registers a
     * fresh data observer and onDestroyView removes it.
     */
    private val adapter: CombinedAdapter by lazy {
        CombinedAdapter(cardLayout, listener)
    }

    /**
     * Holds the observer registered for the current view, or null between onDestroyView and the
     * next setupViews.
     */
    private var scrollObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * Fades the navbar in as the app bar collapses. An offset of -150 with a scroll range of 300
     * gives alpha 0.5; a fully collapsed bar gives 1 and an expanded one gives 0.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val alphaFactor: Float =
            abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
        binding.navbar.alpha = alphaFactor
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Wires the header buttons, pull-to-refresh and the list. It runs for every new view, while
     * the adapter stays the same instance each time.
     */
    private fun setupViews() {
        with(binding) {
            navbar.setBackListener { onBackRequested() }
            buttonBack.setOnClickListener { onBackRequested() }
            setHeaderTitle(artistNameArg)
            val contentMargin = resources.getDimensionPixelOffset(R.dimen.artist_page_content_margin)
            // The refresh spinner starts at offset 0 and ends at the content margin, scaling as it
            // appears.
            swipeRefreshLayout.setProgressViewOffset(true, 0, contentMargin)
            buttonShuffle.setOnClickListener { playAll() }
            // Passes the button's current followed state, not the wanted one, and onFollowToggled
            // decides whether to confirm first.
            buttonFollow.setOnClickListener { onFollowToggled(buttonFollow.isFollowed()) }
            swipeRefreshLayout.setOnRefreshListener {
                viewModel.processEvent(ArtistPageEvent.Refresh)
            }
            val layoutManager = LinearLayoutManager(requireContext())
            // Keeps the list at the top when items are inserted at its start
            val observer = object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }
            // Kept so onDestroyView can unregister exactly this observer.
            scrollObserver = observer
            adapter.registerAdapterDataObserver(observer)
            recyclerView.addItemDecoration(MarginItemDecoration(R.dimen.artist_page_content_margin))
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // No item animations run when setItems replaces the sections.
            recyclerView.itemAnimator = null
        }
    }

    /**
     * Unregisters before calling super. Without this, each recreated view would leave an observer
     * on the shared adapter that holds the old layout manager.
     */
    override fun onDestroyView() {
        scrollObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

    private fun setHeaderTitle(title: String) {
        with(binding) {
            navbar.setTitles(title)
            textArtistMain.text = title
        }
    }

    /**
     * The tracker call reads two arguments, so the arguments must already be set here. Both flows
     * are collected only while the fragment lifecycle is at least STARTED, and LoadData is sent
     * after the collectors are launched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackArtistPrevious(artistNameArg, previousScreenArg.label)
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect {
                handleState(it)
            }
        }
        lifecycleScope.launch {
            viewModel.effects.flowWithLifecycle(lifecycle).collect {
                handleViewEvent(it)
            }
        }
        viewModel.processEvent(ArtistPageEvent.LoadData)
    }

    /**
     * Paired with onPause, so the offset listener is attached only while the fragment is resumed
     * and is never added twice.
     */
    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onPause() {
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
    }

    /**
     * Initial leaves the screen as it is. Every other state maps to exactly one renderer.
     */
    private fun handleState(state: State) {
        when (state) {
            is State.Initial -> Unit
            State.Loading -> showLoading()
            is State.LoadedData -> renderContent(state)
            is State.UnexpectedError -> showError()
            is State.NetworkError -> handleNoConnectionErrorState()
            is State.ArtistNotFoundError -> showServerErrorState()
        }
    }

    /**
     * Effects are one-off. HideLoading only clears the loading indicators, and PlayContainer
     * starts shuffle playback or reports an error.
     */
    private fun handleViewEvent(event: ViewEvent) {
        when (event) {
            ViewEvent.HideLoading -> renderContent()
            is ViewEvent.PlayContainer -> playShuffle(event.container)
        }
    }

    /**
     * Clears the loader that playAll showed, then plays the container under the fixed artist name
     * "shuffle". A null container shows the shuffle-unavailable error dialog instead.
     */
    private fun playShuffle(mediaContainer: MediaContainer?) {
        renderContent()
        if (mediaContainer != null)
            playbackHelper.playMediaContainer(
                container = mediaContainer,
                artistName = "shuffle"
            )
        else
            dialogHelper.showErrorDialog(
                parentFragmentManager,
                getString(R.string.shuffle_unavailable_for_this_artist),
                getString(R.string.playback_error)
            )
    }

    /**
     * Resets the refresh and no-results views first, then shows a placeholder cover from
     * PlaceholderCycler and the indeterminate loader. Pull-to-refresh stays disabled until a later
     * renderContent re-enables it.
     */
    private fun showLoading() {
        with(binding) {
            renderContent()
            artistPageCoverImage.setImageResource(PlaceholderCycler.nextPlaceholder())
            swipeRefreshLayout.isEnabled = false
            viewLoading.isIndeterminate = true
            viewLoading.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the list and loader and re-enables pull-to-refresh so the user can retry. The empty
     * view appears only when no refresh is in progress, and isRefreshing is not cleared here.
     */
    private fun showError() {
        with(binding) {
            viewLoading.visibility = View.GONE
            swipeRefreshLayout.isEnabled = true
            recyclerView.visibility = View.GONE
            if (!swipeRefreshLayout.isRefreshing)
                noResultsView.visibility = View.VISIBLE
        }
    }

    /**
     * Clears every loading and empty indicator without touching the list. showLoading, the
     * loaded-state renderer, playShuffle and the HideLoading effect all call it.
     */
    override fun renderContent() {
        with(binding) {
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = true
            viewLoading.visibility = View.GONE
            noResultsView.visibility = View.GONE
        }
    }

    /**
     * Used for items in the Videos section. Offline returns early. Otherwise it navigates with the
     * show id, a source built from the session for "videos" and this artist, and the session's
     * path data.
     */
    fun showUnavailable(showId: String) {
        if (!connectivity.isOnline()) {
            dialogHelper.showOfflineNotice(parentFragmentManager)
            return
        }
        val url = session.playbackSource("videos", artistIdArg)
        val bundle = session.pathData()
        navigator.navigateToSection(showId, url, bundle)
    }

    /**
     * The follow and shuffle buttons are shown only when the artist data allows them. The
     * live-stream panel is shown and bound only when there is live-stream data. The list is made
     * visible again after an earlier error hid it.
     */
    private fun renderContent(state: State.LoadedData) {
        with(binding) {
            renderContent()
            setHeaderTitle(state.artistData.artistName)
            buttonFollow.setFollowed(state.artistData.isFollowed)
            buttonFollow.visibility =
                if (state.artistData.canFollow) View.VISIBLE else View.GONE
            buttonShuffle.visibility =
                if (state.artistData.canShuffle) View.VISIBLE else View.GONE
            artistPageCoverImage.loadImage(
                url = state.artistData.artworkUrl,
                placeholder = PlaceholderCycler.nextPlaceholder()
            )
            artistPageLiveStreamView.visibility =
                if (state.artistData.liveStreamData != null) View.VISIBLE else View.GONE
            state.artistData.liveStreamData?.let { artistPageLiveStreamView.bind(it, releaseListener) }
            recyclerView.visibility = View.VISIBLE
            adapter.setItems(state.contentData)
        }
    }

    /**
     * Following needs no confirmation. Unfollowing asks first, and the same ToggleFollowingState
     * event is sent only after the user confirms. Offline users only see the notice.
     */
    private fun onFollowToggled(isFollowed: Boolean) {
        if (!connectivity.isOnline())
            dialogHelper.showOfflineNotice(parentFragmentManager)
        else
            if (!isFollowed) {
                viewModel.processEvent(ArtistPageEvent.ToggleFollowingState)
            } else {
                ConfirmationDialog
                    .createConfirmation(
                        title = getString(R.string.unfollowing_confirmation_title, artistNameArg),
                        subtitle = null,
                        confirmText = getString(R.string.unfollow)
                    ) { viewModel.processEvent(ArtistPageEvent.ToggleFollowingState) }
                    .show(parentFragmentManager, "UnfollowDialog")
            }
    }

    /**
     * Plays the stream when canPlayItem allows it, and otherwise opens the artist page for it.
     */
    private fun playLivestreamOrInfo(livestream: LivestreamData) {
        if (!connectivity.isOnline()) {
            dialogHelper.showOfflineNotice(parentFragmentManager)
        } else {
            if (canPlayItem(livestream)) {
                navigator.playShow(
                    item = livestream,
                    streamId = "upcoming livestreams"
                )
            } else {
                navigator.openArtistPage(livestream)
            }
        }
    }

    /**
     * Always opens the track options first. Non-subscribers may also get the free live audio promo
     * for this stream id; createIfNotShown may return null, and then no dialog is shown.
     */
    private fun navigateToSort(liveAudioStreamParams: LiveAudioStreamParams, metadata: String?) {
        playbackHelper.showTrackOptions(
            liveAudioStreamParams,
            song = metadata
        )
        if (!hasActiveSubscription()) {
            val sortData = liveAudioStreamParams.id
            FreeLiveAudioPromoDialog
                .createIfNotShown(sortData, analytics)
                ?.show(parentFragmentManager, FreeLiveAudioPromoDialog::class.java.fragmentTag())
        }
    }

    /**
     * The navigation event is tracked before any check, so it is recorded even when playback is
     * refused. The loader shown here is hidden again when the view model sends a PlayContainer or
     * HideLoading effect.
     */
    private fun playAll() {
        tracker.trackArtistNavigation(artistNameArg, previousScreenArg.label)
        if (!connectivity.isOnline()) {
            dialogHelper.showOfflineNotice(parentFragmentManager)
        } else if (!hasActiveSubscription()) {
            navigator.showUnavailable()
        } else {
            binding.viewLoading.visibility = View.VISIBLE
            viewModel.processEvent(ArtistPageEvent.PlayShuffled)
        }
    }

    /**
     * Locked tracks are dropped before the container is built, so the start index is looked up in
     * the filtered list: for A locked, B, C, tapping C gives index 1. A tapped track that is
     * locked or not in the list gives -1, which falls back to 0 and starts at the first unlocked
     * track.
     */
    private fun playTrackList(track: TopSongData, trackList: List<TopSongData>) {
        val playItems = mutableListOf<TopSongData>()
        trackList.forEach {
            if (!it.policyResult.isLocked()) {
                playItems.add(it)
            }
        }
        val mediaContainer = playItems.toMediaContainer(hasActiveSubscription())
        var trackIndex = playItems.indexOf(track)
        if (trackIndex == -1) trackIndex = 0
        playbackHelper.playMediaContainer(
            container = mediaContainer,
            index = trackIndex
        )
    }

    /**
     * Unsupported streams are refused up front. Free videos always play, and exclusive streams
     * need a subscription whose status is not Trial, so a trial subscriber is sent to the artist
     * page instead. Pay-per-view needs a preorder, and any other type is refused.
     */
    private fun canPlayItem(showData: LivestreamData): Boolean {
        if (showData.typeValue == LivestreamData.StreamType.Unsupported) {
            return false
        }
        val userSubInfo = subscriptionProvider.subscription
        val isLoggedIn = userSubInfo.isSubscribed
        val sub = userSubInfo.status
        val hasAvailableSub = isLoggedIn && (sub != SubscriptionStatus.Trial)
        return when {
            showData.typeValue == LivestreamData.StreamType.FreeVideo -> true
            showData.typeValue == LivestreamData.StreamType.Exclusive -> hasAvailableSub
            showData.typeValue == LivestreamData.StreamType.PayPerView -> showData.isPreorderedValue
            else -> false
        }
    }

    companion object {

        /**
         * The only place the argument keys are written. The previous screen is stored as a
         * serializable value and read back with getSerializable, and isRecommendation defaults to
         * false.
         */
        @JvmStatic
        fun newInstance(
            id: String,
            name: String,
            previousScreen: PreviousScreen,
            isRecommendation: Boolean = false
        ): ArtistPageFragment = ArtistPageFragment().apply {
            arguments = bundleOf(
                ARTIST_ID_ARG to id,
                ARTIST_NAME_ARG to name,
                PREVIOUS_SCREEN_ARG to previousScreen,
                IS_RECOMMENDATION_ARG to isRecommendation
            )
        }

        private const val CAROUSEL_WIDTH_FACTOR = 1.25f

        /**
         * Bundle keys shared by newInstance and the lazy argument readers, so a change to one
         * applies to both sides.
         */
        private const val ARTIST_ID_ARG = "artist_id"
        private const val ARTIST_NAME_ARG = "artist_name"
        private const val PREVIOUS_SCREEN_ARG = "previous_screen"
        private const val IS_RECOMMENDATION_ARG = "is_recommendation"
    }
}
