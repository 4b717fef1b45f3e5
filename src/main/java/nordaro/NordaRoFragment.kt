/*
 * Shows a confirm-or-cancel screen for an exclusive offer passed in as a fragment argument, sends
 * the confirm tap to a view model and renders what the view model reports back. newInstance stores
 * the offer in the arguments bundle, and the view model factory reads it back through
 * subscriptionContent when the view model is first created, so the arguments must be set before
 * viewModel is first used. State changes drive the progress bar, and the Completed state requests
 * back navigation, while one-off view events open an error dialog. While the view exists, the
 * activity window gets a plan background and a transparent status bar, and both are reset on pause
 * and on view destruction.
 */
package nordaro

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.analytics5.AnalyticsEvents2.NordaRoEvent.NordaRoAction
import androidx.core.os.BundleCompat
import tags.FragmentTags.tagOf
import app.hilt.fragment.ConfirmationDialog
import app.analytics4.AnalyticsTracker as Navigator
import app.fragment3.BaseBindingFragment
import app.ui.binding.NordaRoFragmentBinding
import app.util4.toVisibility
import billing.plan.ExclusiveOffer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.bravatec.multiband.R
import nordaro.NordaRoViewModel.Event
import nordaro.NordaRoViewModel.State
import nordaro.NordaRoViewModel.ViewEvent

@AndroidEntryPoint
class NordaRoFragment : BaseBindingFragment<NordaRoFragmentBinding>(NordaRoFragmentBinding::inflate) {

    @Inject lateinit var navigator: Navigator
    @Inject
    lateinit var viewModelFactory: NordaRoAssistedFactory

    /**
     * The viewModels delegate is lazy, so the factory, and with it the argument read, runs only on
     * first access, which happens in onViewCreated.
     */
    private val viewModel: NordaRoViewModel by viewModels {
        createViewModelFactory()
    }

    /**
     * Reads the bundle on every access; requireArguments throws if the fragment has no arguments,
     * and the result is null when the offer was stored as null.
     */
    private val subscriptionContent: ExclusiveOffer?
            get() = BundleCompat.getParcelable(
                requireArguments(), ARG_INIT_SUBSCRIPTION_CONTENT,
                ExclusiveOffer::class.java
            )

    private fun createViewModelFactory(): ViewModelProvider.Factory =
        viewModelFactory.create(subscriptionContent)

    private fun hideLoading() {
        renderContent()
        onBackRequested()
    }

    private fun showLoading() {
        setLoadingVisible(true)
    }

    private fun setLoadingVisible(value: Boolean) {
        binding.progressBar.visibility = value.toVisibility()
    }

    /**
     * Besides the Completed state, showError also calls this, so the spinner is hidden before the
     * error dialog appears.
     */
    override fun renderContent() {
        setLoadingVisible(false)
    }

    override fun isSeekable(): Boolean {
        navigator.trackAction(NordaRoAction.Cancel)
        return super.isSeekable()
    }

    /**
     * A null argument restores the defaults: the window drawable is removed and the root layout is
     * painted with background_primary, which lets onDestroyView undo what onViewCreated set.
     */
    private fun setWindowBackground(@DrawableRes background: Int?) {
        requireActivity().run {
            if (background != null) {
                findViewById<View>(R.id.main_activity_layout)?.background = null
                window.setBackgroundDrawableResource(R.drawable.select_plan_bg)
            } else {
                window.setBackgroundDrawable(null)
                findViewById<View>(R.id.main_activity_layout)
                    ?.setBackgroundColor(ContextCompat.getColor(this, R.color.background_primary))
            }
        }
    }

    /**
     * Records the cancel action before leaving, so the event is tracked even if navigation tears
     * the fragment down.
     */
    private fun onCancelClick() {
        navigator.trackAction(NordaRoAction.Cancel)
        onBackRequested()
    }

    /**
     * The dialog is shown with the parent fragment manager and a tag built from the dialog class,
     * and its subtitle comes from the message resource carried by the event.
     */
    private fun showError(event: ViewEvent.DialogEvent) {
        renderContent()

        ConfirmationDialog.createInfo(
            title = getString(R.string.error),
            subtitle = getString(event.messageId)
        ).show(
            parentFragmentManager,
            tagOf(ConfirmationDialog::class.java)
        )
    }

    /**
     * The when is exhaustive over State; Initial leaves the screen untouched until the view model
     * starts loading.
     */
    private fun handleState(state: State) {
        when (state) {
            State.Initial -> Unit
            State.Loading -> showLoading()
            State.Completed -> hideLoading()
        }
    }

    private fun handleEffect(event: ViewEvent) {
        when (event) {
            is ViewEvent.DialogEvent -> showError(event)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator.trackLiveStart()
    }

    override fun onDestroyView() {
        setWindowBackground(null)
        super.onDestroyView()
    }

    /**
     * Restores an opaque status bar colour whenever the screen is paused, so screens shown
     * afterwards don't inherit the transparent one set in onResume.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.background_primary)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWindowBackground(R.drawable.select_plan_bg)

        binding.cancelButton.setOnClickListener { onCancelClick() }

        binding.confirmButton.setOnClickListener {
            viewModel.processEvent(Event.NordaRoClick)
        }

        // Observing with viewLifecycleOwner stops both observers at onDestroyView, so a recreated
        // view doesn't pile up duplicate observers.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::handleState)
        viewModel.viewEvents.asLiveData().observe(viewLifecycleOwner, ::handleEffect)
    }

    companion object {
        private const val ARG_INIT_SUBSCRIPTION_CONTENT = "arg_init_subscription_content"

        /**
         * A null offer is still stored under the key, and subscriptionContent then yields null.
         */
        fun newInstance(
            subscriptionContent: ExclusiveOffer?
        ): NordaRoFragment {
            return NordaRoFragment().apply {
                arguments = bundleOf(
                    ARG_INIT_SUBSCRIPTION_CONTENT to subscriptionContent
                )
            }
        }
    }
}
