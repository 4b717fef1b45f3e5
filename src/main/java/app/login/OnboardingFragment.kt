package app.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.fragment3.BaseBindingFragment
import app.hilt.fragment.ConfirmationDialog
import app.util4.StyledTypefaceSpan
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import kotlin.jvm.functions.Function3
import net.bravatec.multiband.R

/**
 * Base fragment for onboarding screens.
 *
 * Observes the [OnboardingViewModel] navigation and error events and
 * shows error dialogs via [handleErrorEvent].
 */
abstract class OnboardingFragment<Binding : ViewBinding>(bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> Binding) :
    BaseBindingFragment<Binding>(bindingInflater) {
    /**
     * Navigator for logout and app restart.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Creates the [OnboardingViewModelFactory] for [viewModel].
     */
    @Inject
    lateinit var factoryProvider: OnboardingFactoryProvider

    /**
     * Whether the SXM login variant is used; passed to the view model factory.
     */
    abstract fun usesSxmLogin(): Boolean

    /** View model created with [factoryProvider]. */
    protected val viewModel: OnboardingViewModel by viewModels {
        // Runs lazily on first viewModel access, so factoryProvider must be injected and
        // usesSxmLogin ready by then.
        factoryProvider.createFactory(usesSxmLogin())
    }

    /**
     * Shows an error dialog with the specified title and message.
     *
     * @param error The error dialog state containing title and message resource IDs.
     */
    private fun showErrorDialog(error: OnboardingViewModel.ErrorState.ErrorDialog) {
        // Puts the content back before the dialog, replacing any status state that was showing.
        this.renderContent()

        val dialogTitle = this.getString(error.titleResId)
        val dialogText = this.getString(error.messageResId)

        ConfirmationDialog.createInfo(dialogTitle, dialogText).show(this.parentFragmentManager, null)
    }

    /**
     * Handle navigation events.
     *
     * Renders the content on [OnboardingViewModel.NavigationEvent.Cancelled] and
     * calls [onNavigateNext] on [OnboardingViewModel.NavigationEvent.Loading].
     */
    private fun handleNavigationEvent(event: OnboardingViewModel.NavigationEvent) {
        // Any event other than Cancelled or Loading is ignored.
        if (event == OnboardingViewModel.NavigationEvent.Cancelled) {
            this.renderContent()
        } else if (event == OnboardingViewModel.NavigationEvent.Loading) {
            // The Loading event is what moves the flow to the next screen.
            this.onNavigateNext()
        }
    }

    /**
     * Handle an error event from the view model.
     */
    private fun handleErrorEvent(state: OnboardingViewModel.ErrorState) {
        // Any error state other than ErrorDialog is ignored.
        when (state) {
            is OnboardingViewModel.ErrorState.ErrorDialog -> this.showErrorDialog(state)
        }
    }

    protected fun buildWelcomeText(): SpannedString? {
        // Returns null when there is no context, or when the lookup gives null.
        this.context?.let {
            androidx.core.content.res.ResourcesCompat.getFont(it, R.font.metropolis_bold)
        }?.let { defaultFont ->
            val spannedText = SpannableStringBuilder()
            val headingTypeface = StyledTypefaceSpan(null, defaultFont)

            // Both spans begin at 0 and end after the login text. With SPAN_INCLUSIVE_EXCLUSIVE,
            // the space and SXM text appended later get neither the colour nor the typeface.
            val startPosition = spannedText.length

            val headerColor = ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.text_icons_red))
            val headerStartPosition = spannedText.length
            spannedText.append(this.getString(R.string.welcome_screen_login))
            spannedText.setSpan(
                headerColor,
                headerStartPosition,
                spannedText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannedText.setSpan(
                headingTypeface,
                startPosition,
                spannedText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannedText.append(" ")
            spannedText.append(this.getString(R.string.welcome_screen_for_sxm_subscribers))

            // Copied into an immutable SpannedString, so callers cannot change the text or the
            // spans.
            return SpannedString(spannedText)
        }
        return null
    }

    protected abstract fun onNavigateNext()

    abstract fun bindViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val state = this.viewModel.navigationState
        // Tied to viewLifecycleOwner, so observers stop when the view is destroyed and are not
        // stacked when it is recreated.
        state.asLiveData().observe(this.viewLifecycleOwner) { this.handleNavigationEvent(it) }

        // Show error dialogs for error events
        val errorState = this.viewModel.errorState
        errorState.asLiveData().observe(this.viewLifecycleOwner) { this.handleErrorEvent(it) }

        // Runs after the base setup and the observers, so the binding and status view already
        // exist.
        this.bindViewModel()
    }
}
