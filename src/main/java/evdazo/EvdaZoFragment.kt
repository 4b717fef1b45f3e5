/*
 * Shows a list of artists whose mode, a NavDestination read from the arguments, picks the title,
 * subtitle, adapter, view model factory and whether search is enabled. onViewCreated observes the
 * view model's state flow as LiveData, then initViews wires the toolbar, fast scroller, list,
 * pull-to-refresh and search before asking for data. Taps, search focus and text changes and
 * refreshes become events sent through processEvent. Each resulting state returns through
 * handleEvent, which switches between the progress bar, the list and the error views. The
 * analytics tracker starts in onCreate, and its timer is tracked on each back request.
 */
package evdazo

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics4.AnalyticsTracker
import app.artist3.ArtistItem
import app.boolflag.BoolFlag
import app.boolflag.FalseBoolFlag
import app.boolflag.TrueBoolFlag
import androidx.core.os.BundleCompat as BundleUtils
import app.fragment3.BaseBindingFragment
import app.core.WindowUtils
import app.ui.binding.DefaultEvdaZoFragmentBinding
import browse.artists.ArtistActionListener
import browse.artists.BrowseArtistAdapter
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import net.bravatec.multiband.R

@dagger.hilt.android.AndroidEntryPoint
internal class EvdaZoFragment : BaseBindingFragment<DefaultEvdaZoFragmentBinding>(
    DefaultEvdaZoFragmentBinding::inflate
) {

    companion object {
        /**
         * Key shared by newInstance, which stores the mode, and the mode getter, which reads it
         * back.
         */
        private const val modeArgKey = "ARG_MODE"

        /**
         * The fragment must be created with this key set: the mode getter throws, through
         * requireArguments or the non-null assertion, when the argument is missing.
         */
        fun newInstance(mode: NavDestination) = EvdaZoFragment().apply {
            arguments = Bundle().apply {
                putParcelable(modeArgKey, mode)
            }
        }
    }

    @javax.inject.Inject
    lateinit var viewModelFactory: EvdaZoViewModelFactory

    @javax.inject.Inject
    lateinit var presenter: AnalyticsTracker

    /**
     * Built lazily from the injected factory and the current mode, so it must not be read before
     * injection and argument setup.
     */
    private val viewModel: EvdaZoViewModel by viewModels { createViewModelFactory()  }

    /**
     * Passed to the adapter; each callback turns an artist action into a view model event carrying
     * the artist's id and name.
     */
    private val actionListener = object : ArtistActionListener {
        override fun onFollow(artist: ArtistItem) {
            viewModel.processEvent(EvdaZoViewModel.Event.FollowArtist(artist.id, artist.name))
        }

        override fun onUnfollow(artist: ArtistItem) {
            viewModel.processEvent(EvdaZoViewModel.Event.UnfollowArtist(artist.id, artist.name))
        }

        override fun onSelected(artist: ArtistItem) {
            // When searchState reports locked, a tap opens the artist; otherwise it toggles
            // following, so an unfollowed artist is followed and a followed one unfollowed.
            if (searchState.isLocked()) {
                viewModel.processEvent(EvdaZoViewModel.Event.ShowArtist(artist.id, artist.name))
            } else {
                if (!artist.isFollowed) {
                    onFollow(artist)
                } else if (artist.isFollowed) {
                    onUnfollow(artist)
                }
            }
        }
    }

    /**
     * Created once per fragment, so it outlives view recreation and keeps its items, which
     * initViews checks before asking for a load.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Search is enabled only in FollowDestination mode. The other modes get a TrueBoolFlag, which
     * hides every search control below.
     */
    private val searchState by lazy { createSearchState() }

    val mode: NavDestination
        get() = BundleUtils.getParcelable(requireArguments(), modeArgKey, NavDestination::class.java)!!

    /**
     * This when is exhaustive over NavDestination. A new destination subtype needs its own branch
     * here.
     */
    private val title: String
        get() = when (val mode = mode) {
            is NavDestination.MainDestination -> {
                (mode as NavDestination.MainDestination).getDisplayYear(resources)
            }
            is NavDestination.FollowDestination -> {
                getString(R.string.browse_artists)
            }
            is NavDestination.WatchDestination -> {
                getString(R.string.watch)
            }
            is NavDestination.TeldaViaDestination -> {
                getString(R.string.teldavia_available_content)
            }
            is NavDestination.SearchDestination -> {
                getString(R.string.browse_by_video)
            }
        }

    /**
     * Only WatchDestination gets a subtitle; the null for other modes is passed straight to the
     * navbar.
     */
    private val subtitle: String?
        get() = when (mode) {
            is NavDestination.WatchDestination -> {
                getString(R.string.browse_by_artist)
            }
            else -> {
                null
            }
        }


    private fun createAdapter(): BrowseArtistAdapter {
        return BrowseArtistAdapter(actionListener, mode)
    }

    private fun createSearchState(): BoolFlag {
        return if (mode != NavDestination.FollowDestination) {
            TrueBoolFlag()
        } else {
            FalseBoolFlag()
        }
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory.createViewModel(mode)
    }

    private fun handleEvent(state: EvdaZoViewModel.State) {
        when (state) {
            is EvdaZoViewModel.State.Initial -> {
                // no-op
            }
            is EvdaZoViewModel.State.LoadedData -> {
                showContent(state)
            }
            EvdaZoViewModel.State.NoConnectionError -> {
                handleNoConnectionErrorState()
            }
            EvdaZoViewModel.State.UnexpectedError -> {
                showServerErrorState()
            }
            EvdaZoViewModel.State.EmptyData -> {
                // Empty data reuses the empty-state view with the no-results message and an empty
                // second text.
                handleEmptyDataState(getString(R.string.no_results_found), "")
            }
            EvdaZoViewModel.State.Loading -> {
                showLoadingState()
            }
        }
    }

    /**
     * renderContent first hides the progress bar and stops the refresh spinner. The no-results
     * view appears only when search is active and the submitted list is empty, for example after a
     * query that matches no artist.
     */
    private fun showContent(state: EvdaZoViewModel.State.LoadedData) {
        renderContent()
        setContentVisible(true)
        adapter.submitList(state.dataList)
        binding.apply {
            noResultsFoundView.root.isVisible =
                searchState.isActive() && state.dataList.isEmpty()
        }
    }

    private fun setupToolbar() {
        binding.navbar.setTitles(title, subtitle)
        binding.navbar.setBackListener { onBackRequested() }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@EvdaZoFragment.adapter
            // Change animations are turned off, so a rebound item, such as one whose follow state
            // changed, updates in place without a cross-fade.
            val defaultItemAnimator = itemAnimator
            if (defaultItemAnimator is SimpleItemAnimator) {
                defaultItemAnimator.supportsChangeAnimations = false
            }
            setHasFixedSize(true)
        }
        binding.recyclerView.setOnTouchListener { v, event ->
            // Hide the keyboard once the list is dragged
            if (event.action == MotionEvent.ACTION_MOVE) {
                WindowUtils.hideKeyboard(requireContext(), binding.searchTextView.getEditSearchTextView())
            }
            // Returning false leaves the event unconsumed, so the list still scrolls while the
            // keyboard is hidden.
            false
        }
    }


    private fun setupSearch() {
        // These two steps run in every mode; the early return below leaves all search controls
        // untouched when search is not active.
        binding.noResultsFoundView.actionView.isVisible = false
        binding.recyclerView.requestFocus()
        if (!searchState.isActive()) return
        binding.apply {
            searchTextView.isVisible = true
            searchTextView.setSearchMode(false)
            searchTextView.getEditSearchTextView().setHint(R.string.search_artist)
            searchTextView.setCancelActionText(getString(R.string.cancel))
            searchTextView.setOnCancelClickListener {
                recyclerView.requestFocus()
                recyclerView.scrollToPosition(0)
                WindowUtils.hideKeyboard(requireContext(), searchTextView.getEditSearchTextView())
            }
            // Gaining focus enters search mode: the fast scroller and navbar are hidden,
            // pull-to-refresh is disabled, the text is cleared and the keyboard is shown. Losing
            // focus reverses each step, and the view model is told the new focus either way.
            searchTextView.getEditSearchTextView().setOnFocusChangeListener { _ , hasFocus ->
                fastScroller.isVisible = !hasFocus
                swipeRefreshLayout.isEnabled = !hasFocus
                searchTextView.setSearchMode(hasFocus)
                searchTextView.getEditSearchTextView().setText("")
                navbar.isVisible = !hasFocus
                if (hasFocus) {
                    WindowUtils.showKeyboard(requireContext(), searchTextView.getEditSearchTextView())
                } else {
                    WindowUtils.hideKeyboard(requireContext(), searchTextView.getEditSearchTextView())
                }
                viewModel.processEvent(
                    EvdaZoViewModel.Event.Filter(
                        EvdaZoViewModel.Event.Filter.SearchFocusChanged(
                            hasFocus
                        )
                    )
                )
            }

            // Every text change sends the full query and jumps to the top, so the first match is
            // in view.
            searchTextView.setOnTextChanged {
                viewModel.processEvent(EvdaZoViewModel.Event.Filter(EvdaZoViewModel.Event.Filter.QueryArtists(it)))
                recyclerView.scrollToPosition(0)
            }
        }
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh always forces an update; its spinner is stopped by renderContent
            // once content arrives.
            viewModel.processEvent(EvdaZoViewModel.Event.LoadData(forceUpdate = true))
        }
    }

    /**
     * Data is requested last, after all views and listeners are set. The load argument is true
     * only when the adapter holds no items, as on the first view; after view recreation the
     * retained adapter still has its list.
     */
    private fun initViews() {
        setupToolbar()
        setupScroller()
        setupRecyclerView()
        setupRefresh()
        setupSearch()
        viewModel.processEvent(EvdaZoViewModel.Event.LoadData(adapter.items.isEmpty()))
    }

    private fun stopPresenter() {
        presenter.trackTimer()
    }

    private fun setupScroller() {
        binding.fastScroller.setupWithRecyclerView(
            binding.recyclerView,
            ::getIndicatorItem
        )
        // The library's own scrolling is disabled, so the callback below does it:
        // scrollToPositionWithOffset with offset 0 puts the chosen artist at the top of the list.
        binding.fastScroller.useDefaultScroller = false
        val pos = binding.fastScroller.itemIndicatorSelectedCallbacks
        pos.add(object : FastScrollerView.ItemIndicatorSelectedCallback {
            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, y: Int, position: Int) {
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
        })
    }

    private fun getIndicatorItem(position: Int): FastScrollItemIndicator? {
        // A null title from the adapter means no indicator is shown for that position.
        return (adapter.titleAt(position))?.let { FastScrollItemIndicator.Text(it) }
    }

    override fun showLoadingState() {
        clearState()
        // The progress bar is shown only when swipeRefreshLayout.isRefreshing is false.
        if (binding.swipeRefreshLayout.isRefreshing) return
        setEmptyVisible(true)
    }

    private fun setEmptyVisible(isVisible: Boolean) {
        binding.progressBar.isVisible = isVisible
    }

    private fun setContentVisible(isVisible: Boolean) {
        binding.recyclerView.isVisible = isVisible
        binding.fastScroller.isVisible = isVisible
        binding.searchTextView.isVisible = isVisible && searchState.isActive()
    }

    override fun prepareState() {
        super.prepareState()
        // Hides the list, fast scroller and search field until a loaded state shows them again.
        setContentVisible(false)
    }

    override fun renderContent() {
        setEmptyVisible(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onBackRequested() {
        super.onBackRequested()
        stopPresenter()
    }

    override fun isSeekable(): Boolean {
        // Each call runs the full back handling, including trackTimer, before returning true.
        onBackRequested()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking starts once per fragment creation; stopPresenter records the timer on each back
        // request.
        presenter.trackAdStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so the observer ends with the view; it is registered
        // before initViews sends its first load event.
        viewModel.state.asLiveData()
            .observe(viewLifecycleOwner, ::handleEvent)
        initViews()
    }
}
