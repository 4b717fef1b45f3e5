/*
 * Hosts a screen that lists watch sections (livestreams, releases, filters) in one vertical
 * RecyclerView and sends every tap to the injected WatchNavigator. WatchViewModel state and events
 * are collected from onCreate; each state either renders the list through showContent or switches
 * to a loading, server-error or no-connection view from the base class. The lazily computed widths
 * are bundled into one CombinedItemsConfig that the adapter receives at creation. The adapter
 * outlives each view, so the scroll-to-top observer is registered in setupViews and removed in
 * onDestroyView.
 */
package app.watch.injection

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.config.combined.CombinedItemsConfig
import app.core.WindowUtils
import app.hilt.fragment.DownloadDialogHelper
import app.home.section2.HeaderData
import app.home.section2.SectionItem
import app.livestream.LivestreamData
import app.playback.callback.Finishable
import app.release.ReleaseData
import app.subscription2.Gateway
import app.ui.binding.WatchFragmentBinding
import app.util4.ConnectivityMonitor
import app.util5.DateFormatter
import app.util5.DurationFormatter
import billing.plan.ExclusiveOffer
import calendar2.AddToCalendarManager
import dranebex.DraneBexManager
import kotlinx.coroutines.launch
import app.watch.navigation.WatchNavigator
import net.bravatec.multiband.R
import policy.HomeSections
import subscription.SubscriptionProvider
import ui.carousel.CarouselWidthCalculator
import video.player.ViewLocation

@AndroidEntryPoint
class WatchFragment : BaseHiltFragment<WatchFragmentBinding>(WatchFragmentBinding::inflate), Finishable {

    @javax.inject.Inject
    lateinit var presenter: WatchNavigator

    @javax.inject.Inject
    lateinit var accountManager: SubscriptionProvider

    @javax.inject.Inject
    lateinit var sectionAdapter: DraneBexManager

    @javax.inject.Inject
    lateinit var connectivity: ConnectivityMonitor

    @javax.inject.Inject
    lateinit var upgradeDialogs: DownloadDialogHelper

    @javax.inject.Inject
    lateinit var analytics: AnalyticsTracker

    @javax.inject.Inject
    lateinit var livestreamRouter: AddToCalendarManager

    private val viewModel: WatchViewModel by viewModels()

    /**
     * Computed on first use and then reused, so requireActivity() must only be reached while the
     * fragment is attached.
     */
    private val screenWidth: Int by lazy {
        WindowUtils.getScreenWidth(requireActivity())
    }
    /**
     * Width from calculateWidthForColumns with its default column count; it is passed to the
     * adapter as the livestream item width.
     */
    private val itemPadding: Int by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity())
    }

    /**
     * Pixel dimensions are subtracted as floats and only then truncated, e.g. 1080 - 24.0 - 120.0
     * - 48.5 = 887.5, which gives 887.
     */
    private val carouselItemWidth: Int by lazy {
        val screenWidth = screenWidth
        val marginBetweenItems = resources.getDimension(R.dimen.carousel_margin_between_items)
        val secondItemOffset = resources.getDimension(R.dimen.carousel_exclusive_second_item_offset)
        val parentMargin =
            resources.getDimension(R.dimen.carousel_recycler_view_horizontal_margin)
        return@lazy (screenWidth - marginBetweenItems - secondItemOffset - parentMargin).toInt()
    }

    /**
     * Width for two columns; despite the name it is used as the artist and release item widths.
     */
    private val columnCount: Int by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity(), numberOfColumns = 2)
    }

    private val carouselConfig: CombinedItemsConfig by lazy {
        CombinedItemsConfig(
            artistStandardItemWidth = columnCount,
            releaseItemWidth = columnCount,
            livestreamItemWidth = itemPadding,
            recentLivestreamItemWidth = carouselItemWidth
        )
    }

    /**
     * Created once per fragment and handed to the lazily built adapter, so it must not hold
     * references to a particular view.
     */
    private val listener = object : WatchAdapter.Listener {
        override fun onAddToCalendar(livestream: LivestreamData) {
            livestreamRouter.processTrack(livestream,
                AnalyticsEvents2.AddToCalendarEvent.OriginScreen.WatchMain)
        }

        override fun onPlayTrack(livestream: LivestreamData) {
            presenter.playShow(livestream)
        }

        override fun onReleaseSelected(release: ReleaseData) {
            val section = release.sectionValue
            // Throws IllegalStateException for any section that is not a BrowseCategory; the smart
            // cast lets the when below be exhaustive.
            check(section is HomeSections.BrowseCategory)
            analytics.trackOriginOpened(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchMain)

            // Used as a value, so it must cover every BrowseCategory case; a new case needs a
            // label here and in onExclusivePlayRequested.
            val sectionName = when (section) {
                HomeSections.BrowseCategory.Sony360 -> "360 reality audio"
                HomeSections.BrowseCategory.EvdaZo -> "browse by artist"
                HomeSections.BrowseCategory.RecentlyAddedVideos -> "recently added"
                HomeSections.BrowseCategory.RecentLivestreams -> "recent livestreams"
                HomeSections.BrowseCategory.UpcomingLivestreams -> "upcoming livestreams"
                HomeSections.BrowseCategory.RecentExclusive -> "recent exclusive"
                HomeSections.BrowseCategory.ExclusiveLivestreams -> "exclusive livestreams"
            }
            presenter.openShow(release.releaseIdValue, sectionName)
        }

        // Goes through the navigator rather than the view model's Refresh action used by
        // swipe-to-refresh.
        override fun onRefreshRequested() {
            presenter.showWatchHome()
        }

        override fun onUpgradePlan(livestream: LivestreamData) {
            trackWatchSelection(livestream,
                AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.UpgradePlan)
            val availability = accountManager.subscription.gateway
            // Only Google Play purchases reopen the exclusives flow; any other gateway gets a
            // dialog for that gateway.
            if (availability != Gateway.GooglePlay) {
                presenter.showDialog(availability)
            } else {
                presenter.reshowExclusives()
            }
        }

        override fun onSubscribeClick(livestream: LivestreamData) {
            trackWatchSelection(livestream,
                AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.Subscribe)
            presenter.showExclusives()
        }

        override fun onNordaRoClick(livestream: LivestreamData) {
            trackWatchSelection(livestream,
                AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.NordaRo)
            // iTunes subscribers only get a dialog; everyone else is sent on with an offer.
            when (accountManager.subscription.gateway) {
                Gateway.iTunes -> {
                    presenter.showDialog(Gateway.iTunes)
                }
                else -> {
                    // Only Exclusive streams carry ExclusiveOffer.Exclusive; any other type
                    // dispatches null.
                    val offer = when (livestream.typeValue) {
                        LivestreamData.StreamType.Exclusive -> ExclusiveOffer.Exclusive
                        else -> null
                    }
                    presenter.dispatchExclusive(offer)
                }
            }
        }

        override fun onBuyClick(livestream: LivestreamData) {
            presenter.showWatchMain(livestream)
        }

        override fun onUpgradeClick(livestream: LivestreamData) {
            presenter.showWatchMain(livestream)
        }

        // The section argument is ignored; only type and url reach the navigator.
        override fun onSearchTermClick(type: String, url: String, section: HomeSections.Section) {
            presenter.openSearchTermLink(type, url)
        }

        override fun onExclusivePlayRequested(
            title: String,
            section: HomeSections.Section,
            onAccepted: () -> Unit,
        ) {
            // The acceptance callback runs before the connectivity check, so it fires even when
            // playback is then refused offline.
            onAccepted.invoke()
            if (!connectivity.isOnline()) {
                upgradeDialogs.showOfflineNotice(parentFragmentManager)
            } else {
                // Checked only when online, so an offline request with a non-BrowseCategory
                // section shows the notice instead of throwing.
                check(section is HomeSections.BrowseCategory)
                val sectionName = when (section) {
                    HomeSections.BrowseCategory.ExclusiveLivestreams -> "exclusive livestreams"
                    HomeSections.BrowseCategory.RecentExclusive -> "recent exclusive"
                    HomeSections.BrowseCategory.UpcomingLivestreams -> "upcoming livestreams"
                    HomeSections.BrowseCategory.RecentLivestreams -> "recent livestreams"
                    HomeSections.BrowseCategory.RecentlyAddedVideos -> "recently added"
                    HomeSections.BrowseCategory.EvdaZo -> "browse by artist"
                    HomeSections.BrowseCategory.Sony360 -> "360 reality audio"
                }
                presenter.playWatchShow(title, ViewLocation.WatchMain, sectionName)
            }
        }

        override fun onFilterSelected(header: HeaderData) {
            val sectionData = header.section
            check(sectionData is HomeSections.BrowseCategory)

            presenter.navigateToFilter(sectionData)
        }
    }

    /**
     * Lazy and owned by the fragment, so the same adapter and its items survive view recreation.
     */
    private val adapter: WatchAdapter by lazy {
        WatchAdapter(carouselConfig, listener)
    }

    private var dataObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists.
        presenter.onRootCreated()

        // flowWithLifecycle collects only while the fragment lifecycle is at least STARTED, which
        // comes after onViewCreated, so handleState can touch binding safely.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect {
                    handleState(it)
                }
        }
        lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(lifecycle)
                .collect {
                    handleViewEvent(it)
                }
        }

        // Sent from onCreate, so data loads once per fragment, not again each time the view is
        // recreated.
        viewModel.processEvent(WatchViewModel.Action.LoadData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Without this, every new view would add another observer that still holds the old view's
        // layout manager.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = null
        super.onDestroyView()
    }

    override fun onFinished() {
        // Smoothly scrolls the list back to the top.
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun setupViews() {
        with(binding) {
            navbar.getSettings().setOnClickListener {
                presenter.showSubscriptionPrompt()
            }
            freeTrialButton.setOnClickListener {
                presenter.showFreeTrialBannerAction()
            }

            val layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            // No item animator, so list updates apply at once without change animations.
            binding.recyclerView.itemAnimator = null
            // Jump back to the top when new items are inserted at the start of the list
            val observer = object : RecyclerView.AdapterDataObserver() {
                // Only inserts at the very start trigger the jump; appends elsewhere keep the
                // current scroll position.
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        layoutManager.scrollToPosition(0)
                    }
                }
            }
            // Kept in dataObserver so onDestroyView can unregister this exact instance.
            adapter.registerAdapterDataObserver(observer)
            dataObserver = observer

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.processEvent(WatchViewModel.Action.Refresh)
            }
        }
    }

    override fun prepareState() {
        super.prepareState()
        // The list stays hidden until showContent makes it visible again.
        binding.recyclerView.isVisible = false
    }

    override fun handleNoConnectionErrorState(showRetry: Boolean) {
        super.handleNoConnectionErrorState(showRetry)
        // The free-trial button is hidden while the no-connection view is shown.
        binding.freeTrialButton.isVisible = false
    }

    override fun renderContent() {
        // Hides the loading view and stops any swipe-refresh spinner; also run for the HideLoading
        // event.
        binding.viewLoading.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showError() {
        clearState()
        // During a pull-to-refresh the spinner already signals progress, so the full loading view
        // is shown only when no refresh is running.
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.viewLoading.isVisible = true
        }
    }

    private fun showContent(sectionData: List<SectionItem>) {
        // Order matters: clear the previous state view, hide loading, preload the sections, then
        // fill and reveal the list.
        clearState()
        renderContent()
        sectionAdapter.preload(sectionData)
        adapter.setItems(sectionData)
        binding.recyclerView.isVisible = true
        // Shown only to users without an active subscription, checked again on each render.
        binding.freeTrialButton.isVisible = !accountManager.subscription.isSubscribed
    }

    private fun handleState(state: WatchViewModel.ViewState) {
        when (state) {
            is WatchViewModel.ViewState.Initial -> {
            }
            is WatchViewModel.ViewState.LoadedData -> {
                showContent(state.data)
            }
            is WatchViewModel.ViewState.Loading -> {
                // Loading switches to the loading view through showError.
                showError()
            }
            is WatchViewModel.ViewState.UnexpectedError -> {
                showServerErrorState()
            }
            is WatchViewModel.ViewState.NetworkError -> {
                handleNoConnectionErrorState()
            }
        }
    }

    private fun handleViewEvent(state: WatchViewModel.Event) {
        when (state) {
            is WatchViewModel.Event.HideLoading -> {
                renderContent()
            }
        }
    }

    /**
     * Sends one analytics event for an exclusives action on a livestream, using its id and artist
     * fields.
     */
    private fun trackWatchSelection(
        livestream: LivestreamData,
        action: AnalyticsEvents2.ExclusivesEvent.ExclusivesAction,
    ) {
        analytics.trackSearchSource(
            AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin.Watch,
            action,
            livestream.idValue,
            DurationFormatter.combine(
                DateFormatter.format(livestream.startDateValue),
                DurationFormatter.formatVenue(
                    livestream.venueNameValue,
                    livestream.venueCityValue,
                    livestream.venueStateValue)),
            livestream.artistIdValue,
            livestream.artistNameValue
        )
    }
}
