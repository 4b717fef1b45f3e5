/*
 * Shows the user's downloaded content as a list, or an empty state when there is none. onCreate
 * starts collecting the view model's state and records the path argument with the tracker.
 * onViewCreated wires the views, then asks the view model to load data. Each state is rendered as
 * nothing, the empty view or the adapter's items. Adapter callbacks go through one listener:
 * navigation goes to the presenter and playback requests go to the view model.
 */
package app.offline.downloads

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics4.AnalyticsTracker
import app.artist.container.DefaultContainerData
import app.bundle.BundleFactory
import app.ui.binding.DownloadsFragmentBinding
import app.ui.covers.CoverContainerData
import tracks.CarouselTrack
import subscription.SubscriptionProvider
import ui.carousel.CarouselWidthCalculator
import downloads.DownloadsAdapter
import downloads.DownloadsItem
import downloads.DownloadsItemActions
import downloads.HeaderType
import javax.inject.Inject
import javax.inject.Named
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.bravatec.multiband.R

/**
 * Argument key, written by newInstance and read in onCreate.
 */
private const val PATH_KEY = "KEY_PATH"

@AndroidEntryPoint
class DownloadsFragment :
    HiltViewBindingFragment<DownloadsFragmentBinding>(DownloadsFragmentBinding::inflate) {

    /**
     * Handed to DownloadsAdapter together with the listener and spanCount.
     */
    @Inject
    @Named("showPool")
    lateinit var recycledViewPool: RecyclerView.RecycledViewPool

    @Inject
    lateinit var downloadManager: AnalyticsTracker

    @Inject
    lateinit var subscriptionInfo: SubscriptionProvider

    @Inject
    lateinit var presenter: DownloadsActions

    @Inject
    lateinit var viewModelFactory: DownloadsViewModelFactory
    private val viewModel: DownloadsViewModel by viewModels { viewModelFactory }

    /**
     * Play requests pass their closure through to the view model unchanged. Every other callback
     * maps to a presenter navigation call.
     */
    private val listener = object : DownloadsItemActions {
        override fun onShowClicked(item: DefaultContainerData) =
            presenter.onShowClicked(item.key)

        override fun onPlayItemRequested(id: String, closure: () -> Unit) {
            viewModel.processEvent(DownloadsViewModel.Action.PlayRelease(id, closure))
        }

        override fun confirmAction(item: CoverContainerData, closure: () -> Unit) {
            viewModel.processEvent(DownloadsViewModel.Action.PlayPlaylist(item.containerId, closure))
        }

        override fun onHeaderClicked(item: CarouselTrack) {
            // Items that are not a HeaderType return without doing anything.
            val header = item as? HeaderType ?: return
            when (header) {
                HeaderType.Playlist -> presenter.onPlaylistsClicked()
                HeaderType.ShowsAndAlbums -> presenter.onShowsAndAlbumsClicked()
            }
        }

        override fun openItem(item: CoverContainerData) {
            presenter.onPlaylistClicked(item.containerId)
        }
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached. The value is the result
     * of calculateWidthForColumns for 2 columns and is passed to the adapter as spanCount.
     */
    private val spanCount by lazy {
        CarouselWidthCalculator.calculateWidthForColumns(requireActivity(), 2)
    }

    /**
     * Lazy, so the adapter is first built in setupViews, after injection has filled
     * recycledViewPool and presenter.
     */
    private val adapter by lazy { DownloadsAdapter(listener, spanCount, recycledViewPool) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle collects only while the fragment is at least STARTED, which keeps
        // render, and so its binding access, out of stopped states. Collection restarts on each
        // return to STARTED.
        lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(lifecycle)
                .collect(::render)
        }
        // requireArguments throws unless the fragment was built with arguments, as newInstance
        // does. getString yields null if PATH_KEY is absent.
        downloadManager.trackPath(requireArguments().getString(PATH_KEY))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Sent on every view creation, so a view rebuilt from the back stack reloads its data.
        viewModel.processEvent(DownloadsViewModel.Action.LoadData)
    }

    private fun setupViews() {
        binding.navbar.setBackListener {
            onBackRequested()
        }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // With no animator, setItems replacements appear without change animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter
            // The action shows only for non-subscribers; see showButton below.
            generalStatusView.setEmptyActionListener { viewModel.processEvent(DownloadsViewModel.Action.Subscribe) }
        }
    }

    private fun showEmptyState() {
        binding.recyclerView.isVisible = false
        // Subscription status is read each time the empty state renders, so the subtitle and
        // button follow the current status.
        val isSubscribed = subscriptionInfo.getSubscription().isSubscribed

        val subtitle =
            if (isSubscribed) {
                getString(R.string.downloads_empty_subtitle_default)
            } else {
                getString(R.string.downloads_empty_subtitle_non_sub)
            }
        handleEmptyDataState(
            title = getString(R.string.downloads_empty_title),
            subtitle = subtitle,
            showButton = !isSubscribed
        )
    }

    private fun showItems(items: List<DownloadsItem>) {
        // Removes any empty state shown by an earlier render before the list becomes visible
        // again.
        clearState()
        binding.recyclerView.isVisible = true
        adapter.setItems(items)
    }

    private fun render(state: DownloadsViewModel.State) = when (state) {
        DownloadsViewModel.State.Initial -> Unit
        DownloadsViewModel.State.EmptyData -> showEmptyState()
        is DownloadsViewModel.State.Loaded -> showItems(state.data)
    }

    /**
     * No-op: the fragment draws its content from render, driven by the state flow.
     */
    override fun renderContent() = Unit

    companion object {

        @JvmStatic
        fun newInstance(path: String): DownloadsFragment = DownloadsFragment().apply {
            arguments = BundleFactory.create(PATH_KEY to path)
        }

    }

}
