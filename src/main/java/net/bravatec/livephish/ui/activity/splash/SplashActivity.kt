/*
 * Runs the launch screen and routes the user by reacting to events from SplashViewModel: it opens
 * MainActivity, shows an onboarding or login fragment, or shows an error dialog or snackbar. The
 * system splash stays up until the fragment container holds a fragment. The view model is built
 * with a flag that says whether the launch URI uses the deep link scheme. Deep links that arrive
 * later go through the deep link helper, which can rewrite or clear the stored intent data that
 * navigateToMain forwards. Touch events feed a detector whose callback pushes a testing menu.
 */
package net.bravatec.livephish.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.authorization.AuthorizationService as AuthManager
import deeplinks.SplashDeepLinkHelper
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import app.gesture.LongPressDetector
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import app.login.LogoutListener
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import onboarding.standard.StandardOnboardingFragment
import login.sirius.LoginViaSiriusFragment
import ui.toast.CustomSnackbar
import prisano.SystemBarsController
import tags.FragmentTags
import app.fragment.TestingMenuFragment
import app.ui.hilt.TrialOnboardingFragment

@dagger.hilt.android.AndroidEntryPoint
@android.annotation.SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity(R.layout.activity_splash), LogoutListener {
    companion object {
        /**
         * Intent extra whose string value is matched against ErrorType.error in handleErrorIntent.
         * Values that match no entry are ignored.
         */
        const val EXTRA_ERROR_TYPE = "ERROR_TYPE"
        private const val DEEP_LINK_SCHEME = "nugsnet"
    }

    enum class ErrorType(val error: String) {
        TeldaViaSubscriptionInactive("teldavia_subscription_inactive")
    }

    /**
     * Receives the activity results forwarded from onActivityResult.
     */
    @javax.inject.Inject lateinit var activityResultHandler: AuthManager
    @javax.inject.Inject lateinit var dialogHelper: DownloadDialogHelper
    @javax.inject.Inject lateinit var systemBarsController: SystemBarsController

    /**
     * Every touch reaching onTouchEvent is passed to this detector. Its callback pushes the
     * testing menu onto the back stack with slide animations.
     */
    private val inactivityTimer = LongPressDetector(this) {
        replaceFragment(TestingMenuFragment())
    }

    // The view model is told whether the activity was opened through the app's own deep link scheme
    private val viewModel: SplashViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback { factory: SplashViewModel.AssistedFactory ->
                factory.create(intent?.data?.scheme == DEEP_LINK_SCHEME)
            }
        }
    )

    /**
     * The callback clears the intent data before showing login, so a later navigateToMain does not
     * forward that URI.
     */
    private val deepLinkHandler = SplashDeepLinkHelper { intent.data = null; onLogout() }

    @Deprecated("Deprecated but still required for open id library")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        activityResultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()

        super.onCreate(savedInstanceState)

        // Once navigateToMain finishes the activity or any fragment is committed, the list is no
        // longer empty and the splash is dismissed.
        splashScreen.setKeepOnScreenCondition { supportFragmentManager.fragments.isEmpty() }

        // Runs before the view model is initialised, so an error dialog from the launching intent
        // is shown whatever the view model later emits.
        handleErrorIntent(intent)

        systemBarsController.update(WindowInsetsCompat.Type.systemBars())
        inactivityTimer.release()

        // The collector is launched before Init is sent below. Collection runs while the lifecycle
        // is at least CREATED.
        lifecycleScope.launch {
            viewModel.getEvents()
                .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .collect { handleViewEvent(it) }
        }

        viewModel.processEvent(SplashViewModel.Intent.Init)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onNewIntent does not replace this.intent, so the helper is given a setter that stores
        // any new URI on the original intent. navigateToMain and EmptyAuthInfo then read that
        // stored URI.
        deepLinkHandler.handle(intent.data) { this@SplashActivity.intent.data = it }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        inactivityTimer.dispatchTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun onLogout() {
        replaceFragment(LoginViaSiriusFragment())
    }

    private fun handleViewEvent(event: SplashViewModel.ViewEvent) {
        // EmptyAuthInfo passes the stored URI with no setter, so the helper cannot write a new URI
        // back here.
        when (event) {
            is SplashViewModel.ViewEvent.NavigateToHome -> navigateToMain()
            is SplashViewModel.ViewEvent.NavigateToOnboarding -> showAuthFragment(event.isFirstLogin)
            is SplashViewModel.ViewEvent.EmptyAuthInfo -> deepLinkHandler.handle(intent.data, null)
            is SplashViewModel.ViewEvent.NetworkError -> {
                dialogHelper.showOfflineNotice(supportFragmentManager)
            }
            is SplashViewModel.ViewEvent.SiriusPlanNotActive -> {
                showSiriusIneligibleDialog()
            }
            is SplashViewModel.ViewEvent.UnauthorizedError -> {
                CustomSnackbar.showSnackbarRes(R.string.unauthorized_message_and_relogin, this)
            }
            is SplashViewModel.ViewEvent.UnexpectedError -> {
                dialogHelper.showErrorDialog(supportFragmentManager)
            }
        }
    }

    private fun handleErrorIntent(intent: Intent) {
        // A missing extra returns at once. Only the subscription-inactive value triggers a dialog.
        val error = intent.getStringExtra(EXTRA_ERROR_TYPE) ?: return

        if (error == ErrorType.TeldaViaSubscriptionInactive.error) {
            showSiriusIneligibleDialog()
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            // The deep link URI, possibly rewritten by the helper, is forwarded so MainActivity
            // receives it. finish() then removes the splash from the task.
            data = intent.data
        })
        finish()
    }

    private fun showAuthFragment(isFirstLogin: Boolean) {
        if (isFirstLogin) {
            // With isLogin set to true the onboarding fragment is neither added to the back stack
            // nor animated, so Back does not return to an empty container.
            replaceFragment(TrialOnboardingFragment(), true)
        } else {
            replaceFragment(StandardOnboardingFragment(), true)
        }
    }

    // Without isLogin the transaction is added to the back stack with slide animations
    private fun replaceFragment(fragment: Fragment, isLogin: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()

        // Non-login fragments, such as the login and testing menu screens, are pushed with slide
        // animations, and Back pops them.
        if (!isLogin) {
            transaction.addToBackStack(null)
                .setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_pop_left_enter,
                    R.anim.fragment_pop_left_exit
                )
        }

        // The tag comes from the fragment's class, so each screen type gets a consistent tag.
        transaction.replace(
            R.id.fragment_container,
            fragment,
            FragmentTags.tagFor(fragment::class)
        ).commit()
    }

    private fun showSiriusIneligibleDialog() {
        // Shown without a tag, so repeated events can stack several dialogs.
        ConfirmationDialog.createSimpleConfirmation(
            getString(R.string.error),
            getString(R.string.login_via_sirius_error_ineligible)
        ).show(supportFragmentManager, null)
    }
}
