/*
 * Screen for picking artists to follow, shown as a grid; it forwards taps, the done button and
 * back presses to TelbeTraViewModel as UiEvents. onCreate sends Init. onViewCreated subscribes to
 * the state and progress flows, sets up the grid and sends LoadData. UiState drives the list and
 * the progress bar, and ProgressEvent animates the progress indicator. The mode comes from
 * arguments that newInstance writes.
 */
package app.ui.personalization

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.backstack.ScreenFragment
import app.core.getParcelableCompat
import data.paging.PageSource
import javax.inject.Inject
import telbetra.TelbeTraAdapter
import telbetra.TelbeTraListener
import app.ui.binding.TelbeTraBinding
import dagger.hilt.android.AndroidEntryPoint
import app.bundle.BundleFactory

@AndroidEntryPoint
class TelbeTraFragment :
    InjectableBindingFragment<TelbeTraBinding>(TelbeTraBinding::inflate),
    ScreenFragment {

    // ViewModel
    @Inject
    lateinit var viewModelFactory: FollowFactory
    @Inject
    lateinit var callbacks: PageSource
    /**
     * Created lazily on first access, which happens in onCreate, so the arguments must already
     * hold the mode by then.
     */
    private val viewModel: TelbeTraViewModel by viewModels {
        viewModelFactory.create(mode)
    }
    /**
     * Built with the fragment, but the listener reaches viewModel only when a tap happens, so it
     * does not force the view model to be created early.
     */
    private val adapter = TelbeTraAdapter(object : TelbeTraListener {
        override fun onArtistSelected(artistId: String) {
            viewModel.processEvent(TelbeTraViewModel.UiEvent.SelectArtist(artistId))
        }

        override fun onClick() {
            viewModel.processEvent(TelbeTraViewModel.UiEvent.ShowMore)
        }
    })

    /**
     * Read again from the arguments on every access; it throws when the lookup returns null, for
     * example if the fragment was not made with newInstance.
     */
    val mode: FollowMode
        get() = getParcelableCompat(
            requireArguments(),
            MODE_KEY,
            FollowMode::class.java
        ) ?: throw IllegalStateException("Missing mode")

    // Lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init is sent once per fragment instance, whereas LoadData below is sent every time a
        // view is created.
        viewModel.processEvent(TelbeTraViewModel.UiEvent.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so collection stops when the view is destroyed and handlers
        // never touch a dead binding.
        super.onViewCreated(view, savedInstanceState)
        // Observe UI state changes
        viewModel.state.asLiveData().observe(
            viewLifecycleOwner,
            Observer { state -> handleEvent(state) })

        // Observe progress state changes
        viewModel.progress.asLiveData().observe(viewLifecycleOwner, Observer { event ->
            handleState(event)
        })

        // The adapter and layout manager are set before LoadData, so items delivered by the
        // resulting state have a list to land in.
        setupRecyclerView()
        setupClickListeners()
        viewModel.processEvent(TelbeTraViewModel.UiEvent.LoadData)
    }

    /**
     * Hides the progress bar; handleRecommendations also calls this before showing items.
     */
    override fun renderContent() {
        setProgressVisible(visible = false)
    }

    /**
     * Back sends Skip instead of popping directly, which leaves navigation to the view model.
     */
    override fun onBackRequested() {
        viewModel.processEvent(TelbeTraViewModel.UiEvent.Skip)
    }

    private fun handleEvent(state: TelbeTraViewModel.UiState) {
        when (state) {
            is TelbeTraViewModel.UiState.Initial -> {}
            is TelbeTraViewModel.UiState.LoadedData -> handleRecommendations(state)
            // Loading clears the screen and shows the progress bar; LoadedData hides the bar
            // again.
            TelbeTraViewModel.UiState.Loading -> showEmptyState()
            TelbeTraViewModel.UiState.NetworkError -> handleNoConnectionErrorState(true)
            TelbeTraViewModel.UiState.UnexpectedError -> showServerErrorState()
        }
    }

    /**
     * ProgressUpdatedEvent is the only case handled.
     */
    private fun handleState(state: TelbeTraViewModel.ProgressEvent) {
        when (state) {
            is TelbeTraViewModel.ProgressEvent.ProgressUpdatedEvent -> animateProgress(state)
        }
    }

    private fun setupClickListeners() {
        binding.doneText.setOnClickListener {
            onButtonClick(it)
        }
    }

    /**
     * The clicked view is ignored; every click sends SaveSelected.
     */
    private fun onButtonClick(view: View) {
        viewModel.processEvent(TelbeTraViewModel.UiEvent.SaveSelected)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = createLayoutManager()
        recyclerView.adapter = adapter

        // Performance optimizations
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Turning off change animations stops items from cross-fading when they update. Fixed size
        // lets adapter changes skip re-measuring the RecyclerView.
        recyclerView.setHasFixedSize(true)

    }

    private fun showEmptyState() {
        clearState()
        setProgressVisible(visible = true)
    }

    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    /**
     * Three spans per row, and the adapter decides each item's width: a span size of 3 fills a
     * row, while 1 takes a third of it.
     */
    private fun createLayoutManager() = GridLayoutManager(requireContext(), 3).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = adapter.getSpanSize(position)
        }
    }

    // Helper methods
    private fun handleRecommendations(event: TelbeTraViewModel.UiState.LoadedData) {
        renderContent()
        adapter.setItems(event.dataList)
    }

    /**
     * Animates the indicator from its current value to the new percentage, for example from 20 to
     * 60 over 150 ms, easing in and out. ObjectAnimator finds setProgress by the "progress" name.
     */
    private fun animateProgress(event: TelbeTraViewModel.ProgressEvent.ProgressUpdatedEvent) {
        val progressIndicator = binding.progressIndicator
        val startValue = progressIndicator.progress
        val endValue: Int = event.progressPercentage
        val animator =
            ObjectAnimator.ofInt(
                progressIndicator,
                "progress",
                startValue,
                endValue
            )
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setDuration(ANIMATION_DURATION_MS)
        animator.start()
    }

    companion object {
        /**
         * newInstance and the mode getter must use this same key.
         */
        const val MODE_KEY = "KEY_MODE"
        private const val ANIMATION_DURATION_MS = 150L
        /**
         * Stores the mode under MODE_KEY so that the mode getter and the view model factory can
         * read it.
         */
        fun newInstance(mode: FollowMode) =
            TelbeTraFragment().apply {
                arguments = BundleFactory.bundleOf(
                    MODE_KEY to mode
                )
            }
    }
}
