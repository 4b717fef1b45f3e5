/*
 * Shows the details page for one livestream, built from preload data and a watch origin that
 * newInstance puts in the arguments. The preload data is read lazily and handed to the view model
 * factory, and it is also bound straight into the header views. onCreate logs an analytics event,
 * starts collecting the view model's state and one-off effects, and requests the first load.
 * onViewCreated then wires the views and binds the header. Each state decides what the screen
 * shows, and a LoadedData state fills the plan list. User actions either go to the injected
 * navigator-style collaborators or return to the view model as Action objects such as Purchase and
 * Refresh.
 */
package app.livestream.details

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.analytics5.PlaybackEvents2.UserContentPlayed.ContentSubtype as LivestreamContentSubtype
import app.core.LivestreamDetailsEventAnalytics
import app.core.getParcelableCompat
import tags.FragmentTags.tagOf
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.hilt.fragment.FreeLiveAudioPromoDialog
import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData.PreloadItem
import app.livestream.details.LivestreamDetailsViewModel.Action
import app.livestream.details.LivestreamDetailsViewModel.Factory
import app.livestream.details.LivestreamDetailsViewModel.State
import app.livestream.details.LivestreamDetailsViewModel.Effect as ViewEvent
import app.menu.MenuAction
import app.menu.MenuAction.GoToArtist
import app.menu.MenuAction.Share
import app.menu.PopupMenuManager
import app.offers.OfferData
import app.preferences.BannerPreferences
import app.ui.binding.LivestreamDetailsFragmentBinding
import app.ui.decoration.MarginItemDecoration
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import app.util4.bindCountdown
import app.util4.loadImage
import app.util5.DateFormatter
import calendar2.AddToCalendarManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.loading.ListItem
import livestream3.OfferItem
import livestream3.PlanActionListener
import livestream3.PlanListAdapter
import net.bravatec.multiband.R
import playback.liveaudio.LiveAudioStreamParams
import subscription.SubscriptionProvider
import ui.toast.CustomSnackbar
import util.ServerClock.getServerTimeMillis
import app.fragment3.BaseBindingFragment

@AndroidEntryPoint
class LivestreamDetailsFragment :
    BaseBindingFragment<LivestreamDetailsFragmentBinding>(LivestreamDetailsFragmentBinding::inflate) {
    /**
     * Hilt fills these fields when the fragment attaches, so they can be used from onCreate
     * onward.
     */
    @Inject lateinit var dataRepository: AnalyticsTracker
    @Inject lateinit var presenter: LivestreamDetailsNavigator
    @Inject lateinit var analytics: PlayContainerManager
    @Inject lateinit var userAccount: SubscriptionProvider
    @Inject lateinit var purchaseManager: BannerPreferences
    @Inject lateinit var accessChecker: ConnectivityMonitor
    @Inject lateinit var loginPrompt: DownloadDialogHelper
    @Inject lateinit var menuPresenter: PopupMenuManager
    @Inject lateinit var navigator: AddToCalendarManager

    /**
     * Reads the parcelable passed by newInstance on first access. A missing arguments bundle fails
     * in requireArguments, and a missing entry throws IllegalArgumentException.
     */
    val preloadData by lazy {
        getParcelableCompat(requireArguments(), PRELOAD_DATA_KEY, LivestreamDetailsPreloadData::class.java)
            ?: throw IllegalArgumentException("Missing preload data")
    }
    /**
     * The value is stored as a Serializable and cast back. A missing or wrong-typed entry throws,
     * so the tracking call in onCreate fails fast.
     */
    private val watchOrigin by lazy {
        (requireArguments().getSerializable(WATCH_ORIGIN_KEY) as? WatchOrigin)
            ?: throw IllegalArgumentException("Missing origin data")
    }
    /**
     * Registered with menuPresenter in onViewCreated, so menu selections arrive at handleEvent.
     */
    private val eventListener = PopupMenuManager.OnItemSelectedListener { this.handleEvent(it) }
    /**
     * Receives every button action from the plan list rows. Most actions go straight to the
     * presenter with the preload data, while purchases return to the view model.
     */
    private val callbacks = object : PlanActionListener {
        override fun onAddToCalendar() {
            navigator.processPlaylist(preloadData, AddToCalendarEvent.OriginScreen.LivestreamDetails)
        }

        override fun onPlayAudio() {
            // Non-subscribers get the free live audio promo first
            if (!userAccount.subscription.isSubscribed) {
                // createIfNotShown returns null once the promo has already been shown, so the safe
                // call skips it. The track options below still open either way.
                val promo = FreeLiveAudioPromoDialog.createIfNotShown(preloadData.containerIdValue, purchaseManager)
                promo?.show(parentFragmentManager, tagOf(FreeLiveAudioPromoDialog::class.java))
            }
            analytics.showTrackOptions(
                LiveAudioStreamParams(preloadData),
                LivestreamContentSubtype.Livestream.label
            )
        }

        override fun onNordaRo() {
            presenter.nordaRo(preloadData)
        }

        override fun onPlay() {
            // When offline, only the offline notice is shown and playback is never requested.
            when {
                !accessChecker.isOnline() -> loginPrompt.showOfflineNotice(parentFragmentManager)
                else -> presenter.play(preloadData)
            }
        }

        override fun onUpgrade() {
            presenter.upgradePlan(preloadData)
        }

        override fun onPurchase(offer: OfferData) {
            viewModel.processEvent(Action.Purchase(offer))
        }

        override fun onShowTrialBanner() {
            presenter.showFreeTrialBanner()
        }

        override fun onShowDetails() {
            presenter.subscribe(preloadData)
        }
    }
    private val adapter: PlanListAdapter by lazy { PlanListAdapter(callbacks) }
    private val scrollChangeListener =
        NestedScrollView.OnScrollChangeListener(this::updateTitleAlpha)

    /**
     * The view model is created through Hilt's assisted creation callback, so it receives this
     * fragment's preload data when it is built.
     */
    private val viewModel: LivestreamDetailsViewModel by viewModels(
        extrasProducer = { createViewModelExtras() },
    )

    private fun createViewModelExtras(): CreationExtras {
        return defaultViewModelCreationExtras.withCreationCallback<Factory> { factory ->
            createViewModel(factory)
        }
    }

    private fun createViewModel(factory: Factory): ViewModel {
        return factory.create(preloadData)
    }

    /**
     * Maps each state to a screen layout. Initial leaves the screen as it is, and Loading goes to
     * showError, which in fact shows the loading spinner.
     */
    private fun handleState(state: State) {
        when (state) {
            is State.Initial -> Unit
            is State.Loading -> showError()
            is State.NetworkError -> handleNoConnectionErrorState()
            is State.UnexpectedError -> showServerErrorState()
            is State.LoadedData -> showContent(state.data)
        }
    }

    private fun handleViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.ShowNoConnectionAlert -> loginPrompt.showOfflineNotice(parentFragmentManager)
            is ViewEvent.ShowAlertDialog -> {
                // The dialog is always shown under the same fixed fragment tag, whatever its title
                // and message.
                ConfirmationDialog.createInfo(event.title, event.message)
                    .show(parentFragmentManager, "Failed in-app purchasing")
            }
            is ViewEvent.ShowSnackbar -> CustomSnackbar.showSnackbarRes(event.messageId, activity)
        }
    }

    /**
     * Fades the toolbar title in as the page scrolls, using scrollY divided by the scrollable
     * range (content height minus viewport height). For example, 1500 of content in a 1000
     * viewport gives a range of 500, and scrollY 250 sets alpha to 0.5.
     */
    private fun updateTitleAlpha(nestedScrollView: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val child = nestedScrollView.getChildAt(0)
        val diff = child.height - nestedScrollView.height
        val value = scrollY.toFloat() / diff
        binding.navbar.primaryTitle.setAlpha(value)
    }

    private fun handleEvent(event: MenuAction) {
        // Share sends the wrapped preload data to the same presenter call as the toolbar share
        // button. Any other menu action is ignored.
        when (event) {
            is Share -> presenter.purchase(PreloadItem(preloadData))
            is GoToArtist -> presenter.showMoreInfo(preloadData.artistIdValue, preloadData.artistNameValue)
            else -> Unit
        }
    }

    /**
     * Chooses between the date and the time form of the start date. Recent, live and past streams
     * show the date, and a future stream that is not live shows only the time.
     */
    private fun dateText(data: LivestreamDetailsPreloadData): String? {
        return when {
            data.isRecent -> DateFormatter.formatDate(data.startDate)
            data.isLive -> DateFormatter.formatDate(data.startDate)
            DateFormatter.isFuture(data.startDate) -> DateFormatter.formatTime(data.startDate)
            else -> DateFormatter.formatDate(data.startDate)
        }
    }

    private fun bindDetails(data: LivestreamDetailsPreloadData) {
        binding.imageArtwork.loadImage(data.artworkUrlValue)
        binding.imageArtworkSquare.loadImage(data.artworkUrlValue)
        binding.imageArtwork.isVisible = data.type != LivestreamData.StreamType.FreeAudio
        binding.imageArtworkSquare.isVisible = data.type == LivestreamData.StreamType.FreeAudio
        // This first value comes from the preload flag. updateLabelVisibility replaces it once the
        // loaded items arrive.
        binding.labelPreordered.isVisible = data.isPreordered && DateFormatter.hasText(DateFormatter.trim(dateText(data)))
        binding.textArtistName.text = data.artistNameValue
        binding.textVenue.text = data.venue
        setupDate(data)
    }

    private fun setupDate(data: LivestreamDetailsPreloadData) {
        // The current binding is copied into a local so that the countdown callback below uses
        // this same view instance.
        val binding = binding
        binding.textDate.text = dateText(data)
        // Time left until the start, measured against the server clock rather than the device
        // clock. For example, a start 2 hours away gives 7_200_000 ms, which falls in range and
        // shows a countdown; a start that has already passed gives a negative value and no
        // countdown.
        val millis = data.startDate.time - getServerTimeMillis()
        // Count down only when the start is less than a day away
        val countdown = millis.takeIf { it in 0L until 86_400_000L }

        binding.textDate.isVisible = !data.isLive
        // The live badge appears only for a live stream with no countdown running.
        binding.labelLive.isVisible = data.isLive && countdown == null

        if (countdown != null) {
            binding.textCountdown.isVisible = true

            // Runs in the view lifecycle scope, so the countdown stops when the view is destroyed.
            // When it finishes, it hides itself and asks the view model to reload.
            viewLifecycleOwner.lifecycleScope.launch {
                binding.textCountdown.bindCountdown(countdown) {
                    binding.textCountdown.isVisible = false
                    viewModel.processEvent(Action.Refresh)
                }
            }
        }
    }

    private fun setupViews() = with(binding) {
        scrollView.setOnScrollChangeListener(scrollChangeListener)
        navbar.primaryTitle.setAlpha(0f)
        navbar.setBackListener(this@LivestreamDetailsFragment::onBackClick)
        navbar.setShareButtonListener(false, this@LivestreamDetailsFragment::onActionClick)
        navbar.setTitles(preloadData.artistNameValue)
        navbar.setMenuButtonListener(false, this@LivestreamDetailsFragment::onMenuClick)
        textArtistName.setOnClickListener(this@LivestreamDetailsFragment::onPurchaseClick)
        swipeRefreshLayout.setOnRefreshListener(this@LivestreamDetailsFragment::onRefresh)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // With no item animator, each setItems call swaps rows in without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addItemDecoration(MarginItemDecoration(R.dimen.livestream_page_content_margin))
    }

    private fun onPurchaseClick(v: View) {
        presenter.showMoreInfo(preloadData.artistIdValue, preloadData.artistNameValue)
    }

    private fun onRefresh() {
        viewModel.processEvent(Action.Refresh)
    }

    private fun onBackClick(v: View) {
        onBackRequested()
    }

    private fun onActionClick(v: View) {
        presenter.purchase(PreloadItem(preloadData))
    }

    private fun onMenuClick(v: View) {
        menuPresenter.show(
            anchor = binding.navbar.buttonMenu,
            items = listOf(
                Share(),
                GoToArtist(),
            )
        )
    }

    /**
     * Despite its name, this shows the loading spinner after clearing the state. The spinner is
     * skipped during a pull to refresh, whose own indicator already shows progress.
     */
    private fun showError() {
        clearState()

        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.viewLoading.isVisible = true
        }
    }

    private fun updateLabelVisibility(items: List<ListItem>) {
        // The preordered label needs both a purchased offer among the loaded items and a non-blank
        // date text.
        val hasAvailable = items.filterIsInstance<OfferItem>().any(OfferItem::isPurchased)
        val hasDate = DateFormatter.hasText(DateFormatter.trim(dateText(preloadData)))
        val isShown = hasAvailable && hasDate
        binding.labelPreordered.isVisible = isShown
    }

    /**
     * renderContent runs first so the spinner and the refresh indicator stop before the list and
     * toolbar buttons appear.
     */
    private fun showContent(items: List<ListItem>) {
        renderContent()
        binding.recyclerView.isVisible = true
        adapter.setItems(items)
        binding.navbar.setShareButtonVisible(true)
        binding.navbar.setMenuButtonVisible(true)
        updateLabelVisibility(items)
    }

    override fun prepareState() {
        super.prepareState()

        // Until content loads, the list and the share button are hidden, while the menu button
        // stays visible.
        binding.recyclerView.isVisible = false
        binding.navbar.setShareButtonVisible(false)
        binding.navbar.setMenuButtonVisible(true)
    }

    override fun renderContent() {
        binding.viewLoading.isVisible = false
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once for each fragment creation, using the origin stored in the arguments.
        dataRepository.trackEvent(LivestreamDetailsEventAnalytics(preloadData, watchOrigin))

        // flowWithLifecycle pauses collection below STARTED, so states and effects are handled
        // only while the fragment is at least started.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect(::handleState)
        }

        lifecycleScope.launch {
            viewModel.getEffects()
                .flowWithLifecycle(lifecycle)
                .collect(::handleViewEvent)
        }

        // Sent after both collectors are launched, so the resulting states and effects have
        // collectors.
        viewModel.processEvent(Action.LoadData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuPresenter.setListener(eventListener)
        setupViews()
        // Binds the header straight from the preload data, without waiting for the view model.
        bindDetails(preloadData)
    }

    companion object {
        private const val PRELOAD_DATA_KEY = "KEY_PRELOAD_DATA"
        private const val WATCH_ORIGIN_KEY = "KEY_WATCH_ORIGIN"
        /**
         * Stores both values under the keys read by the lazy properties above. Creating the
         * fragment any other way leaves those reads to throw.
         */
        fun newInstance(preloadData: LivestreamDetailsPreloadData, watchOrigin: WatchOrigin): Fragment {
            return LivestreamDetailsFragment().apply {
                arguments = bundleOf(
                    PRELOAD_DATA_KEY to preloadData,
                    WATCH_ORIGIN_KEY to watchOrigin,
                )
            }
        }

    }
}
