/*
 * Shows a subscription promotion screen that follows a view model. onCreateView inflates the
 * layout and wires the three buttons. onViewCreated then observes the state and effect flows for
 * the view's lifetime and sends a load event, so the observers are in place before loading starts.
 * States switch between a progress bar and either the subscribe or listen-now controls. Effects
 * either navigate back through the router or show an error dialog.
 */
package app.subscription.mailing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import dagger.hilt.android.AndroidEntryPoint
import app.download.Owner
import app.hilt.fragment.ConfirmationDialog
import calendar2.FragmentActions
import app.playback.callback.Checkable
import app.router.Router
import app.subscription.mailing.SubscriptionMailingViewModel.Effect
import app.subscription.mailing.SubscriptionMailingViewModel.UiState
import app.subscription.mailing.SubscriptionMailingViewModel.ViewEvent
import app.ui.binding.SubscriptionMailingFragmentBinding
import javax.inject.Inject
import net.bravatec.multiband.R
import androidx.annotation.StringRes

@AndroidEntryPoint
class SubscriptionMailingFragment: BaseSubscriptionMailingFragment(), Checkable {

    @Inject
    lateinit var presenter: Owner

    private val viewModel: SubscriptionMailingViewModel by viewModels()

    private var binding: SubscriptionMailingFragmentBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val b get() = binding!!

    /**
     * Closes the screen and returns true on every call.
     */
    override fun isSeekable(): Boolean {
        close()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SubscriptionMailingFragmentBinding.inflate(inflater, container, false)
        return b.apply {
            btnClose.setOnClickListener {
                close()
            }
            btnSubscribe.setOnClickListener {
                subscribe()
            }
            btnListenNow.setOnClickListener {
                close()
            }
        }.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying observation to viewLifecycleOwner stops delivery once the view is destroyed, so b
        // is not read while binding is null.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
        viewModel.effects.asLiveData().observe(viewLifecycleOwner) { effect ->
            handleEffect(effect)
        }
        viewModel.processEvent(ViewEvent.LoadEvent)
    }

    private fun renderState(state: UiState) {
        // The trailing let makes this when an expression, so the compiler demands a branch for
        // every UiState.
        when (state) {
            UiState.Idle -> {}
            UiState.Loading -> setLoading(true)
            is UiState.LoadedData -> {
                setLoading(false)
                // With isSubscribed true, the description and subscribe button are hidden and
                // listen-now shows; with false, the reverse.
                b.promotingDescription.isGone = state.isSubscribed
                b.btnSubscribe.isGone = state.isSubscribed
                b.btnListenNow.isGone = !state.isSubscribed
            }
        }.let { /* force all branches */ }
    }

    private fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.Dismiss -> close()
            is Effect.ErrorDialog -> {
                showError(effect.messageId)
            }
        }.let { /* force all branches */ }
    }

    private fun close() {
        FragmentActions.withRouter(this, Router::back)
    }

    private fun showError(@StringRes messageId: Int) {
        val dialogMessage: String = getString(messageId)
        // The tag embeds the message, so dialogs with different messages get different tags.
        ConfirmationDialog.createInfoWithHeader(
            headerTitle = getString(R.string.error),
            subtitle = dialogMessage,
        ).show(parentFragmentManager, "error dialog: $dialogMessage")
    }

    private fun setLoading(isLoading: Boolean) {
        // The progress bar and the action buttons are never visible together.
        b.progressBar.isVisible = isLoading
        b.actionLayout.isGone = isLoading
    }

    private fun subscribe() = viewModel.processEvent(ViewEvent.SubscribeEvent)
}
