/*
 * Hosts a playback screen whose view model lives in the fragment's own store and is built by an
 * injected factory. Once the view exists, the view model's state flow is observed as LiveData
 * bound to the view's lifecycle and drawn by renderState. The Initial state answers by sending
 * CheckAccountType, and SetupActionButton sets the action button's label and visibility. Back
 * presses go to the activity and button clicks become ShowSubscriptions events. When the view is
 * destroyed, ResetState is sent and the binding is dropped.
 */
package ui.playback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.AndroidEntryPoint
import app.backstack.ScreenFragment
import app.ui.binding.PlaybackFragmentBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

@AndroidEntryPoint
class PlaybackFragment : BasePlaybackFragment(), ScreenFragment {

    @Inject
    lateinit var settings: PlaybackViewModelFactory

    private var binding: PlaybackFragmentBinding? = null

    // The fragment itself owns the view model store.
    private val owner by lazy(NONE) { this }

    /**
     * The delegate is lazy, so settings is read only on first access, after Hilt has injected it;
     * the creation extras fall back to empty when no default extras are available.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = PlaybackViewModel::class,
        storeProducer = { owner.viewModelStore },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = { settings },
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaybackFragmentBinding.inflate(inflater, container, false)
        // The binding is non-null from here until onDestroyView, and every later !! depends on
        // that window.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view in the fragment's store, so it gets ResetState each
        // time the view goes away.
        viewModel.processEvent(PlaybackViewModel.PlaybackEvent.ResetState)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // renderState does not run after the binding is cleared.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) {
            renderState(it)
        }
        binding!!.navbar.setBackListener { requireActivity().onBackPressed() }
        binding!!.actionButton.setOnClickListener {
            viewModel
                .processEvent(PlaybackViewModel.PlaybackEvent.ShowSubscriptions)
        }
    }

    private fun renderState(state: PlaybackViewModel.PlaybackState) {
        when (state) {
            // Initial is not drawn; the button is only set up when a later SetupActionButton state
            // arrives.
            PlaybackViewModel.PlaybackState.Initial ->
                viewModel.processEvent(PlaybackViewModel.PlaybackEvent.CheckAccountType)

            is PlaybackViewModel.PlaybackState.SetupActionButton -> with(binding!!) {
                // The name field is a string resource id, resolved here with getString.
                actionButton.text = getString(state.name)
                actionButton.isVisible = state.isUpgradeAvailable
            }
        }
    }
}
