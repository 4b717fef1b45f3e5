/*
 * Shows the onboarding screen's sign-up, login and dismiss buttons, and passes each tap as a
 * ViewEvent to the OnboardingViewModel that the HiltBindingFragment base class supplies along with
 * the binding. The overrides renderContent and onNavigateNext switch the screen between its
 * content and a progress bar.
 */
package onboarding.standard

import app.analytics4.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.OnboardingFragmentBinding
import javax.inject.Inject
import app.ui.hilt.HiltBindingFragment
import app.login.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StandardOnboardingFragment :
    HiltBindingFragment<OnboardingFragmentBinding>(OnboardingFragmentBinding::inflate) {

    @Inject lateinit var presenter: AnalyticsTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.signUpButton.setOnClickListener {
            // Only sign-up passes the true flag; login gets just the activity.
            viewModel.processEvent(OnboardingViewModel.ViewEvent.SignUpRequested(requireActivity(), true))
        }
        binding.loginButton.setOnClickListener { viewModel.processEvent(OnboardingViewModel.ViewEvent.LoginRequested(requireActivity())) }
        binding.teldaViaSignInBtn.setOnClickListener { viewModel.processEvent(OnboardingViewModel.ViewEvent.Dismissed) }
        // The same button also receives its label here, built by buildWelcomeText.
        binding.teldaViaSignInBtn.setText(buildWelcomeText())
    }

    override fun renderContent() {
        // renderContent and onNavigateNext are exact opposites, so content and progress bar are never
        // visible together.
        binding.contentLayout.isVisible = true
        binding.progressBar.isVisible = false
    }

    override fun usesSxmLogin(): Boolean {
        // Fixed at false for this fragment, whatever its state.
        return false
    }

    override fun bindViewModel() {
        // No observers are set up here; the only work is the deep-link analytics call.
        presenter.trackDeepLink()
    }

    override fun onNavigateNext() {
        binding.contentLayout.isVisible = false
        binding.progressBar.isVisible = true
    }
}
