/*
 * Shows a two-column grid of video items whose content comes from the state of
 * Sony360VideosViewModel. Once the view exists, the fragment starts observing the view model's
 * state stream, sends Reload, and then wires up the grid, the swipe-to-refresh layout and the back
 * button. User actions go back to the view model as events: a swipe sends Refresh, and the
 * adapter's callbacks send ShowSVOD or OpenShow. handleState decides, for each state, which of the
 * progress bar, the refresh spinner and the grid is visible.
 */
package fragments

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.browse2.BrowseCategory
import app.browse2.VideoData
import app.ui.binding.Sony360VideosFragmentBinding
import fragments.Sony360VideosViewModel.Event
import fragments.Sony360VideosViewModel.State
import net.bravatec.multiband.R
import app.playlist3.PlaylistActions
import app.playlist3.PlaylistAdapter
import app.util4.toVisibility

@dagger.hilt.android.AndroidEntryPoint
class Sony360VideosFragment :
    HiltBindingFragment<Sony360VideosFragmentBinding>(Sony360VideosFragmentBinding::inflate) {
    companion object {
        const val SPAN_COUNT: Int = 2
    }

    @javax.inject.Inject
    lateinit var navigator: Sony360ViewModelFactory
    /**
     * Built on first access in setupRecyclerView; its callbacks only turn item actions into view
     * model events.
     */
    private val adapter by lazy {
        PlaylistAdapter(object : PlaylistActions {
            override fun attachPlayer(videoData: VideoData) =
                viewModel.processEvent(
                    Event.ShowSVOD(
                        videoData,
                    ),
                )

            // Only containerId is forwarded; category is dropped.
            override fun openShow(
                containerId: String,
                category: BrowseCategory?,
            ) = viewModel.processEvent(
                Event.OpenShow(
                    containerId,
                ),
            )
        })
    }
    /**
     * Scoped to this fragment rather than the activity, so each fragment instance gets its own
     * view model.
     */
    private val viewModel by viewModels<Sony360VideosViewModel>({ this }) { navigator }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            addItemDecoration(spacingDecoration)
            setAdapter(this@Sony360VideosFragment.adapter)
        }
    }

    private fun setupRefreshLayout() {
        // Places the end of the pull spinner below the top bar; with, say, a 56px bar and 4px mini
        // spacing, it stops at 60px.
        val refreshViewHeight =
            resources.getDimensionPixelOffset(R.dimen.top_bar_height) + resources.getDimensionPixelOffset(
                R.dimen.spacing_mini
            )
        binding.refreshLayout.setProgressViewOffset(true, 0, refreshViewHeight)
    }

    private fun setupViews() {
        setupRecyclerView()
        setupRefreshLayout()
        setupListeners()
    }

    private fun setLoadingVisible(visible: Boolean) = binding.progressBar
        .setVisibility(visible.toVisibility())

    private fun setContentVisible(visible: Boolean) {
        binding.recyclerView.setVisibility(visible.toVisibility())
        // Showing the grid also calls clearState; hiding it does not.
        if (visible) clearState()
    }

    private fun showContent(state: State.LoadedData) {
        // renderContent runs first so that both loading indicators stop before the items appear.
        renderContent()
        setContentVisible(true)
        adapter.setItems(state.data)
    }

    private fun handleState(state: State) {
        when (state) {
            State.Idle -> Unit
            // Calls clearState directly, because setContentVisible(false) does not call it.
            State.Empty -> { renderContent(); setContentVisible(false); clearState() }
            // Both error kinds lead to the same screen.
            State.ServerError -> showServerErrorState()
            State.TechnicalError -> showServerErrorState()
            // During a swipe refresh the layout's own spinner is already showing, so the central
            // progress bar stays hidden.
            State.Loading -> if (!binding.refreshLayout.isRefreshing)
                setLoadingVisible(true)
            is State.LoadedData -> showContent(state)
        }
    }

    private fun setupListeners() {
        binding.navbar.setBackListener {
            onBackRequested()
        }
        binding.refreshLayout.setOnRefreshListener { viewModel.processEvent(Event.Refresh) }
    }

    override fun prepareState() {
        super.prepareState()
        // The grid starts hidden and only becomes visible once a LoadedData state arrives.
        setContentVisible(false)
    }

    override fun renderContent() {
        setLoadingVisible(false)
        binding.refreshLayout.setRefreshing(false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing before Reload lets the states that the reload produces reach handleState; the
        // LiveData is tied to viewLifecycleOwner, so delivery stops when the view is destroyed,
        // and Reload is sent again each time the view is recreated.
        viewModel.getState().asLiveData().observe(viewLifecycleOwner, ::handleState)
        viewModel.processEvent(Event.Reload)
        setupViews()
    }

    private val spacingDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // This can be NO_POSITION (-1) while an item is being removed; in Kotlin -1 % 2 is -1,
            // so such a view gets the odd-position spacing.
            val position = parent.getChildAdapterPosition(view)

            val defaultSpacing = resources.getDimensionPixelSize(R.dimen.spacing_default)
            val microSpacing = resources.getDimensionPixelSize(R.dimen.spacing_micro)

            // Top and bottom spacing
            outRect.top = defaultSpacing
            outRect.bottom = defaultSpacing

            // Horizontal spacing alternation
            if (position % 2 == 0) {
                outRect.left = defaultSpacing
                outRect.right = microSpacing
            } else {
                outRect.left = microSpacing
                outRect.right = defaultSpacing
            }
        }
    }
}
