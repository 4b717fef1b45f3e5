/*
 * Shows a scrolling list of live audio streams driven by BrimeRexViewModel. onCreate starts
 * collecting the view model's state and one-off view events, then requests the first page.
 * onViewCreated wires the RecyclerView, whose scroll listener asks for further pages and whose
 * item callbacks become view model actions. Each state switches the progress bar and list
 * visibility or hands empty and error display to inherited helpers.
 */
package app.brimerex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import tags.FragmentTags
import app.hilt.fragment.FreeLiveAudioPromoDialog
import app.home.section2.LiveAudioStreamData
import app.livestream.ui.LiveAudioStreamActions
import app.livestream.ui.BrimeRexAdapter
import app.swipe.EndlessScrollListener
import app.ui.binding.BrimeRexFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R

@AndroidEntryPoint
class BrimeRexFragment :
    HiltBindingFragment<BrimeRexFragmentBinding>(BrimeRexFragmentBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: BrimeRexViewModel by viewModels { viewModelFactory }

    /**
     * Item callbacks only forward the tapped item as an action; all handling happens in the view
     * model.
     */
    private val itemListener: LiveAudioStreamActions = object : LiveAudioStreamActions {
        override fun onPlayRequested(item: LiveAudioStreamData) {
            viewModel.processEvent(BrimeRexViewModel.Action.OpenAudioStreamPage(item))
        }

        override fun onSecondaryAction(item: LiveAudioStreamData) {
            viewModel.processEvent(BrimeRexViewModel.Action.PlayAudioStream(item))
        }
    }

    /**
     * Built once per fragment instance, so the same adapter is reattached whenever setupViews runs
     * on a new view.
     */
    private val adapter = BrimeRexAdapter(itemListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // flowWithLifecycle defaults to STARTED, so states reach handleState only once the
        // fragment is started, after onViewCreated, which keeps binding usable there.
        lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(lifecycle).collect(::handleState)
        }
        lifecycleScope.launch {
            viewModel.eventsReceiver.flowWithLifecycle(lifecycle).collect(::handleViewEvent)
        }
        // Offset 0 requests the first page; placed in onCreate, it fires once per fragment
        // instance rather than on every view recreation.
        viewModel.processEvent(BrimeRexViewModel.Action.LoadData(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun showLoading() {
        binding.rvProgressBar.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun renderContent() {
        binding.rvProgressBar.visibility = View.GONE
    }

    private fun showContent(state: BrimeRexViewModel.State.LoadedData) {
        renderContent()
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setItems(state.data)
    }

    private fun handleState(state: BrimeRexViewModel.State) = when(state) {
        is BrimeRexViewModel.State.Loading -> {
            // no-op
        }
        // Refreshing hides the list behind the progress bar until a LoadedData state makes it
        // visible again.
        BrimeRexViewModel.State.Refreshing -> showLoading()
        is BrimeRexViewModel.State.LoadedData -> showContent(state)
        // EndOfList only hides the progress bar and leaves the list as shown.
        BrimeRexViewModel.State.EndOfList -> renderContent()
        BrimeRexViewModel.State.Empty -> handleEmptyDataState(
            title = getString(R.string.empty_live_audio_streams_title),
            subtitle = getString(R.string.empty_live_audio_streams_message)
        )
        BrimeRexViewModel.State.Error -> showServerErrorState()
    }

    private fun handleViewEvent(event: BrimeRexViewModel.ViewEvent) = when(event) {
        is BrimeRexViewModel.ViewEvent.ShowPromoDialog -> {
            // createIfNotShown may return null, in which case no dialog is shown.
            FreeLiveAudioPromoDialog.createIfNotShown(event.liveStreamId, event.storage)?.show(
                /* manager = */ parentFragmentManager,
                /* tag = */ FragmentTags.tagFor(FreeLiveAudioPromoDialog::class.java)
            )
        }
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(requireContext())
        val scrollListener = ScrollListener(layoutManager)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // With no item animator, setItems redraws rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.navbar.setBackListener {
            onBackRequested()
        }
    }

    private inner class ScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollListener(layoutManager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
            // The current item count is the next offset, so after 20 loaded items this sends
            // LoadData(20); page is ignored.
            viewModel.processEvent(BrimeRexViewModel.Action.LoadData(totalItemsCount))
        }
    }
    companion object { fun create() = BrimeRexFragment() }
}
