/*
 * Shows the download quality picker. Data moves one way: loaded states from the view model's
 * uiState fill the adapter and toggle two views, and row taps and the upgrade button go back as
 * events through processEvent. The screen keeps no selection of its own. The adapter and its
 * listener live as long as the fragment, while the RecyclerView lives only as long as the view.
 */
package app.downloadquality

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import app.downloadquality.DownloadQualityViewModel.DownloadQualityState
import app.downloadquality.DownloadQualityViewModel.DownloadQualityEvent.Confirm
import app.downloadquality.DownloadQualityViewModel.DownloadQualityEvent.SetDownloadQuality
import app.preferences.AudioQuality
import app.ui.binding.DownloadQualityFragmentBinding
import app.ui.BaseListFragment
import javax.inject.Inject

@AndroidEntryPoint
class DownloadQualityFragment :
    BaseListFragment<DownloadQualityFragmentBinding>(
        DownloadQualityFragmentBinding::inflate
    ) {
    @Inject
    lateinit var presenter: DownloadQualityViewModelFactory

    /**
     * Built lazily on first access through the injected factory, so presenter must already be
     * injected when viewModel is first read.
     */
    private val viewModel: DownloadQualityViewModel by viewModels { presenter }

    private val adapterListener = object : DownloadQualityAdapter.OnQualityClickListener {
        override fun onQualitySelected(quality: AudioQuality) {
            viewModel.processEvent(SetDownloadQuality(quality))
        }
    }

    private val adapter = DownloadQualityAdapter(adapterListener)

    override fun clearBinding() {
        // Detaching stops the fragment-scoped adapter from holding on to a RecyclerView whose view
        // has been destroyed.
        binding.recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and start again for a new view.
        viewModel.uiState.asLiveData()
            .observe(viewLifecycleOwner, Observer(::renderState))

        setupRecyclerView()
        bindClickListeners()
    }

    private fun renderState(state: DownloadQualityState) {
        when (state) {
            // Nothing changes while loading; the list and both toggles keep whatever they last
            // showed.
            DownloadQualityState.Loading -> Unit
            is DownloadQualityState.LoadedData -> {
                val screenData: DownloadQualityScreenData = state.downloadQualityScreenData

                adapter.setItems(screenData.downloadQualityDataList)

                binding.btnUpgrade.isVisible = screenData.isUpgradeAvailable
                // The hi-res promotion shows whenever isLossless is false, independently of
                // whether the upgrade button is visible.
                binding.promoteToHiResView.isVisible = !screenData.isLossless
            }
        }
    }

    private fun bindClickListeners() {
        binding.btnUpgrade.setOnClickListener { viewModel.processEvent(Confirm) }

        binding.navbar.setBackListener { requireActivity().onBackPressed() }
    }

    /**
     * Change animations are turned off, so refreshing the whole list swaps the radio icons without
     * a crossfade.
     */
    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = this@DownloadQualityFragment.adapter
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Rows changing never resizes the RecyclerView itself, so it can skip remeasuring on
        // adapter updates.
        setHasFixedSize(true)
    }
}
