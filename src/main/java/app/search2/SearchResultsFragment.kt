/*
 * Shows a list of search results passed in through the fragment arguments and lets the user open
 * or play each one. newInstance stores a title and a serializable result list, onCreate reads them
 * back, onViewCreated wires the nav bar, list layout and click handlers and registers the fragment
 * with listenerRegistry, and onStart calls updateContent to fill the list or show a status view.
 * Row actions go through itemListener: playing fetches the container on the IO dispatcher and
 * hands it to playbackController on the main thread, while opening forwards a show page screen
 * through the router. The binding exists only between onCreateView and onDestroyView, where it is
 * cleared and the fragment unregistered.
 */
package app.search2

import app.analytics5.AnalyticsEvents2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.api2.ContainerApi

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.SearchResultsFragmentBinding as FragmentSearchResultsBinding

import calendar2.FragmentActions as FragmentExtensions

import app.artist.Sony360Gate as FeaturePolicyManager

import app.util5.DateFormatter

import app.ui.covers.CoverContainerData as PlaybackItem
import app.ui.covers.CoverActionHandler as PlaybackItemListener
import app.ui.covers.CoverDataAdapter as PlaybackItemsAdapter

import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.catalog.SearchEntry as SearchResultItem

import navigation.Pathfinder as PathProvider

import net.bravatec.livephish.ui.activity.main.MainActivity

import request.getOrNull

import app.backstack.OfflineStatusManager as EmptyStateProvider

import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager as PlaybackController

import renmefen.RenmeFen
import renmefen.RenmeFenProvider

import app.navigation2.DetailScreens
import fragments2.BaseFragment

import javax.inject.Inject

@AndroidEntryPoint
class SearchResultsFragment : BaseFragment(), RenmeFenProvider.Listener {

    /**
     * Also decides the canPlay and isLocked flags of every row, keyed by containerId.
     */
    @Inject
    lateinit var listenerRegistry: FeaturePolicyManager

    @Inject
    lateinit var playbackController: PlaybackController

    @Inject
    lateinit var connectivityMonitor2: ConnectivityMonitor

    @Inject
    lateinit var emptyStateProvider: EmptyStateProvider

    @Inject
    lateinit var playbackSource: PathProvider

    @Inject
    lateinit var showRepository: ContainerApi

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! assumes it is called
     * inside that window.
     */
    private var binding: FragmentSearchResultsBinding? = null

    private var title: String? = null
    /**
     * Stays null when the arguments hold no list, which sends updateContent to the status view.
     */
    private var results: List<SearchResultItem>? = null

    private val itemListener = object : PlaybackItemListener {
        override fun confirmAction(
            item: PlaybackItem,
            action: () -> Unit
        ) {
            // Playback runs asynchronously, so action runs right away, before the container has
            // been fetched.
            startPlayback(item.containerId)
            action()
        }

        override fun openItem(item: PlaybackItem) {
            val screen = DetailScreens.ShowPageScreenEntry
                .create(
                    item.containerId,
                    AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.Search
                )
            FragmentExtensions.withRouter(this@SearchResultsFragment) {
                it.forward(screen)
            }
        }
    }

    companion object {
        private const val ARG_RESULTS = "RESULTS_KEY"
        private const val ARG_TITLE = "TITLE_KEY"

        /**
         * The values go into the arguments so they survive recreation; results must really be a
         * List of SearchResultItem because onCreate casts it back.
         */
        @JvmStatic
        fun newInstance(title: String?, results: Serializable?) = SearchResultsFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_RESULTS, results)
                    putString(ARG_TITLE, title)
                }
            }
    }

    // region Events
    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onDownloadsClicked(view: View) {
        openDownloads()
    }

    private fun openDownloads() {
        FragmentExtensions.withActivity(this, MainActivity::class.java) {
            showInActivity(this, it)
        }
    }

    private fun showInActivity(searchResultFragment: SearchResultsFragment, activity: MainActivity) {
        // The activity handles whatever path data playbackSource returns; withActivity supplies
        // the MainActivity.
        activity.handlePathData(searchResultFragment.playbackSource.pathData())
    }
    // endregion Events

    private fun updateContent() {
        // A fresh adapter is built on each call, so every onStart or policy change re-renders all
        // rows with current flags. A non-null but empty list still returns early with no rows;
        // only a null list reaches the status view.
        results?.let {
            binding!!.recyclerView.adapter = PlaybackItemsAdapter(itemListener)
            getRecyclerAdapter()?.let { adapter ->
                adapter.submitItems(toPlaybackItems(it))
                return
            }
        }

        with(binding!!.generalStatusView) {
            // Online means the search simply found nothing; offline passes the offline mode and
            // downloads flags so the status view can choose its message.
            if (connectivityMonitor2.isOnline()) {
                showNoResults()
            } else {
                showNoConnection(
                    emptyStateProvider.isOfflineModeEnabled(),
                    emptyStateProvider.hasDownloads()
                )
            }
        }
    }

    private fun startPlayback(containerId: String) {
        // A failed fetch (getOrNull gives null) or null details skips playback without any
        // message.
        lifecycleScope.launch(Dispatchers.IO) {
            showRepository.getContainer(containerId).getOrNull()?.toShowDetails()?.let { item ->
                // Start at the track named like the search title, if there is one
                title?.takeIf { it.isNotEmpty() }?.let { songName ->
                    item.tracks.toList().indexOfFirst {
                        // Example: title "X" and tracks [A, X, B] give index 1; no match gives -1,
                        // which becomes null, and a null or empty title also gives null.
                        it.title == songName
                    }.takeIf { it != -1 }
                }.also { trackIndex ->
                    withContext(Dispatchers.Main) {
                        // Back on the main thread for the controller; a null index is passed
                        // through when no track matched.
                        playbackController.playMediaContainer(
                            container = item.toMediaContainer(),
                            index = trackIndex
                        )
                    }
                }
            }
        }
    }

    /**
     * If formatDate returns "D" and the entry subtitle is "S", the row subtitle is "D, S"; an
     * empty formatted date leaves just "S".
     */
    private fun toPlaybackItems(results: List<SearchResultItem>) =
        results.map { entry ->
            val date = DateFormatter.formatDate(entry.date).let { localeDate ->
                if (localeDate.isEmpty()) ""
                else "$localeDate, "
            }

            PlaybackItem(
                containerId = entry.containerId,
                avatarUrl = entry.imageUrl,
                title = entry.title,
                subtitle = "$date${entry.subtitle}",
                showCameraIcon = false,
                canPlay = listenerRegistry.isFeatureAvailable(
                    feature = entry.containerId
                ),
                isLocked = listenerRegistry.isStreamable(
                    feature = entry.containerId
                )
            )
        }

    // region Util
    private fun getRecyclerAdapter() = binding!!.recyclerView.adapter as? PlaybackItemsAdapter
    // endregion Util

    // region RenmeFenProvider.Listener
    override fun onPolicyChanged(feature: RenmeFen) {
        // Uses the view's lifecycle scope, so a change arriving with no view is dropped and a
        // pending update is cancelled when the view is destroyed, keeping binding!! from meeting
        // null.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
            updateContent()
        }
    }
    // endregion RenmeFenProvider.Listener

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = arguments?.getString(ARG_TITLE)
        // A stored value that is not a List makes this cast throw ClassCastException.
        results = arguments?.getSerializable(ARG_RESULTS) as List<SearchResultItem>?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchResultsBinding.inflateAndAttach(inflater, container, false)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        // Undoes the onItemSelected registration made in onViewCreated.
        listenerRegistry.onItemDeselected(this)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the fragment rebuilds the list.
        updateContent()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            with(navbar) {
                setTitles(title.orEmpty())
            }

            recyclerView.layoutManager = LinearLayoutManager(context)

            navbar.setBackListener(this@SearchResultsFragment::onBackClicked)
            // Done once per created view and undone in onDestroyView, so policy callbacks only
            // arrive while a view exists.
            listenerRegistry.onItemSelected(this@SearchResultsFragment)
            generalStatusView.openDownloadsButton.setOnClickListener(this@SearchResultsFragment::onDownloadsClicked)
        }
    }
    // endregion Lifecycle
}
