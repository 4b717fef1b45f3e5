/*
 * Shows one artist's top songs in a pull-to-refresh list. The view model is built through a Hilt
 * factory from the artist id in the arguments. onCreate starts two lifecycle-bound collectors, one
 * for screen states and one for one-shot effects, then asks for the first load. onViewCreated
 * wires the list, title bar and refresh gesture. Adapter callbacks go back to the view model as
 * events, and effects are handed to the injected helpers.
 */
package app.artist5

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.artist.ArtistNavigator
import app.artist5.ArtistTopSongsViewModel.State
import app.artist5.ArtistTopSongsViewModel.Effect as ViewEvent
import app.hilt.fragment.DownloadDialogHelper
import app.ui.BaseListFragment
import app.ui.binding.BaseListFragmentBinding
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import topsong.TopSongAdapter
import topsong.TopSongData
import topsong.TopSongListener

@AndroidEntryPoint
class ArtistTopSongsFragment : BaseListFragment<BaseListFragmentBinding>(BaseListFragmentBinding::inflate) {

    companion object {
        private const val ARTIST_ID_KEY = "extra:artist_id"
        private const val ARTIST_NAME_KEY = "extra:artist_name"

        /**
         * Passes both strings through the arguments bundle; the lazy properties below throw if
         * either is absent.
         */
        @JvmStatic
        fun newInstance(
            artistId: String,
            artistName: String
        ): ArtistTopSongsFragment = ArtistTopSongsFragment().apply {
            arguments = bundleOf(
                ARTIST_ID_KEY to artistId,
                ARTIST_NAME_KEY to artistName
            )
        }
    }

    @Inject
    lateinit var router: PlayContainerManager

    @Inject
    lateinit var navigator: DownloadDialogHelper

    @Inject
    lateinit var helper: ConnectivityMonitor

    @Inject
    lateinit var eventLogger: ArtistNavigator

    /**
     * Read on first use, which is view model creation in onCreate, so arguments must already be
     * set by then.
     */
    private val artistId by lazy {
        requireArguments().getString(ARTIST_ID_KEY) ?: throw IllegalStateException("Missing artist id")
    }

    private val artistName by lazy {
        requireArguments().getString(ARTIST_NAME_KEY) ?: throw IllegalStateException("Missing artist name")
    }

    /**
     * Refers to viewModel, declared below; this works because the delegate is resolved only when a
     * callback runs.
     */
    private val songListener = object : TopSongListener {

        // Sends the tapped song together with the whole list, so the view model can build the play
        // request and its start position.
        override fun onSongsUpdated(dataSong: TopSongData, dataSongs: List<TopSongData>) {
            viewModel.processEvent(ArtistTopSongsViewModel.Event.PlayTopSong(dataSong, dataSongs))
        }

        override fun onPlay() {
            eventLogger.showUnavailable()
        }
    }

    // The artist id is handed to the assisted view model factory through the creation extras
    private val viewModel: ArtistTopSongsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback { factory: ArtistTopSongsViewModelFactory ->
                factory.create(artistId)
            }
        }
    )

    private val songAdapter by lazy {
        TopSongAdapter(songListener)
    }

    /**
     * Stops both loading indicators before the list is made visible again.
     */
    private fun showSongs(state: List<TopSongData>) {
        renderContent()

        binding.recyclerView.visibility = View.VISIBLE
        songAdapter.setItems(state)
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Loading -> showLoading()
            is State.LoadedData -> showSongs(state.data)
            is State.UnexpectedError -> showServerErrorState()
            is State.NetworkError -> showNoConnectionState()
        }
    }

    /**
     * One-shot effects come from the view model's effects flow, not from the state.
     */
    private fun handleViewEvent(event: ViewEvent) {
        when(event) {
            is ViewEvent.ShowNoConnection -> navigator.showOfflineNotice(parentFragmentManager)
            is ViewEvent.ShowProposal -> eventLogger.openMainActivity()
            is ViewEvent.PlayContainer -> router.playMediaContainer(event.container, event.startIndex)
        }
    }

    private fun setupRecyclerView() {
        binding.navbar.setTitles(
            getString(R.string.top_songs),
            artistName
        )

        // The spinner scales in and settles this many pixels from the top.
        val pullToRefreshOffset = resources.getDimensionPixelOffset(R.dimen.spacing_mini)
        binding.swipeRefreshLayout.setProgressViewOffset(true, 0, pullToRefreshOffset)
        // Promises that adapter updates never resize the RecyclerView itself, so it can skip full
        // re-layouts.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = songAdapter
    }

    private fun bindListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            // A pull-to-refresh reuses the same LoadData event as the first load.
            viewModel.processEvent(ArtistTopSongsViewModel.Event.LoadData)
        }

        binding.navbar.setBackListener { onBackRequested() }
    }

    /**
     * During a pull-to-refresh the swipe spinner already shows progress, so the centre progress
     * bar stays hidden to avoid two indicators.
     */
    private fun showLoading() {
        clearState()
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the list whenever the base class prepares another state, and showSongs makes it
     * visible again.
     */
    override fun prepareState() {
        super.prepareState()

        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Clears the swipe spinner as well, or a finished refresh would keep spinning.
     */
    override fun renderContent() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while at least STARTED, which comes after onViewCreated,
        // so handlers that touch binding run only once the view exists.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(::handleState)
        }
        lifecycleScope.launch {
            viewModel.effects.flowWithLifecycle(lifecycle).collect(::handleViewEvent)
        }
        // Runs on every onCreate, including recreation, even though the view model may already
        // hold data.
        viewModel.processEvent(ArtistTopSongsViewModel.Event.LoadData)
    }

    /**
     * Views are configured here, not in onCreate, because binding exists only after the view is
     * inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindListeners()
    }
}
