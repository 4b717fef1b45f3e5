/*
 * Shows the account screen. The view model's UI state picks which layout fills the email, info
 * lines, restore area and action buttons, while one-off effects drive snackbars, dialogs and
 * logout. Both streams are collected from onCreate, but only while the fragment is at least
 * started, so rendering runs once the view and binding exist. Taps are sent to the view model as
 * AccountAction values. Deleting is a round trip: the tap asks for a subscription check, and the
 * effect that comes back picks the dialog. A progress bar covers these round trips, and every
 * effect clears it.
 */
package app.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.backstack.ScreenFragment
import app.core.LogoutHandler
import app.hilt.fragment.ConfirmationDialog
import app.settings.AccountViewModel.AccountAction
import app.settings.AccountViewModel.DeleteAccountType
import app.settings.AccountViewModel.AccountUiState as State
import app.settings.AccountViewModel.AccountEffect as ViewEvent
import app.ui.binding.AccountFragmentBinding
import tags.FragmentTags
import app.util4.setTextOrHide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.bravatec.multiband.R
import ui.toast.CustomSnackbar

@AndroidEntryPoint
class AccountFragment :
    HiltViewBindingFragment<AccountFragmentBinding>(AccountFragmentBinding::inflate),
    ScreenFragment {

    @Inject lateinit var viewModelFactory: ReleaseViewModelFactory
    /**
     * The factory lambda runs lazily on first access, so it reads viewModelFactory only after Hilt
     * has injected it.
     */
    private val viewModel: AccountViewModel by viewModels { viewModelFactory }
    @Inject lateinit var navigator: LogoutHandler

    /**
     * This ScreenFragment hook does nothing; all drawing comes from the collected UI state.
     */
    override fun renderContent() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // flowWithLifecycle uses its default STARTED state. Collection stops below that state and
        // restarts on return, so handleState only touches binding while the view is alive.
        lifecycleScope.launch {
            viewModel.uiState
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    handleState(state = state)
                }
        }

        lifecycleScope.launch {
            // Effects use the same lifecycle gating as the state, in a separate coroutine, so a
            // slow state render does not hold them back.
            viewModel.effects
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    handleViewEvent(effect = event)
                }
        }
    }

    private fun setupClickListeners() {
        binding.navbar.setBackListener {
            requireActivity().onBackPressed()
        }
        binding.btnLogout.setOnClickListener {
            confirmLogout()
        }
        binding.btnDeleteAccount.setOnClickListener {
            // The spinner is shown before the check and stays up until the next effect, because
            // handleViewEvent hides it for every effect.
            setProgressVisible(true)
            viewModel.processEvent(AccountAction.DeleteAccountCheckSubscription)
        }
    }

    private fun handleState(state: State) {
        // Each subscriber variant maps to its own layout. SiriusSubscriber and Initial carry no
        // data, so they are matched by identity rather than by type.
        when (state) {
            is State.NonSubscriber -> showStartTrialState(state = state)
            is State.CancelledSubscriber -> showTrialEndedState(state = state)
            is State.OtherPlatformSubscriber -> showBillingState(state = state)
            is State.AudioOnlySubscriber -> showUpgradeAllAccessState(state = state)
            is State.AllAccessSubscriber -> showUpgradeState(state = state)
            is State.AllAccessHiResSubscriber -> showSubscriptionPlanState(state = state)
            State.SiriusSubscriber -> showTeldaViaCard()
            is State.RestoringSubscription -> binding.restoreProgress.isVisible = state.inProgress
            // Initial asks the view model to load the account type. The layout is left as it is
            // until a later state arrives.
            State.Initial -> viewModel.processEvent(AccountAction.InitAccountType)
        }
    }

    private fun handleViewEvent(effect: ViewEvent) {
        // The spinner is cleared before dispatch for every effect, including snackbars, so a
        // spinner started by the delete check or the delete confirmation never outlives the reply.
        setProgressVisible(false)
        when (effect) {
            is ViewEvent.ShowSnackbar -> CustomSnackbar.showSnackbarViewRes(
                effect.textId,
                effect.iconRes,
                binding.root
            )
            ViewEvent.Logout -> navigateToLogin()
            is ViewEvent.DeleteAccountDialogEvent -> handleDeleteRequest(deleteType = effect.deleteAccountType)
            is ViewEvent.AlertDialogEvent -> {
                ConfirmationDialog
                    .createInfo(effect.title, effect.message)
                    .show(parentFragmentManager, FragmentTags.tagFor(ConfirmationDialog::class))
            }
        }
    }

    /**
     * Restore, action and delete controls are hidden, leaving only the two text lines.
     * restoreProgress is not reset here, so the restore area is hidden as a whole instead.
     */
    private fun showTeldaViaCard() = with(binding) {
        tvEmail.text = getString(R.string.settings_teldavia_title)
        tvInfo1.text = getString(R.string.settings_teldavia_info)
        tvInfo2.isVisible = false
        restoreContainer.isVisible = false
        btnAction.isVisible = false
        btnDeleteAccount.isVisible = false
    }

    /**
     * Each show method sets the visibility of the shared views itself, because one binding serves
     * every state; a view left out would keep the previous state's look. Click listeners are bound
     * again on each render, replacing the earlier ones.
     */
    private fun showStartTrialState(state: State.NonSubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        tvInfo1.isVisible = false
        tvInfo2.text = getString(R.string.start_free_trial_description)
        restoreContainer.isVisible = true
        restoreProgress.isVisible = false
        btnRestore.setOnClickListener {
            viewModel.processEvent(AccountAction.RestoreSubscription)
        }
        btnAction.setTextAndVisibility(getString(R.string.start_my_free_trial))
        btnAction.setOnClickListener {
            viewModel.openSettings()
        }
        btnDeleteAccount.isVisible = true
    }

    private fun showBillingState(state: State.OtherPlatformSubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        tvInfo1.isVisible = false
        restoreContainer.isVisible = false
        tvInfo2.text = getString(R.string.your_billing_will_be_on, state.billingDate)
        btnAction.isVisible = false
        btnDeleteAccount.isVisible = true
    }

    private fun showTrialEndedState(state: State.CancelledSubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        tvInfo1.isVisible = false
        restoreContainer.isVisible = false
        tvInfo2.text = getString(R.string.your_trial_expires_on, state.expirationDate)
        btnAction.isVisible = false
        btnDeleteAccount.isVisible = true
    }

    private fun showUpgradeAllAccessState(state: State.AudioOnlySubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        // In the subscriber layouts the billing date goes on the first info line, while the
        // cancelled and other-platform layouts put their date on the second.
        tvInfo1.setTextOrHide(getString(R.string.your_billing_will_be_on, state.billingDate))
        restoreContainer.isVisible = true
        restoreProgress.isVisible = false
        btnRestore.setOnClickListener {
            viewModel.processEvent(AccountAction.RestoreSubscription)
        }
        tvInfo2.setTextOrHide(getString(R.string.upgrade_to_all_access))
        btnAction.setTextAndVisibility(getString(R.string.upgrade))
        btnAction.setOnClickListener {
            viewModel.openSettings()
        }
        btnDeleteAccount.isVisible = true
    }

    private fun showUpgradeState(state: State.AllAccessSubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        tvInfo1.setTextOrHide(getString(R.string.your_billing_will_be_on, state.billingDate))
        restoreContainer.isVisible = true
        restoreProgress.isVisible = false
        btnRestore.setOnClickListener {
            viewModel.processEvent(AccountAction.RestoreSubscription)
        }
        tvInfo2.setTextOrHide(getString(R.string.upgrade_to_all_access_hi_res))
        btnAction.setTextAndVisibility(getString(R.string.upgrade))
        btnAction.setOnClickListener {
            viewModel.openSettings()
        }
        btnDeleteAccount.isVisible = true
    }

    private fun showSubscriptionPlanState(state: State.AllAccessHiResSubscriber) = with(binding) {
        tvEmail.text = state.userEmail
        tvInfo1.setTextOrHide(getString(R.string.your_billing_will_be_on, state.billingDate))
        restoreContainer.isVisible = true
        restoreProgress.isVisible = false
        btnRestore.setOnClickListener {
            viewModel.processEvent(AccountAction.RestoreSubscription)
        }
        tvInfo2.isVisible = false
        btnAction.setTextAndVisibility(getString(R.string.change_plan))
        btnAction.setOnClickListener {
            viewModel.openSettings()
        }
        btnDeleteAccount.isVisible = true
    }

    private fun navigateToLogin() {
        navigator.logout()
    }

    /**
     * Sends DeleteAccount and shows the spinner only if the user confirms; the next effect hides
     * the spinner again.
     */
    private fun confirmDeleteAccount() {
        ConfirmationDialog.createConfirmation(
            title = getString(R.string.delete_account_title),
            subtitle = getString(R.string.delete_account_subtitle),
            confirmText = getString(R.string.delete_account),
        ) {
            viewModel.processEvent(AccountAction.DeleteAccount)
            setProgressVisible(true)

        }.show(parentFragmentManager, FragmentTags.tagFor(ConfirmationDialog::class))
    }

    /**
     * OtherSubscriber only sees an explanatory dialog, and NonSubscriber goes straight to
     * confirmation. MobileSubscriber reaches confirmation only when isCanceledAtPeriodEnd is true.
     * For example, a mobile subscriber whose flag is false gets the cancel-subscription dialog,
     * and no DeleteAccount is sent.
     */
    private fun handleDeleteRequest(deleteType: DeleteAccountType) {
        when (deleteType) {
            DeleteAccountType.OtherSubscriber -> {
                showStripeDeleteDialog()
            }

            DeleteAccountType.NonSubscriber -> {
                confirmDeleteAccount()
            }

            is DeleteAccountType.MobileSubscriber -> {
                handleDeleteAccount(canDelete = deleteType.isCanceledAtPeriodEnd)
            }
        }
    }

    private fun showStripeDeleteDialog() {
        ConfirmationDialog.createInfo(
            title = getString(R.string.delete_account_stripe_title),
            subtitle = getString(R.string.delete_account_stripe_subtitle),
        ).show(parentFragmentManager, FragmentTags.tagFor(ConfirmationDialog::class))
    }

    /**
     * canDelete false means the subscription still renews, so the user is asked to cancel it
     * before deleting.
     */
    private fun handleDeleteAccount(canDelete: Boolean) {
        if (canDelete) {
            confirmDeleteAccount()
        } else {
            showCancelSubscriptionDialog()
        }
    }

    private fun confirmLogout() {
        ConfirmationDialog.createConfirmation(
            title = getString(R.string.logout_title),
            subtitle = getString(R.string.logout_description),
            confirmText = getString(R.string.logout_ok),
        ) {
            // Navigation happens right after Logout is sent, without waiting for a Logout effect.
            // Such an effect would also call navigateToLogin.
            viewModel.processEvent(AccountAction.Logout)
            navigateToLogin()
        }.show(parentFragmentManager, FragmentTags.tagFor(ConfirmationDialog::class))
    }

    private fun showCancelSubscriptionDialog() {
        ConfirmationDialog.createInfo(
            title = getString(R.string.delete_account_title_need_cancel),
            subtitle = getString(R.string.delete_account_subtitle_need_cancel),
        ).show(parentFragmentManager, FragmentTags.tagFor(ConfirmationDialog::class))
    }

    /**
     * One progress bar is shared by the delete check and the delete confirmation.
     */
    private fun setProgressVisible(visible: Boolean) {
        binding.progressBar.isVisible = visible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // ResetState is sent on every view teardown, including when the fragment moves to the back
        // stack, so a new view starts from the state the view model sets for that action.
        viewModel.processEvent(AccountAction.ResetState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here and not in onCreate, because binding exists only after the
        // view has been created.
        setupClickListeners()
    }
}
