/*
 * Shows the library screen as a list. It forwards user actions to the injected LibraryActions
 * presenter and renders states collected from MyLibraryViewModel. onCreate starts the presenter,
 * launches collectors for state and one-off events, and then sends the Init intent. onViewCreated
 * wires the navbar, banner button, swipe refresh and list. Loaded data fills the adapter and then
 * either clears the screen state or shows the no-connection error.
 */
package library

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.OriginScreen
import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import app.browse2.EventData
import app.library.item.HeaderData
import app.library.item.LibraryItemListener
import app.library.item.MyLibraryAdapter
import app.library.item.NavigationTileData
import app.navigation.tabs.TabRefreshable
import app.playback.callback.Finishable
import app.router.Screen
import app.ui.binding.MyLibraryFragmentBinding
import calendar2.AddToCalendarManager
import dranebex.DraneBexManager
import kotlinx.coroutines.launch
import ui.carousel.CarouselWidthCalculator

@dagger.hilt.android.AndroidEntryPoint
class MyLibraryFragment : InjectableBindingFragment<MyLibraryFragmentBinding>(
    MyLibraryFragmentBinding::inflate),
    Finishable,
    TabRefreshable {

    @javax.inject.Inject
    lateinit var presenter: LibraryActions

    /**
     * Decides visibility only: isNotAvailable controls the scan button and isLoggedIn controls the
     * free trial button.
     */
    @javax.inject.Inject
    lateinit var featureFlags: PlayerFacade

    @javax.inject.Inject
    lateinit var bannerController: DraneBexManager

    @javax.inject.Inject
    lateinit var analytics: AnalyticsTracker

    @javax.inject.Inject
    lateinit var navigator: AddToCalendarManager

    private val viewModel: MyLibraryViewModel by viewModels()

    /**
     * Lazy because requireActivity throws until the fragment is attached. The column count is
     * computed once and then reused by the adapter.
     */
    private val spanCount by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity())
    }

    /**
     * Turns adapter callbacks into presenter calls. The one exception is play, which goes to the
     * calendar manager.
     */
    private val listener = object : LibraryItemListener {
        override fun onHeaderClick(section: HeaderData.HeaderSection) {
            when (section) {
                HeaderData.HeaderSection.MyLivestreams -> presenter.openLivestreams()
            }
        }

        // The interface's default behaviour runs first, and the presenter handles the click
        // afterwards.
        override fun onSelect(item: EventData) {
            super.onSelect(item)
            presenter.onItemClicked(item)
        }

        override fun onRecycle(item: EventData) {
            super.onRecycle(item)
            presenter.onItemOptions(item)
        }

        override fun onPlay(item: EventData) {
            navigator.processShow(item, OriginScreen.MyLibrary)
        }

        // The analytics event is sent before navigation, using the section's analytics name.
        override fun onNavigationClick(section: NavigationTileData.NavigationSection, screen: Screen) {
            analytics.trackNameChange(section.analyticsName)
            presenter.onItemSelected(screen)
        }
    }

    /**
     * Built on first access in setupViews, which also fixes spanCount at that point.
     */
    private val adapter by lazy {
        MyLibraryAdapter(listener, spanCount)
    }

    /**
     * Scrolls the list back to the top before the presenter reloads.
     */
    override fun onFinished() {
        binding.recyclerView.scrollToPosition(0)
        presenter.refresh()
    }

    override fun refresh() {
        presenter.refresh()
    }

    /**
     * Hides the free trial button for both values of show. handleLoadedState sets the button's
     * visibility before it calls this method.
     */
    override fun handleNoConnectionErrorState(show: Boolean) {
        super.handleNoConnectionErrorState(show)
        binding.freeTrialButton.isVisible = false
    }

    /**
     * Stops both loading indicators, the full-screen view and the swipe spinner.
     */
    override fun renderContent() {
        binding.viewLoading.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.start()
        // flowWithLifecycle collects only while the fragment is at least STARTED. That happens
        // after onViewCreated, so handleState can use the binding safely.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect {
                handleState(it)
            }
        }
        lifecycleScope.launch {
            viewModel.getViewEvents().flowWithLifecycle(lifecycle).collect {
                handleViewEvent(it)
            }
        }
        // Sent after both collectors are launched, so the view model's first emissions reach a
        // subscriber.
        viewModel.processEvent(MyLibraryViewModel.Intent2.Init)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        presenter.refresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The scan button is shown only when isNotAvailable returns true.
        binding.navbar.getScan().isVisible = featureFlags.isNotAvailable()
        binding.freeTrialButton.setOnClickListener {
            presenter.onBannerClicked(SubscriptionPreviousScreen.GetFreeTrialBanner)
        }
        binding.navbar.getScan().setOnClickListener {
            presenter.openScan()
        }
        binding.navbar.getSettings().setOnClickListener {
            presenter.openSettings()
        }

        // A pull to refresh is sent to the view model as a Refresh intent, not to the presenter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.processEvent(MyLibraryViewModel.Intent2.Refresh)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun handleState(state: MyLibraryViewModel.State) {
        when (state) {
            MyLibraryViewModel.State.Initial -> {
                // Waiting
            }

            is MyLibraryViewModel.State.LoadedData -> handleLoadedState(state)
            // A Loading state clears any earlier error or empty state and shows the loading view.
            MyLibraryViewModel.State.Loading -> showEmptyState()
        }
    }

    private fun handleLoadedState(state: MyLibraryViewModel.State.LoadedData) {
        // Set before the network check, since handleNoConnectionErrorState(true) below hides it again.
        binding.freeTrialButton.isVisible = featureFlags.isLoggedIn()
        // The banner controller receives the same list before the adapter shows it.
        bannerController.preload(state.data)

        adapter.setItems(state.data)

        // renderContent runs first, so the loading indicators are already hidden when either state
        // branch runs.
        renderContent()
        if (!state.hasNetworkError) {
            clearState()
        } else {
            handleNoConnectionErrorState(true)
        }
    }

    private fun handleViewEvent(event: MyLibraryViewModel.Event) {
        when (event) {
            MyLibraryViewModel.Event.UnexpectedError -> showServerErrorState()
        }
    }

    /**
     * The full-screen loading view appears only when no swipe refresh is running, so the screen
     * never shows two loading indicators at once.
     */
    private fun showEmptyState() {
        clearState()
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.viewLoading.isVisible = true
        }
    }
}
