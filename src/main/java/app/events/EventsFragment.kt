/*
 * Shows a paged list of livestream events for one of four screen types, read from the fragment
 * arguments together with an optional artist id and name. The view model is built with the screen
 * type and artist id. `onCreate` starts collecting its state and asks for the first page.
 * `handleState` turns each state into loading, content, empty or error UI. Adapter callbacks send
 * taps to analytics, navigation, subscription dialogs, playback or the calendar. The scroll
 * listener requests later pages, and pull-to-refresh reloads the first page; refresh is enabled
 * only while the app bar is fully expanded.
 */
package app.events

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.browse2.EventData
import calendar2.AddToCalendarManager
import app.core.getParcelableCompat
import app.events.EventsViewModel.LoadAction
import app.events.EventsViewModel.ViewState
import app.hilt.fragment.DownloadDialogHelper as FragmentSupplier
import app.util4.ConnectivityMonitor as AccessManager
import subscription.SubscriptionProvider
import app.util4.PlayContainerManager
import app.subscription2.Gateway
import app.swipe.EndlessScrollListener as BasePaginationScrollListener
import app.ui.binding.UpcomingEventsFragmentBinding
import ui.watch.adapter.EventsAdapter
import ui.watch.adapter.EventsListener
import viewholder.EventsViewHolder
import video.player.ViewLocation
import app.watch.navigation.WatchNavigator
import billing.plan.ExclusiveOffer
import billing.plan.ServiceLevel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import livestream.watch.strategy.LivestreamStrategy
import net.bravatec.multiband.R

@AndroidEntryPoint
class EventsFragment : HiltFragment<UpcomingEventsFragmentBinding>(UpcomingEventsFragmentBinding::inflate) {

    /**
     * Read lazily from the arguments under the same key `newInstance` writes. `requireArguments`
     * throws if no arguments were set, and a missing value throws `IllegalArgumentException`.
     */
    val screenType: ScreenType by lazy {
        getParcelableCompat(requireArguments(), "screenType", ScreenType::class.java)
            ?: throw IllegalArgumentException("Screen type is required")
    }
    /**
     * Null when not passed. A non-null id hides artist names in rows and stops `track` from
     * sending the view-all origin event on the Upcoming screen.
     */
    private val artistId: String? by lazy { requireArguments().getString("artistId") }
    private val artistName: String? by lazy { requireArguments().getString("artistName") }

    /**
     * The Hilt creation callback passes the screen type and artist id to the factory, so the first
     * access to the view model also forces both lazy reads of the arguments.
     */
    private val viewModel: EventsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<EventsViewModel.EventsViewModelFactory> { factory ->
                factory.create(screenType, artistId)
            }
        }
    )
    /**
     * Set in `setupListeners` during `onViewCreated`. `showContent` resets it, which is safe
     * because state collection only runs once the fragment is started, after the view exists.
     */
    private lateinit var scrollListener: BasePaginationScrollListener

    @Inject
    lateinit var trackDispatcher: AnalyticsTracker

    @Inject
    lateinit var dialogNavigator: FragmentSupplier

    @Inject
    lateinit var router: PlayContainerManager

    @Inject
    lateinit var actions: WatchNavigator

    @Inject
    lateinit var accessManager: AccessManager

    @Inject
    lateinit var subscriptionManager: SubscriptionProvider

    @Inject
    lateinit var calendarManager: AddToCalendarManager

    /**
     * The show-source event is sent only for exclusive events. Each field prefers the webcast's
     * value and falls back to the event's own, with empty strings replacing missing venue or
     * artist values.
     */
    private fun track(data: EventData) {
        if (data.status == LivestreamStrategy.LivestreamStatus.Exclusive) {
            trackDispatcher.trackShowSource(
                viewAllOrigin,
                data.webcast?.id ?: data.id,
                data.webcast?.title ?: data.venueName.orEmpty(),
                data.webcast?.artistId ?: data.artistId.orEmpty(),
                data.webcast?.artistName ?: data.artistName.orEmpty()
            )
        }

        if (screenType == ScreenType.Upcoming && artistId == null) {
            trackDispatcher.trackOriginSelected(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchViewAll)
        }
    }

    /**
     * Uses the same webcast-first fallback as `track`, and adds the action the user picked.
     */
    private fun trackViewAll(data: EventData, action: AnalyticsEvents2.ExclusivesEvent.ExclusivesAction) {
        trackDispatcher.trackSearchSource(
            viewAllOrigin,
            action,
            data.webcast?.id ?: data.id,
            data.webcast?.title ?: data.venueName.orEmpty(),
            data.webcast?.artistId ?: data.artistId.orEmpty(),
            data.webcast?.artistName ?: data.artistName.orEmpty()
        )
    }

    /**
     * The artist screen uses its own view-all link; My Events and all other screens pass a
     * different `ViewLocation`.
     */
    private fun openEvent(data: EventData) {
        when (screenType) {
            ScreenType.ArtistUpcoming -> actions.openArtistViewAllLink(data)
            ScreenType.MyEvents -> actions.showViewAll(data, ViewLocation.MyLibraryMyLivestreamsViewAll)
            else -> actions.showViewAll(data, ViewLocation.WatchViewAll)
        }
    }

    private val adapterConfig by lazy {
        EventsViewHolder.Options(hideArtistName = artistId != null, isStandalone = true)
    }

    /**
     * Built lazily on first use in `setupView`, so the listener's calls to `screenType` and the
     * injected fields run after injection.
     */
    private val adapter by lazy {
        EventsAdapter(listener = object : EventsListener {

            override fun onRecycle(event: EventData) = openEvent(event)
            override fun onAttach(data: EventData) {
                trackDispatcher.trackOriginUpdate(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchViewAll)
                openEvent(data)
            }

            override fun onBind(data: EventData) {
                trackViewAll(data, AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.Subscribe)
                actions.showSubscriptionPrompt()
            }

            override fun onPause(data: EventData) {
                trackViewAll(data, AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.NordaRo)
                // On the iTunes gateway only a dialog is shown. Other gateways dispatch the
                // exclusive offer on the Exclusives screen and null elsewhere.
                when (subscriptionManager.subscription.gateway) {
                    Gateway.iTunes -> actions.showDialog(Gateway.iTunes)
                    else -> actions.dispatchExclusive(if (screenType == ScreenType.Exclusives) ExclusiveOffer.Exclusive else null)
                }
            }

            override fun onStop(data: EventData) {
                trackViewAll(data, AnalyticsEvents2.ExclusivesEvent.ExclusivesAction.UpgradePlan)
                // Only Google Play goes to the exclusives screen; every other gateway, iTunes
                // included, gets the dialog for that gateway.
                when (val gw = subscriptionManager.subscription.gateway) {
                    Gateway.GooglePlay -> actions.showExclusives()
                    else -> actions.showDialog(gw)
                }
            }

            override fun onSelect(data: EventData) {
                // The connectivity check comes before tracking, so an offline tap records no
                // analytics.
                if (!accessManager.isOnline()) {
                    dialogNavigator.showOfflineNotice(parentFragmentManager)
                    return
                }

                track(data)

                // This `when` covers every enum value and has no else branch, as do the ones in
                // `onPlay` and `setupView`. Adding a `ScreenType` means adding a branch to each of
                // them.
                val playContext = when (screenType) {
                    ScreenType.ArtistUpcoming -> ViewLocation.ArtistPageViewAll
                    ScreenType.Exclusives -> ViewLocation.WatchViewAll
                    ScreenType.Upcoming -> ViewLocation.WatchViewAll
                    ScreenType.MyEvents -> ViewLocation.MyLibraryMyLivestreamsViewAll
                }

                actions.playArtistShow(data, playContext, session.playbackSource(), session.pathData())
            }

            override fun onDetach(data: EventData) {
                openEvent(data)
            }

            override fun onPlay(data: EventData) {
                val origin = when (screenType) {
                    ScreenType.ArtistUpcoming -> AnalyticsEvents2.AddToCalendarEvent.OriginScreen.ArtistPageViewAll
                    ScreenType.Exclusives -> AnalyticsEvents2.AddToCalendarEvent.OriginScreen.WatchViewAll
                    ScreenType.Upcoming -> AnalyticsEvents2.AddToCalendarEvent.OriginScreen.WatchViewAll
                    ScreenType.MyEvents -> AnalyticsEvents2.AddToCalendarEvent.OriginScreen.MyLibraryViewAll
                }
                calendarManager.processShow(data, origin)
            }
        }, viewState = adapterConfig)
    }

    /**
     * The bottom offset for the refresh spinner: top bar height plus mini spacing, so the spinner
     * settles below the bar.
     */
    private val toolbarOffset by lazy {
        resources.getDimensionPixelOffset(R.dimen.top_bar_height) + resources.getDimensionPixelOffset(R.dimen.spacing_mini)
    }

    /**
     * The `verticalOffset` is 0 only when the app bar is fully expanded. An offset of -120 means
     * it is partly collapsed, and pull-to-refresh is turned off so the gesture does not fight the
     * app bar. The listener is added in `onResume` and removed in `onPause`.
     */
    private val appBarOffsetListener =
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                binding.refreshLayout.isEnabled = verticalOffset == 0
            }

    private val viewAllOrigin by lazy {
        when (screenType) {
            ScreenType.ArtistUpcoming -> AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin.ArtistPageViewAll
            else -> AnalyticsEvents2.ExclusivesEvent.ExclusivesOrigin.WatchViewAll
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `flowWithLifecycle` collects only while the fragment is at least STARTED and restarts
        // collection on each return, so `handleState` never runs before the view is built.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect { handleState(it) }
        }

        // Sent on every `onCreate`, so the first page is requested once per fragment instance, not
        // once per view.
        viewModel.processEvent(LoadAction.FirstLoadData)
    }

    override fun onPause() {
        super.onPause()

        binding.appBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onResume() {
        super.onResume()

        binding.appBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        setupListeners()
    }

    /**
     * Clears both loading indicators. Navigation for the header back buttons goes through
     * `navigateBack`, which calls the base implementation.
     */
    override fun onBackRequested() {
        setLoadingState(false)
        setRefreshingState(false)
    }

    /**
     * Hides the list until a loaded state makes it visible again.
     */
    override fun prepareState() {
        super.prepareState()

        setContentVisible(show = false)
    }

    private fun setupView() = binding.apply {
        eventsHeaderLayout.eventsPageHeaderNavbar.setTitles(
            getString(
                when (screenType) {
                    ScreenType.ArtistUpcoming -> R.string.livestreams
                    ScreenType.Upcoming -> R.string.upcoming_livestreams
                    ScreenType.MyEvents -> R.string.my_livestreams
                    ScreenType.Exclusives -> R.string.exclusive_livestreams
                }
            )
        )

        // Screens other than Exclusives get a collapsed, locked app bar. The Exclusives screen
        // keeps the app bar and shows a subtitle instead.
        if (screenType != ScreenType.Exclusives) {
            configureAppBar()
            resetContentMargin()
        } else {
            // Service level of the current subscription, null when not subscribed.
            val subscription = subscriptionManager.subscription
            // For example, a subscriber who is not All Access maps to Premium and gets the
            // "requires All Access" subtitle. A non-subscriber maps to null and gets the same
            // subtitle.
            val serviceLevel = if (subscription.isSubscribed) {
                when {
                    !subscription.isAllAccess() -> ServiceLevel.Premium
                    !subscription.isAllAccessHiRes() -> ServiceLevel.AllAccess
                    else -> ServiceLevel.AllAccessHiRes
                }
            } else null
            eventsHeaderLayout.subtitle.text = getString(
                if (serviceLevel == ServiceLevel.AllAccess || serviceLevel == ServiceLevel.AllAccessHiRes) R.string.exclusive_livestreams_subtitle_all_access else R.string.exclusive_livestreams_subtitle_requires_all_access
            )
        }

        // Shows the adapter's loading row before the adapter is attached and before any data
        // arrives.
        setLoadingState(true)

        rvEvents.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.recycler_space_divider)?.let { setDrawable(it) }
        })
        rvEvents.adapter = adapter
        refreshLayout.setProgressViewOffset(true, 0, toolbarOffset)

        // The subtitle is set only for a non-empty artist name; null or "" leaves the navbar
        // subtitle as it is.
        artistName?.takeIf { it.isNotEmpty() }?.let { eventsHeaderLayout.eventsPageHeaderNavbar.setSubTitle(it) }
    }

    private fun setupListeners() = binding.apply {
        // The cast assumes the layout gives `rvEvents` a `LinearLayoutManager`; any other manager
        // throws `ClassCastException` here.
        scrollListener = PaginationScrollListener(
            rvEvents.layoutManager as LinearLayoutManager,
            this@EventsFragment
        )
        rvEvents.addOnScrollListener(scrollListener)

        // Pull-to-refresh sends the same first-load action as `onCreate`.
        refreshLayout.setOnRefreshListener { viewModel.processEvent(LoadAction.FirstLoadData) }

        eventsHeaderLayout.eventsPageHeaderNavbar.setBackListener { navigateBack() }
        eventsHeaderLayout.stickyNavbar.setBackListener { navigateBack() }
    }

    /** Goes back one screen through the fragment's router. */
    private fun navigateBack() = super.onBackRequested()

    /**
     * Collapses the app bar without animation and turns off nested scrolling, so the list cannot
     * drive the app bar. If no behavior is present, one is installed, and a drag callback that
     * always returns false stops the app bar being dragged open.
     */
    private fun configureAppBar() {
        with(binding.appBarLayout) {
            setExpanded(false, false)
            isActivated = false
        }
        ViewCompat.setNestedScrollingEnabled(binding.rvEvents, false)
        val appBarLayoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        if (appBarLayoutParams.behavior == null) {
            appBarLayoutParams.behavior = AppBarLayout.Behavior()
        }
        (appBarLayoutParams.behavior as AppBarLayout.Behavior).setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
        })
    }

    /**
     * Replaces the list's layout params with new match-parent params that have no top margin; any
     * behavior or other settings from the old params are dropped.
     */
    private fun resetContentMargin() {
        val params = CoordinatorLayout.LayoutParams(
            CoordinatorLayout.LayoutParams.MATCH_PARENT,
            CoordinatorLayout.LayoutParams.MATCH_PARENT
        )
        params.topMargin = 0
        binding.rvEvents.layoutParams = params
    }

    private fun showContent(state: ViewState.LoadedState) {
        setLoadingState(false)
        setRefreshingState(false)
        setContentVisible(show = true)

        // Dumping scroll state if it's first page load.
        if (state.data.isFirstLoad) {
            scrollListener.reset()
        }

        // Passes the whole list from the state, not only the newest page.
        adapter.setItems(state.data.events)
    }

    private fun handleState(state: ViewState) {
        when (state) {
            // While a pull-to-refresh spinner is running, the adapter loading row is not added on
            // top of it.
            ViewState.Loading -> reloadIfIdle()
            is ViewState.LoadedState -> showContent(state)
            ViewState.EmptyData -> handleEmptyDataState(getString(R.string.no_livestreams), "")

            ViewState.NoConnectionError -> handleNoConnectionErrorState()
            ViewState.UnexpectedError -> showServerErrorState()
            ViewState.Initial -> return
        }
    }

    override fun renderContent() {
        binding.progressBar.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
    }

    private fun setLoadingState(enabled: Boolean) = if (enabled) adapter.showLoading() else adapter.hideLoading()

    /**
     * Showing the list also hides the progress bar and stops refreshing through `renderContent`;
     * hiding only changes visibility.
     */
    private fun setContentVisible(show: Boolean) {
        binding.rvEvents.visibility = if (show) View.VISIBLE else View.GONE
        if (show) renderContent()
    }

    private fun setRefreshingState(enabled: Boolean) {
        binding.refreshLayout.isRefreshing = enabled
    }

    private fun reloadIfIdle() {
        if (binding.refreshLayout.isRefreshing) return
        setLoadingState(true)
    }

    /**
     * A nested class, so it can reach the fragment's private adapter and view model through the
     * reference it holds.
     */
    class PaginationScrollListener(
        manager: LinearLayoutManager,
        private val fragment: EventsFragment
    ) : BasePaginationScrollListener(manager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // No next page is requested while the adapter has no items. Otherwise the current item
            // count is sent with the request.
            if (fragment.adapter.isEmpty()) return
            fragment.viewModel.processEvent(LoadAction.NextLoadData(totalItemsCount))
        }
    }


    /**
     * Parcelable so it can be stored in the argument bundle and read back with
     * `getParcelableCompat`.
     */
    @Parcelize
    enum class ScreenType : Parcelable {
        Upcoming, MyEvents, Exclusives, ArtistUpcoming
    }

    companion object {

        /**
         * These values match the literal keys used by the readers above and by `newInstance`.
         */
        const val ARG_SCREEN_TYPE = "screenType"
        const val ARG_ARTIST_ID = "artistId"
        const val ARG_ARTIST_NAME = "artistName"

        /**
         * Null artist values are stored as null entries, so the lazy readers return null for them.
         */
        fun newInstance(
            screenType: ScreenType,
            artistId: String? = null,
            artistName: String? = null
        ) =
            EventsFragment().apply {
                arguments = bundleOf(
                    "screenType" to screenType,
                    "artistId" to artistId,
                    "artistName" to artistName)
            }
    }
}
