/*
 * Shows a list of songs loaded by BrowseSongsViewModel, with a fast scroller and pull to refresh.
 * onCreate starts collecting the view model's state and effect flows. onViewCreated wires the
 * views and sends LoadData. handleState maps each UiState to a progress bar, the song list or one
 * of the base class's error views. Tapping a song forwards the router to a screen built from that
 * song's title.
 */
package app.playable

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.ArtistScreens
import app.ui.BaseListFragment
import app.ui.binding.SongListFragmentBinding
import calendar2.withRouter
import com.reddit.indicatorfastscroll.FastScrollItemIndicator
import com.reddit.indicatorfastscroll.FastScrollerView
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BrowseSongsFragment :
    BaseListFragment<SongListFragmentBinding>(SongListFragmentBinding::inflate) {

    companion object {
        fun newInstance(): BrowseSongsFragment {
            return BrowseSongsFragment()
        }
    }

    /**
     * viewModels scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel by viewModels<BrowseSongsViewModel>()
    /**
     * Created once on first use and shared by the recycler view and the indicator lookup in
     * indicatorAt.
     */
    private val songAdapter by lazy { createAdapter() }

    private fun showSongs(list: List<PlayableItem>) {
        val views = binding
        // Resets the base class's empty or error views before the list is shown over them.
        clearState()
        hideProgress()
        songAdapter.setItems(list)
        views.recyclerView.isVisible = true
        views.fastScroller.isVisible = true
    }

    private fun handleState(state: BrowseSongsViewModel.UiState) {
        when (state) {
            // Initial leaves the current views unchanged.
            BrowseSongsViewModel.UiState.Initial -> Unit
            BrowseSongsViewModel.UiState.NetworkError -> showNoConnectionState()
            BrowseSongsViewModel.UiState.Loading -> showEmptyState()
            is BrowseSongsViewModel.UiState.LoadedData -> showSongs(state.songs)
            BrowseSongsViewModel.UiState.UnexpectedError -> showServerErrorState()
        }
    }

    private fun handleViewEvent(event: BrowseSongsViewModel.SideEffect) {
        when (event) {
            BrowseSongsViewModel.SideEffect.HideLoading -> hideProgress()
        }
    }

    private fun setupFastScroller() {
        val views = binding
        // The scroller calls indicatorAt for each adapter position to build its indicator list.
        views.fastScroller.setupWithRecyclerView(views.recyclerView, ::indicatorAt)
        // Turns off the library's own scrolling, so only the callback below moves the list.
        views.fastScroller.useDefaultScroller = false
        // Jump the list straight to the item of the selected indicator
        views.fastScroller.itemIndicatorSelectedCallbacks += object : FastScrollerView.ItemIndicatorSelectedCallback {

            override fun onItemIndicatorSelected(indicator: FastScrollItemIndicator, index: Int, position: Int) {
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    private fun indicatorAt(position: Int): FastScrollItemIndicator? {
        // A position without a title gets no indicator.
        val title = songAdapter.getTitleAt(position) ?: return null
        return FastScrollItemIndicator.Text(title)
    }

    private fun setupRecyclerView() {
        // If the fragment is not attached, context is null and setup is skipped.
        val context = context ?: return
        val views = binding
        views.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(context)
        views.recyclerView.layoutManager = linearLayoutManager
        views.recyclerView.adapter = songAdapter
    }

    private fun onBackClicked(view: View) {
        onBackRequested()
    }

    private fun onRefreshRequested() {
        viewModel.processEvent(BrowseSongsViewModel.Action.Refresh)
    }

    private fun bindTitle(song: SongsData) {
        withRouter { router ->
            router.forward(ArtistScreens.BrowseOneSongScreen(song.title))
        }
    }

    private fun showEmptyState() {
        val views = binding
        clearState()
        // During a swipe refresh its own spinner is already visible, so the progress bar is not
        // shown as well.
        if (views.swipeRefreshLayout.isRefreshing.not()) {
            views.progressBar.isVisible = true
        }
    }

    private fun createAdapter() = SongsAdapter(::bindTitle)

    /**
     * Clears both loading indicators, whichever one started the load.
     */
    override fun hideProgress() = binding.run {
        progressBar.isVisible = false
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle only collects while the fragment is started, which is after
        // onViewCreated, so binding is ready when handlers run.
        lifecycleScope.launch { viewModel.state.flowWithLifecycle(lifecycle).collect(::handleState) }
        lifecycleScope.launch { viewModel.getEffects().flowWithLifecycle(lifecycle).collect(::handleViewEvent) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        navbar.setBackListener(::onBackClicked)
        swipeRefreshLayout.setOnRefreshListener(::onRefreshRequested)
        setupRecyclerView()
        setupFastScroller()
        // Sent on every view creation, so a recreated view triggers a new load.
        viewModel.processEvent(BrowseSongsViewModel.Action.LoadData)
    }
}
