/*
 * Shows the home screen as a vertical list of sections supplied by HomeViewModel and routes taps
 * on those sections to navigation, playback or view-model actions. onCreate starts collecting the
 * view model's state and effect flows, and onViewCreated builds the views before sending Init, so
 * the adapter is attached before the first loaded list arrives. Loaded state goes through
 * handleState to showSections, which fills SectionAdapter and may scroll to a section requested
 * through PendingNavActionsManager. Player and subscription listeners are added in onResume and
 * removed in onPause, so they only update the screen while it is resumed.
 */
package app.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import subscription.SubscriptionProvider
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.hilt.fragment.FreeLiveAudioPromoDialog
import app.home.adapter.SectionAdapter
import app.config.combined.CombinedItemsConfig
import app.home.section2.CarouselData
import app.home.section2.DeeplinkHeaderData
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.LoadingData
import app.home.section2.PromoBannerData.PromoBannerActionData
import app.home.section2.SectionItem
import app.home.section2.SectionLinkData
import app.livestream.LivestreamData
import navigation.PendingNavActionsManager
import app.playback.callback.Finishable
import app.playback.callback.StateListener
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isRadio
import app.preferences.BannerPreferences
import app.release.ReleaseData
import listeners.SubscriptionListener
import app.ui.binding.HomeFragmentBinding
import ui.carousel.CarouselWidthCalculator
import ui.toast.CustomSnackbar
import tags.FragmentTags
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import calendar2.AddToCalendarManager
import calendar3.CalendarDayData
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject
import app.analytics5.AnalyticsEvents2.TelbeTraEvent.FollowFlowType
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.OriginScreen
import dranebex.DraneBexManager
import kotlinx.coroutines.launch
import logging.Logger
import net.bravatec.livephish.player.MediaContainer
import net.bravatec.multiband.R
import policy.HomeSections.Section
import policy.HomeSections.Shelf
import recommendation.RecommendationItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : BaseHiltFragment<HomeFragmentBinding>(HomeFragmentBinding::inflate), Finishable {

    /**
     * Starts playback for releases, media containers, the radio and live audio options.
     */
    @Inject lateinit var playerController: PlayContainerManager
    @Inject lateinit var player: Player
    @Inject lateinit var accountManager: SubscriptionProvider

    @Inject lateinit var catalog: BannerPreferences
    @Inject lateinit var eventTracker : AnalyticsTracker
    @Inject lateinit var session3: ConnectivityMonitor
    @Inject lateinit var loginPrompt: DownloadDialogHelper
    @Inject lateinit var sectionStore: DraneBexManager
    @Inject lateinit var sectionSelection: PendingNavActionsManager

    @Inject lateinit var navigator: AddToCalendarManager

    @Inject lateinit var homeActions: HomeNavigator
    @Inject lateinit var loadingState: StateListener

    /**
     * Created on first use by scrollToSection; it posts to the main looper.
     */
    private val mainHandlerLazy: Handler by lazy { createMainHandler() }
    /**
     * Kept so onDestroyView can unregister the observer, because the lazy adapter lives as long as
     * the fragment and outlives each view.
     */
    private var sectionObserver: RecyclerView.AdapterDataObserver? = null
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Returns the list to its top item when the Finishable callback fires.
     */
    override fun onFinished() {
        binding.recyclerView.scrollToPosition(0)
    }

    private val playerListener = object : PlayerEventListener {
        override fun onMediaItemTransition(mediaItem: MediaItem?) {
            super.onMediaItemTransition(mediaItem)
            // The radio animation runs only while an item is loaded and the current timeline is
            // radio, so a null item always stops it.
            val activePlayer = mediaItem != null && player.getCurrentTimeline().isRadio()
            binding.navbar.getRadio().updateAnimation(activePlayer)
        }
    }

    /**
     * Reacts to subscription changes: subscribers lose the listen-free button, everyone else gets
     * it, and in both cases the home data is reloaded.
     */
    private val connectivityListener = SubscriptionListener {
        if (it.isSubscribed) {
            binding.btnListenFree.visibility = View.GONE
        } else {
            binding.btnListenFree.visibility = View.VISIBLE
        }

        homeViewModel.processEvent(HomeViewModel.Action.Refresh)
    }

    /**
     * Lazy because it needs requireActivity(), which throws if read before the fragment is
     * attached; it is computed once and then reused.
     */
    private val itemWidth: Int by lazy {
        CarouselWidthCalculator.calculateItemWidth(requireActivity(), SPACING_DP, R.dimen.spacing_12)
    }

    private val artistItemWidth: Int by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity(), 2)
    }

    private val carouselItemWidth: Int by lazy {
        CarouselWidthCalculator.calculateItemWidth(requireActivity(), CAROUSEL_MARGIN_DP, R.dimen.carousel_margin_between_items)
    }

    /**
     * Lazy so that sectionListener, declared below, is already initialised when the adapter is
     * first built. Release items share the two-column artist width.
     */
    private val sectionAdapter: SectionAdapter by lazy {
        SectionAdapter(
            CombinedItemsConfig(
                artistCompactItemWidth = itemWidth,
                artistStandardItemWidth = artistItemWidth,
                releaseItemWidth = artistItemWidth,
                livestreamItemWidth = carouselItemWidth
            ),
            sectionListener
        )
    }

    private val sectionListener = object : SectionAdapter.Listener{
        override fun onRecommendationsClick() {
            homeActions.openFollowPrompt(FollowFlowType.Recommendations)
        }

        override fun onBannerClose(bannerId: String) {
            homeViewModel.processEvent(HomeViewModel.Action.CloseBanner(bannerId))
        }

        override fun onCalendarItemClick(item: LivestreamData) {
            navigator.processTrack(item, OriginScreen.CalendarModule)
        }

        override fun onUpcomingSection(section: SectionLinkData) {
            // Only the upcoming-livestreams calendar shelf opens the calendar; links from any
            // other section are ignored.
            if (section.section == Shelf.CalendarUpcomingLivestreams)
                homeActions.openCalendar()
        }

        override fun onCalendarDayClick(calendarDayData: CalendarDayData) {
            homeViewModel.processEvent(HomeViewModel.Action.SelectedCalendarDay(calendarDayData))
        }

        override fun onInfoClick(deeplinkHeaderData: DeeplinkHeaderData) {
            homeActions.openDeepLink(deeplinkHeaderData)
        }

        override fun onPromoClick(articleDeeplink: PromoBannerActionData) {
            homeActions.onItemClicked(articleDeeplink)
        }

        override fun onFollowYourFavoritesClick() {
            // Offline users get the offline notice instead of the follow flow.
            if (!session3.isOnline()) {
                loginPrompt.showOfflineNotice(parentFragmentManager)
            } else {
                homeActions.openFollowPrompt(FollowFlowType.FollowYourFavorites)
            }
        }

        override fun onCalendarDismiss() {
            homeViewModel.processEvent(HomeViewModel.Action.CloseTelbeTraBanner)
        }

        override fun onUnfollow(artist: RecommendationItem.Artist, follow: Boolean) {
            // Following happens at once, while unfollowing first asks for confirmation through
            // showUnfollowDialog.
            if (follow) {
                homeViewModel.processEvent(HomeViewModel.Action.FollowArtist(artist))
            } else {
                showUnfollowDialog(artist)
            }
        }

        override fun onRelease(item: ReleaseData) {
            homeActions.openSection(item.releaseId, item.section)
        }

        override fun onSearchHeader(headerData: HeaderData) {
            homeActions.onSectionOpened(headerData)
        }

        override fun onLiveAudio(item: LiveAudioStreamData) {
            homeActions.openLiveAudioStream(item)
        }

        override fun onPlayCarousel(title: String, subtitle: String, section: Section) {
            homeActions.openSectionList(title, subtitle, section)
        }

        override fun onRefreshRequested() {
            homeActions.onFollowArtistsClicked()
        }

        override fun onSectionTap(item: LivestreamData) {
            homeActions.openCalendarShow(item)
        }

        override fun onFollowTap(section: Section) {
            // Only the followed-artists shelf starts a shuffle; taps on other sections do nothing.
            if (section is Shelf.FollowedArtists) {
                shuffleFollowedArtists()
            }

        }

        override fun onLivestreamsClick() {
            homeActions.onInfoRequested()
        }

        override fun playRelease(releaseId: String, section: Section, onComplete: () -> Unit) {
            // Throws IllegalStateException for a section that is not a Shelf; the check also
            // smart-casts section so analyticsName can be called. The launched coroutine is
            // cancelled with the fragment's lifecycle.
            check(section is Shelf)
            lifecycleScope.launch {
                playerController.playRecord(releaseId, onComplete, section.analyticsName())
            }
        }

        override fun onArtistTap(item: LiveAudioStreamData) {
            super.onArtistTap(item)
            // Non-subscribers may see the free live audio promo. createIfNotShown can return null,
            // in which case no dialog is shown. The stream options below are shown to every user
            // either way.
            if (!accountManager.subscription.isSubscribed) {
                val dialog = FreeLiveAudioPromoDialog.createIfNotShown(
                    Shelf.BrimeRex.analyticsName(),
                    catalog
                )
                dialog?.show(
                    parentFragmentManager,
                    FragmentTags.tagFor(FreeLiveAudioPromoDialog::class.java)
                )
            }
            playerController.showTrackOptions(
                params = item.streamParams,
                song = Shelf.BrimeRex.analyticsName()
            )
        }

    }

    override fun showLoadingState() {
        super.showLoadingState()
        // Hides the list while loading, in addition to what the base class does.
        binding.recyclerView.visibility = View.GONE
    }

     override fun handleNoConnectionErrorState(isMidSession: Boolean) {
        super.handleNoConnectionErrorState(isMidSession)
        // The listen-free button is hidden while the no-connection state is shown.
        binding.btnListenFree.visibility = View.GONE
    }

    override fun renderContent() {
        // Stops the pull-to-refresh spinner too, so a finished swipe refresh ends here.
        binding.viewLoading.visibility = View.GONE
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActions.reportRootReady()

        // flowWithLifecycle keeps both collectors running only while the fragment is at least
        // STARTED. Collection restarts after each stop, by which time onViewCreated has already
        // set up the binding.
        lifecycleScope.launch {
            homeViewModel.state
                .flowWithLifecycle(lifecycle)
                .collect { handleState(it) }
        }
        lifecycleScope.launch {
            homeViewModel.effectFlow
                .flowWithLifecycle(lifecycle)
                .collect { handleViewEvent(it) }
        }
    }
    override fun onPause() {
        super.onPause()
        // Paired with the adds in onResume so each listener is registered at most once at a time.
        player.removeListener(playerListener)
        accountManager.removeListener(connectivityListener)
    }

    override fun onResume() {
        super.onResume()
        player.addListener(playerListener)
        accountManager.addListener(connectivityListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Init is sent after setupViews so the adapter and observer are in place before the first
        // state is rendered.
        homeViewModel.processEvent(HomeViewModel.Action.Init)
    }

    private fun setupViews() {
        // Syncs the radio animation with whatever is already playing, because playerListener only
        // sees later transitions.
        val isPlayingRadio = player.getCurrentTimeline().isRadio()
        binding.navbar.getRadio().updateAnimation(isPlayingRadio)
        binding.navbar.getRadio().setOnClickListener { playRadio() }
        binding.navbar.getSettings().setOnClickListener { homeActions.onRefresh() }
        binding.btnListenFree.setOnClickListener {  homeActions.onFreeTrialBannerRequested() }

        val manager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = sectionAdapter
        // With no item animator, setItems updates are drawn without change animations.
        binding.recyclerView.itemAnimator = null

        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // When rows are inserted at the very top, the list jumps back to position 0 so the
                // new top content is visible; inserts elsewhere keep the scroll position.
                if (positionStart == 0) {
                    manager.scrollToPosition(0)
                }
            }
        }
        sectionAdapter.registerAdapterDataObserver(observer)
        sectionObserver = observer

        binding.swipeRefreshLayout.setOnRefreshListener { homeViewModel.processEvent(HomeViewModel.Action.Refresh) }
    }

    override fun onDestroyView() {
        // Unregistered before super so the adapter, which outlives the view, stops holding an
        // observer tied to the destroyed view's layout manager.
        sectionObserver?.let { sectionAdapter.unregisterAdapterDataObserver(it) }
        sectionObserver = null
        super.onDestroyView()
    }

    private fun showUnfollowDialog(artist: RecommendationItem.Artist) {
        // The unfollow action is sent only if the user confirms; dismissing the dialog leaves the
        // artist followed.
        ConfirmationDialog.createSimpleConfirmation(
            title = getString(R.string.unfollowing_confirmation_title, artist.artistName),
            confirmText = getString(R.string.unfollow),
            onConfirm = {
                homeViewModel.processEvent(HomeViewModel.Action.UnfollowArtist(artist))
            }
        ).show(parentFragmentManager, "UnfollowDialog")
    }

    private fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
    private fun getMainHandler(): Handler {
        return mainHandlerLazy
    }

    /**
     * The tracking call runs on every tap, online or not; only the online branch starts playback
     * through saveStatus.
     */
    private fun playRadio() {
        eventTracker.trackLibraryOpened()

        if (session3.isOnline()) {
            playerController.saveStatus("home - radio")
        } else {
            loginPrompt.showOfflineNotice(parentFragmentManager)
        }
    }

    private fun shuffleFollowedArtists() {
        // The event is tracked before the connectivity check, so it is also recorded for offline
        // taps that return early.
        eventTracker.trackHomeView()
        if (!session3.isOnline()) {
            loginPrompt.showOfflineNotice(parentFragmentManager)
            return
        }
        // Shuffle started: the mini player shows at once, before the mix's queue arrives.
        loadingState.onRelease()
        homeViewModel.processEvent(HomeViewModel.Action.PlayShuffledFollowedArtists)
    }

    /**
     * Loading is handled by showErrorState, which shows the loading view. Initial produces no UI
     * change.
     */
    private fun handleState(state: HomeViewModel.UiState) {
        when (state) {
            is HomeViewModel.UiState.Loading     -> showErrorState()
            is HomeViewModel.UiState.UnexpectedError -> showServerErrorState()
            is HomeViewModel.UiState.NetworkError -> handleNoConnectionErrorState()
            is HomeViewModel.UiState.LoadedData  -> showSections(state.data)
            is HomeViewModel.UiState.Initial     -> Unit // ignore
        }
    }

    private fun handleViewEvent(event: HomeViewModel.Effect) {
        when (event) {
            HomeViewModel.Effect.HideLoading -> renderContent()
            is HomeViewModel.Effect.PlayShuffledArtists -> {
                playShuffle(event.container)
            }
        }
    }

    /**
     * Order matters: clearState and renderContent remove error and loading views first, and the
     * adapter gets its items before the list is made visible and the pending section is checked.
     */
    private fun showSections(sections: List<SectionItem>) {
        clearState()
        renderContent()
        sectionStore.preload(sections)
        sectionAdapter.setItems(sections)
        binding.recyclerView.visibility = View.VISIBLE
        // Read on every render, because the subscription listener only runs while the fragment is
        // resumed.
        binding.btnListenFree.visibility = if (accountManager.subscription.isSubscribed) View.GONE else View.VISIBLE

        syncSelectedSection(sections)
    }

    private fun syncSelectedSection(sections: List<SectionItem>) {
        // Does nothing unless a Pending selection exists.
        val selection = sectionSelection.pendingSelection()
            as? PendingNavActionsManager.SectionSelection.Pending ?: return

        // Only carousel sections can be scroll targets; a selection naming any other kind of
        // section returns below and stays pending.
        val availableSections = sections.filterIsInstance<CarouselData>()
            .map { it.section }

        if (selection.section !in availableSections) return

        // While a LoadingData placeholder is still in the list, the selection is not consumed, so
        // the next state update scrolls to it again. For example, [header, LoadingData, carousel
        // X] scrolls to X but keeps the request, and a later list without LoadingData consumes it.
        if (LoadingData !in sections) {
            sectionSelection.consume(selection)
        }

        scrollToSection(sections, selection.section)
    }

    private fun scrollToSection(sections: List<SectionItem>, section: Section) {
        // Matches the same CarouselData test as syncSelectedSection, so a missing index is
        // reported as an error rather than expected.
        val index = sections.indexOfFirst { it is CarouselData && it.section == section }
        if (index == -1) {
            Logger.ErrorReporter.report(IllegalStateException(), "Section $section not found")
            return
        }

        // Posted so the scroll runs after the current main-thread work, including the adapter
        // update from setItems. It targets the row after the match, so a carousel at index 3
        // scrolls to position 4.
        getMainHandler().post { binding.recyclerView.scrollToPosition(index + 1) }
    }

    private fun playShuffle(container: MediaContainer?) {
        if (container == null) {
            // With nothing to shuffle, the user is offered a way to follow more artists instead of
            // starting playback.
            ConfirmationDialog.createConfirmationWithCancel(
                getString(R.string.no_songs_to_shuffle),
                getString(R.string.no_songs_to_shuffle_description),
                getString(R.string.follow_more),
                { homeActions.onFollowArtistsClicked() },
                getString(R.string.close)
            ).show(parentFragmentManager, "Shuffle failed")
            // onPause followed by onResume on the shared state listener undoes the onRelease call
            // made when the shuffle started in shuffleFollowedArtists.
            loadingState.onPause()
            loadingState.onResume()
            return
        }

        // The snackbar is anchored to snackbarAnchor and appears just before the mix starts
        // playing.
        CustomSnackbar.showSnackbarViewRes(R.string.now_playing_mix, null, binding.snackbarAnchor)
        playerController.playMediaContainer(
            container,
            artistName = Shelf.FollowedArtists.analyticsName(),
            title = SHUFFLE_TAG
        )
    }

    private fun showErrorState() {
            clearState()
            // While the pull-to-refresh spinner is showing, the separate loading view stays
            // hidden, so only one progress indicator is shown at a time.
            if (!binding.swipeRefreshLayout.isRefreshing) {
                binding.viewLoading.visibility = View.VISIBLE
            }
    }

    companion object {
        fun create() = HomeFragment()
        private const val SHUFFLE_TAG = "shuffle"
        /**
         * Both spacing values are passed to CarouselWidthCalculator along with a dimension
         * resource: this one for itemWidth, the next for carouselItemWidth.
         */
        private const val SPACING_DP = 3.8F
        private const val CAROUSEL_MARGIN_DP = 1.4F
    }
}

// Section label passed along with playback requests.
private fun Shelf.analyticsName(): String = when (this) {
    // Any Shelf not listed here maps to "unknown", including shelves added later.
    Shelf.FollowedArtists -> "followed artists"
    Shelf.ArtistsYouMightLike -> "artists you might like"
    Shelf.FeaturedArtists -> "featured artists"
    Shelf.TrendingForYou -> "trending for you"
    Shelf.NewFromFavorites -> "new from favorites"
    Shelf.ContinueListening -> "continue listening"
    Shelf.RecentlyAddedShelf -> "recently added"
    Shelf.MostPopularShelf -> "most popular"
    Shelf.BriteNia1 -> "content tray 1"
    Shelf.BriteNia2 -> "content tray 2"
    Shelf.RecommendedShows -> "recommended shows"
    Shelf.BrimeRex -> "live audio streams"
    Shelf.WeeklyArchives -> "weekly archives"
    Shelf.SiriusAvailableContent -> "available to you"
    Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
    else -> "unknown"
}
