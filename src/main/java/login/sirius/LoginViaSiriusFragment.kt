/*
 * Shows a sign-in screen with a login button, a close button and a terms line holding two
 * clickable links, and turns each click into a LoginEvent sent through viewModel.processEvent. The
 * view model's state and effects streams are observed as LiveData tied to the view lifecycle. Each
 * state switches between the progress indicator and the content, and an ErrorMessage effect
 * restores the content and shows an info dialog. Init is sent in onCreate, before any view exists,
 * while listeners, the terms text and observers are set up in onViewCreated, so they are rebuilt
 * each time the view is recreated.
 */
package login.sirius

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.core.content.res.ResourcesCompat
import app.hilt.fragment.ConfirmationDialog
import app.ui.binding.SignInViaSiriusBinding
import app.util4.StyledTypefaceSpan
import javax.inject.Inject
import login.sirius.LoginViaSiriusViewModel.LoginEffect
import login.sirius.LoginViaSiriusViewModel.LoginEvent
import login.sirius.LoginViaSiriusViewModel.LoginState
import net.bravatec.multiband.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginViaSiriusFragment : BaseHiltFragment<SignInViaSiriusBinding>(SignInViaSiriusBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: LoginViaSiriusViewModelFactory
    /**
     * The lazy delegate resolves on first access, in onCreate, after Hilt has filled
     * viewModelFactory; reading viewModel before injection would hit an uninitialized lateinit.
     */
    private val viewModel: LoginViaSiriusViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Link span over the terms phrase; a tap is passed to the view model as an event rather than
     * handled here.
     */
    private val termsSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.processEvent(LoginEvent.ViewTermsOfService)
        }

        // Calls super first so that turning off the underline and forcing white text override the
        // default link style.
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = false
            textPaint.color = Color.WHITE
        }
    }
    /**
     * Styled the same way as termsSpan, but a tap sends ViewPrivacyPolicy.
     */
    private val privacySpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.processEvent(LoginEvent.ViewPrivacyPolicy)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            textPaint.isUnderlineText = false
            textPaint.color = Color.WHITE
        }
    }

    /* LISTENERS */

    private fun onRegisterClick(view: View) {
        // The hosting activity travels inside the event; requireActivity throws
        // IllegalStateException if the fragment is not attached.
        viewModel.processEvent(LoginEvent.Login(requireActivity()))
    }

    private fun onStateChanged(state: LoginState) {
        handleState(state)
    }

    private fun onEventReceived(event: LoginEffect) {
        handleEvent(event)
    }

    /* LOGIC */

    private fun buildTermsText() {
        // Ends early if the fragment has no context or the font cannot be loaded, leaving
        // privacyText unchanged in both cases.
        context?.also {
            val typeface = ResourcesCompat.getFont(it, R.font.metropolis_bold)
            typeface ?: return@also

            val termsText = SpannableStringBuilder()
            termsText.append(getString(R.string.login_via_sirius_by_logging_in))
            termsText.append(" ")
            val textTypefaceSpan = StyledTypefaceSpan(null, typeface)
            // Each span range starts at the length before its phrase is appended and ends at the
            // length after it, so it covers only that phrase; with a 20-char lead-in and a 16-char
            // terms string, the link and font cover 20 to 36.
            val textStart = termsText.length
            val termsStart = termsText.length
            termsText.append(getString(R.string.terms_of_service))
            // Because the range is exclusive at the end, the space appended next is not pulled
            // into the link or font.
            termsText.setSpan(termsSpan, termsStart, termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            termsText.setSpan(textTypefaceSpan, textStart, termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            termsText.append(" ")
            termsText.append(getString(R.string.login_via_sirius_and))
            termsText.append(" ")
            val privacyTypefaceSpan = StyledTypefaceSpan(null, typeface)
            val privacyTextStart = termsText.length
            val privacyStart = termsText.length
            termsText.append(getString(R.string.privacy_policy))
            termsText.setSpan(privacySpan, privacyStart, termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            termsText.setSpan(privacyTypefaceSpan, privacyTextStart, termsText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            termsText.append(".")

            // Freezes the built text into an immutable SpannedString before it is shown.
            val spannableString = SpannedString(termsText)
            binding.privacyText.apply {
                // ClickableSpan.onClick only receives taps when the TextView uses
                // LinkMovementMethod.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannableString
            }
        }
    }

    private fun showProgress() {
        binding.apply {
            loadingProgress.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's layout space while the progress view
            // is shown.
            content.visibility = View.INVISIBLE
        }
    }

    /**
     * Overrides the base class hook, and is also used for the Initial state and before an error
     * dialog; it hides the progress view with GONE.
     */
    override fun renderContent() {
        binding.apply {
            loadingProgress.visibility = View.GONE
            content.visibility = View.VISIBLE
        }
    }

    private fun showErrorDialog(event: LoginEffect.ErrorMessage) {
        // Restores the content first so the dialog does not appear over the progress view; the
        // effect's resource IDs are resolved to strings here.
        renderContent()
        ConfirmationDialog.createInfo(getString(event.titleResId), getString(event.messageResId))
            .show(parentFragmentManager, null)
    }

    private fun handleState(state: LoginState) {
        when (state) {
            LoginState.Initial -> renderContent()
            LoginState.Loading -> showProgress()
        }
    }

    private fun handleEvent(event: LoginEffect) {
        when (event) {
            is LoginEffect.ErrorMessage -> showErrorDialog(event)
        }
    }

    /* LIFECYCLE */

    private fun setupListeners() {
        // Runs from onViewCreated, so binding is available for every view set up here.
        binding.closeButton.setOnClickListener {
            onBackClick(it)
        }
        binding.loginButton.setOnClickListener {
            onRegisterClick(it)
        }
        buildTermsText()
    }

    private fun onBackClick(view: View) {
        onBackRequested()
    }

    override fun onBackRequested() {
        // Pops the activity's own fragment manager back stack, not the parent or child manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate rather than onViewCreated, so it is not repeated when only the view
        // is recreated.
        viewModel.processEvent(LoginEvent.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, and a new
        // observer receives the latest value LiveData holds.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) {
            onStateChanged(it)
        }
        // Effects are observed separately from state, so one-off messages go to handleEvent
        // without changing the view mode.
        viewModel.effects.asLiveData().observe(viewLifecycleOwner) {
            onEventReceived(it)
        }
    }
}
