/*
 * Arguments from newInstance build the view model through the assisted factory. The fragment
 * renders the view model's state flow and reacts to its one-off effects, and plan rows send user
 * actions back as events. States drive the whole layout (loading, list, unavailable, errors).
 * Effects only toggle the processing overlay, show dialogs or snackbars, or close the screen. Init
 * is sent only on a fresh creation, so a recreated view keeps the view model's existing state.
 */
package billing.plan

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics4.AnalyticsTracker
import app.core.LogoutHandler
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.plan.PlanAdapter
import app.plan.PlanListener
import app.preferences.UserPreferences
import app.ui.binding.SubscriptionsFragmentBinding
import billing.plan.SubscriptionPlansViewModel.Effect
import billing.plan.SubscriptionPlansViewModel.Event
import billing.plan.SubscriptionPlansViewModel.UiState
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import net.bravatec.multiband.R
import subscription.SubscriptionProvider
import ui.toast.CustomSnackbar

/**
 * The subscription plans screen: lists the plans the Play store offers for the chosen period,
 * buys the one tapped and closes when the purchase is through.
 */
@AndroidEntryPoint
class SubscriptionPlansFragment :
    BaseBindingFragment<SubscriptionsFragmentBinding>(SubscriptionsFragmentBinding::inflate), PlanListener {

    /** Which plans the screen offers. */
    sealed class Mode : Serializable {
        /**
         * Mode is Serializable so it can travel in the arguments bundle, and data objects still
         * compare equal after the bundle is restored.
         */
        data object AllSubscriptionPlans : Mode()
        data object Exclusives : Mode()
        data object AllAccess : Mode()
        data object Sony : Mode()
    }

    /**
     * Field-injected by Hilt when the fragment attaches, so none of these may be read before
     * onAttach.
     */
    @Inject lateinit var analyticsService: AnalyticsTracker
    @Inject lateinit var viewModelAssistedFactory: PaywallViewModelFactory
    @Inject lateinit var userStorage: UserPreferences
    @Inject lateinit var navigator: PlanActions
    @Inject lateinit var alertDialogHelper: DownloadDialogHelper
    @Inject lateinit var subscriptionProvider: SubscriptionProvider
    @Inject lateinit var appLogoutHandler: LogoutHandler

    /**
     * Created on first use in onViewCreated, when the arguments and the injected factory are both
     * ready; a missing mode argument fails the cast.
     */
    private val viewModel: SubscriptionPlansViewModel by viewModels {
        val args = requireArguments()
        viewModelAssistedFactory.create(
            args.getString(ARG_PREVIOUS_SCREEN).orEmpty(),
            args.getParcelable(ARG_INITIAL_PLAN),
            args.getSerializable(ARG_MODE) as Mode,
            args.getParcelable(ARG_TRIGGER)
        )
    }

    /**
     * Created with the fragment, not its view, so the same adapter is attached to each new
     * recycler in onViewCreated.
     */
    private val adapter = PlanAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.close.setOnClickListener { onBackRequested() }
        // Observed through LiveData tied to the view lifecycle, so rendering stops when the view
        // is destroyed and resumes with the next view.
        viewModel.state.asLiveData().observe(viewLifecycleOwner, ::renderState)
        viewModel.effects.asLiveData().observe(viewLifecycleOwner, ::handleEffect)
        if (savedInstanceState == null) viewModel.processEvent(Event.Init)
        // Shown once: the trial plans a first sign-in flags do not open again at the next start.
        userStorage.shouldTrialPlansBeShown = false
    }

    /**
     * Resets to the list layout; each state branch starts from here and then turns on only its own
     * part.
     */
    override fun renderContent() {
        with(binding) {
            progressBar.isVisible = false
            processingLayout.root.isVisible = false
            subsUnavailableGroup.isVisible = false
            subsUnavailableTitle.isVisible = false
            subsUnavailableDesc.isVisible = false
            recycler.isVisible = true
        }
    }

    private fun renderState(state: UiState) {
        when (state) {
            // Initial draws nothing and leaves the layout as inflated.
            UiState.Initial -> Unit
            UiState.Loading -> {
                renderContent()
                binding.progressBar.isVisible = true
            }
            is UiState.PlansUpdated -> {
                renderContent()
                clearState()
                adapter.submitItems(state.plansData)
            }
            UiState.NoConnectionError -> handleNoConnectionErrorState(true)
            UiState.ShowSubscriptionsUnavailable ->
                showUnavailable(R.string.subscriptions_unavailable_desc)
            UiState.ShowNotLoggedInGooglePlay ->
                showUnavailable(R.string.subscriptions_google_play_sign_in_desc)
            UiState.UnexpectedError -> showServerErrorState()
        }
    }

    /**
     * Swaps the list for the unavailable message; the title is the same in both cases and only the
     * description differs between store unavailable and not signed in.
     */
    private fun showUnavailable(descriptionRes: Int) {
        renderContent()
        with(binding) {
            recycler.isVisible = false
            subsUnavailableGroup.isVisible = true
            subsUnavailableTitle.isVisible = true
            subsUnavailableDesc.isVisible = true
            subsUnavailableTitle.setText(R.string.subscriptions_unavailable_title)
            subsUnavailableDesc.setText(descriptionRes)
        }
    }

    /**
     * Every effect except ShowProcessing hides the processing overlay first, so the overlay shown
     * during a purchase is removed whatever the outcome.
     */
    private fun handleEffect(effect: Effect) {
        when (effect) {
            Effect.ShowProcessing -> binding.processingLayout.root.isVisible = true
            Effect.PurchaseFinished -> {
                binding.processingLayout.root.isVisible = false
                // Closes the screen the same way as the close button once the purchase completes.
                onBackRequested()
            }
            Effect.NoNetworkConnectionDialog -> {
                binding.processingLayout.root.isVisible = false
                alertDialogHelper.showOfflineNotice(parentFragmentManager)
            }
            Effect.ShowSessionExpiredDialog -> {
                binding.processingLayout.root.isVisible = false
                ConfirmationDialog.createSimpleConfirmation(
                    getString(R.string.error),
                    getString(R.string.unauthorized_message_and_relogin)
                ).show(parentFragmentManager, null)
                // Logout runs right after the dialog is shown, without waiting for the user to
                // dismiss it.
                appLogoutHandler.logout()
            }
            is Effect.ToastEvent -> {
                binding.processingLayout.root.isVisible = false
                CustomSnackbar.showSnackbarRes(effect.messageId, requireActivity())
            }
        }
    }

    /* PlanListener: the plan rows buy, the period switch selects, the links open the documents. */

    override fun onTosClicked(tosUrl: String, period: SubscriptionPeriod, serviceLevel: ServiceLevel) {
        viewModel.processEvent(Event.PurchaseSubscription(tosUrl, period, serviceLevel))
    }

    override fun onRestoreClicked() {
        // Month and year differ only in the period sent; the list changes only when the view model
        // publishes a new state.
        viewModel.processEvent(Event.SelectPeriod(SubscriptionPeriod.Month))
    }

    override fun onContinueClicked() {
        viewModel.processEvent(Event.SelectPeriod(SubscriptionPeriod.Year))
    }

    override fun onBackClicked() {
        navigator.openTerms()
    }

    override fun onRetryClicked() {
        navigator.openPrivacyPolicy()
    }

    companion object {
        private const val ARG_PREVIOUS_SCREEN = "previous_screen"
        private const val ARG_MODE = "mode"
        private const val ARG_INITIAL_PLAN = "initial_plan"
        private const val ARG_TRIGGER = "subscription_flow_trigger"

        @JvmStatic
        fun newInstance(
            previousScreen: String,
            mode: Mode,
            initialPlan: BillingCycle?,
            subscriptionFlowTrigger: ExclusiveOffer?
        ) = SubscriptionPlansFragment().apply {
            // The keys match the ones the viewModels factory reads with getString, getParcelable
            // and getSerializable, so renaming a key means changing both places; a null plan or
            // trigger is stored and read back as null.
            arguments = bundleOf(
                ARG_PREVIOUS_SCREEN to previousScreen,
                ARG_MODE to mode,
                ARG_INITIAL_PLAN to initialPlan,
                ARG_TRIGGER to subscriptionFlowTrigger
            )
        }
    }
}
