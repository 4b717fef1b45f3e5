/*
 * Shows the headphones optimization screen. The caller builds it with newInstance, which stores an
 * info string in the arguments, and onViewCreated reads that string back and sends it to
 * OptimizationViewModel as a StartOptimization event. The fragment then renders each ViewState
 * that the model's uiState flow emits, observed as LiveData tied to the view lifecycle, so nothing
 * renders after the view is gone. Each render first hides every optional view and then shows only
 * the views that state needs. Every button passes the user's choice to the model as an Event
 * instead of acting on it itself.
 */
package app.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.ui.binding.OptimizationFragmentBinding
import javax.inject.Inject
import net.bravatec.multiband.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptimizationFragment: HiltFragment() {

    companion object {
        /**
         * Argument key shared by newInstance, which writes it, and onViewCreated, which reads it;
         * if the two don't use the same key, the info arrives empty.
         */
        private const val INFO_ARG_KEY = "ARG_OPTIMIZATION_INFO"

        @JvmStatic
        fun newInstance(info: String): OptimizationFragment {
            val optimizationFragment = OptimizationFragment()
            // The info travels in the arguments Bundle, which the system restores when it
            // recreates the fragment through its no-argument constructor.
            optimizationFragment.arguments = Bundle().apply {
                putString(INFO_ARG_KEY, info)
            }
            return optimizationFragment
        }
    }

    /**
     * Hilt injects this before viewModel is first read; the viewModels delegate is lazy, so the
     * factory is only needed once onViewCreated touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: OptimizationViewModelFactory

    /**
     * Holds the view binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var binding: OptimizationFragmentBinding? = null

    /**
     * Throws if read while binding is null, so use it only from view-lifecycle code and from
     * listeners that live no longer than the view.
     */
    private val requireBinding: OptimizationFragmentBinding
        get() = binding!!

    private val viewModel: OptimizationViewModel by viewModels { viewModelFactory }

    /**
     * Kept so that the Failed state's retry button can resend the same info that started the run.
     */
    private var optimizationInfo: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OptimizationFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected while the fragment itself stays
        // on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so observation stops at onDestroyView before binding is
        // cleared, and renderState never reaches a null binding.
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner, ::renderState)

        // A missing argument becomes an empty string rather than null, so StartOptimization always
        // gets a value.
        optimizationInfo = arguments?.getString(INFO_ARG_KEY).orEmpty()
        // This runs on every view creation, so a view rebuilt from the back stack starts the
        // optimization again.
        viewModel.processEvent(OptimizationViewModel.Event.StartOptimization(optimizationInfo))

        // The close icon sends the same Skip event as the skip button on the failure screen.
        requireBinding.closeImage.setOnClickListener {
            viewModel.processEvent(OptimizationViewModel.Event.Skip)
        }
    }

    /**
     * Called for each emitted ViewState. hideAllViews runs first so that views shown by the
     * previous state, such as the progress container, don't stay visible in the next one.
     */
    private fun renderState(state: OptimizationViewModel.ViewState) {
        hideAllViews()
        when (state) {
            OptimizationViewModel.ViewState.Optimizing -> {
                showText(requireBinding.optimizingStatus, getString(R.string.sony_360_optimize_description))
                showText(requireBinding.bottomDescription, getString(R.string.sony_360_optimize_hint))
                requireBinding.progressContainer.visibility = View.VISIBLE
                // Progress comes through a separate LiveData, so percent updates change only this
                // text without rendering the whole state again; a value of 42 shows as 42%.
                viewModel.progress.observe(viewLifecycleOwner) { progress ->
                    requireBinding.progressText.text = "$progress%"
                }
            }
            is OptimizationViewModel.ViewState.SuccessHiRes -> {
                showText(requireBinding.optimizingStatus, getString(R.string.sony_360_optimize_complete))
                showText(requireBinding.optimizingDescription, getString(R.string.sony_360_optimize_complete_enjoy))
                showText(requireBinding.headphonesName, state.headphonesNameText)
                requireBinding.startStreamingButton.visibility = View.VISIBLE
                requireBinding.startStreamingButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.StartStreaming)
                }
            }
            is OptimizationViewModel.ViewState.SuccessNonHiRes -> {
                showText(requireBinding.optimizingStatus, getString(R.string.sony_360_optimize_complete))
                showText(requireBinding.optimizingDescription, state.headphonesNameText)
                requireBinding.startStreamingButton.visibility = View.VISIBLE
                // This is the same button as in SuccessHiRes, but relabelled and routed to Upgrade
                // instead of StartStreaming.
                requireBinding.startStreamingButton.text = getString(R.string.sony_360_update_notice_upgrade_button)
                requireBinding.startStreamingButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.Upgrade)
                }
            }
            is OptimizationViewModel.ViewState.SuccessNonSubscriber -> {
                showText(requireBinding.optimizingStatus, getString(R.string.sony_360_optimize_complete))
                showText(requireBinding.optimizingDescription, state.headphonesNameText)
                showText(requireBinding.bottomDescription, getString(R.string.subscription_is_required))
                // Here the two-button row takes the place of the single streaming button.
                requireBinding.buttonsContainer.visibility = View.VISIBLE
                requireBinding.primaryButton.text = getString(R.string.subscribe)
                requireBinding.primaryButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.Subscribe)
                }
                requireBinding.secondaryButton.text = getString(R.string.maybe_later)
                requireBinding.secondaryButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.MaybeLater)
                }
            }
            is OptimizationViewModel.ViewState.Failed -> {
                showText(requireBinding.optimizingStatus, getString(R.string.sony_360_optimize_failed))
                showText(requireBinding.optimizingDescription, state.message)
                requireBinding.buttonsContainer.visibility = View.VISIBLE
                requireBinding.primaryButton.text = getString(R.string.try_again)
                requireBinding.primaryButton.setOnClickListener {
                    // Retries with the stored optimizationInfo, which is the same string read from
                    // the arguments.
                    viewModel.processEvent(OptimizationViewModel.Event.TryAgain(optimizationInfo))
                }
                requireBinding.secondaryButton.text = getString(R.string.sony_360_hpc_open)
                requireBinding.secondaryButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.OpenApp)
                }
                // skipButton appears only in the failure state, and hideAllViews hides it again
                // when the next state renders.
                requireBinding.skipButton.visibility = View.VISIBLE
                requireBinding.skipButton.setOnClickListener {
                    viewModel.processEvent(OptimizationViewModel.Event.Skip)
                }
            }
        }
    }

    /**
     * This must cover every view that any branch of renderState makes visible; a view left out
     * would stay shown after its state ends.
     */
    private fun hideAllViews() {
        requireBinding.optimizingStatus.visibility = View.GONE
        requireBinding.optimizingDescription.visibility = View.GONE
        requireBinding.headphonesName.visibility = View.GONE
        requireBinding.progressContainer.visibility = View.GONE
        requireBinding.bottomDescription.visibility = View.GONE
        requireBinding.startStreamingButton.visibility = View.GONE
        requireBinding.buttonsContainer.visibility = View.GONE
        requireBinding.skipButton.visibility = View.GONE
    }

    /**
     * Sets the text and makes the view visible in one step, so no text view is shown without the
     * text its state supplies.
     */
    private fun showText(view: TextView, text: String) {
        view.text = text
        view.isVisible = true
    }
}
