/*
 * Onboarding screen with four buttons, built on HiltBindingFragment with an inflated view binding.
 * It overrides the base hooks so that bindViewModel sends a signup-start event through the
 * injected tracker. renderContent shows the content and hides the progress bar, and onNavigateNext
 * swaps the two back. Each button sends a ViewEvent to the inherited viewModel.
 */
package app.ui.hilt

import android.os.Bundle
import android.view.View
import app.analytics4.AnalyticsTracker
import app.login.OnboardingViewModel
import app.ui.binding.OnboardingFreeTrialFragmentBinding
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrialOnboardingFragment :
    HiltBindingFragment<OnboardingFreeTrialFragmentBinding>(OnboardingFreeTrialFragmentBinding::inflate) {
    @Inject
    lateinit var viewModelFactory: AnalyticsTracker

    override fun usesSxmLogin(): Boolean = true

    override fun renderContent() {
        with(binding) {
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    override fun bindViewModel() {
        viewModelFactory.trackSignupStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only after the base class has finished its own view setup.
        bindClickListeners()
    }

    /**
     * The content is hidden and the spinner is shown while the next screen loads, the reverse of
     * renderContent.
     */
    override fun onNavigateNext() {
        with(binding) {
            contentLayout.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun bindClickListeners() {
        with(binding) {
            startFreeTrialBtn.setOnClickListener(::onFirstOptionClick)
            enjoyFreeFeatures.setOnClickListener(::onSecondOptionClick)
            loginNugs.setOnClickListener(::onThirdOptionClick)
            loginSxm.setOnClickListener(::onFourthOptionClick)
        }
    }

    private fun onFirstOptionClick(view: View) {
        // The boolean separates the trial button (true) from the free-features button (false)
        // within the same SignUpRequested event.
        viewModel.processEvent(OnboardingViewModel.ViewEvent.SignUpRequested(requireActivity(), true))
    }

    private fun onSecondOptionClick(view: View) {
        viewModel.processEvent(OnboardingViewModel.ViewEvent.SignUpRequested(requireActivity(), false))
    }

    private fun onThirdOptionClick(view: View) {
        viewModel.processEvent(OnboardingViewModel.ViewEvent.LoginRequested(requireActivity()))
    }

    private fun onFourthOptionClick(view: View) {
        // The fourth button sends Dismissed and not a login event.
        viewModel.processEvent(OnboardingViewModel.ViewEvent.Dismissed)
    }
}
