package start.account

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.hilt.fragment.ConfirmationDialog
import app.settings.AccountFragment
import billing.plan.SubscriptionPlansFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts

/**
 * An account's life from the app's start: created from the first onboarding's "enjoy
 * free features" sign-up, then deleted from Settings -> Account; and the notice a web subscriber
 * gets instead. Tests share the JVM, in name order: the first ends signed out, so the second signs in.
 */
@RunWith(HostRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AccountLifecycleJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The shown dialog's texts, once one shows. */
    private fun dialog(activity: FragmentActivity): ConfirmationDialog {
        assertTrue("no dialog", await { find(activity.supportFragmentManager, ConfirmationDialog::class.java)?.dialog?.isShowing == true })
        return find(activity.supportFragmentManager, ConfirmationDialog::class.java)!!
    }

    /** Settings -> Account on the main screen, loaded. */
    private fun account(main: FragmentActivity): View {
        if (find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) != null) main.onBackPressed()
        click(main.window.decorView, R.id.button_settings)
        click(main.window.decorView, R.id.tvAccount)
        assertTrue(await { find(main.supportFragmentManager, AccountFragment::class.java)?.isResumed == true })
        return find(main.supportFragmentManager, AccountFragment::class.java)!!.requireView()
    }

    @Test
    fun anAccountCreatedAtTheStartIsDeletedFromTheAccountScreen() {
        val splash = Journey.launch()
        // A password the sign-up refuses shows the onboarding's error; a good one creates the account.
        Journey.signIn(splash, "new@example.com", "abc", R.id.enjoyFreeFeatures)
        val refused = dialog(splash)
        assertTrue(splash.getString(R.string.error_common) in texts(refused.requireDialog().window!!.decorView))
        refused.dismiss()
        Journey.settle()
        Journey.signIn(splash, "new@example.com", "newpass1", R.id.enjoyFreeFeatures)
        val main = Journey.follow(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        val account = account(main)
        assertTrue(await { account.findViewById<View>(R.id.btnDeleteAccount)!!.isShown })
        // Delete account, confirmed, signs out; the account is gone from the stand-in.
        click(account, R.id.btnDeleteAccount)
        val confirm = dialog(main).requireDialog().window!!.decorView
        assertTrue(main.getString(R.string.delete_account_title) in texts(confirm))
        click(confirm, R.id.btnConfirm)
        var signedOut: android.content.Intent? = null
        assertTrue("not signed out", await(30_000) {
            signedOut = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == SplashActivity::class.java.name }
            signedOut != null
        })
        val next = Robolectric.buildActivity(SplashActivity::class.java, signedOut).setup().get()
        assertTrue("no onboarding", await { next.findViewById<View>(R.id.loginButton) != null })
        Journey.signIn(next, "new@example.com", "newpass1", R.id.loginButton)
        assertTrue(next.getString(R.string.error_common) in texts(dialog(next).requireDialog().window!!.decorView))
    }

    @Test
    fun webSubscribersAreToldToEndTheirPlanOnTheWebFirst() {
        val splash = Journey.launch()
        Journey.signIn(splash, "trial@example.com", "trial123")
        val main = Journey.follow(splash)
        val account = account(main)
        Journey.settle(20)
        click(account, R.id.btnDeleteAccount)
        val notice = texts(dialog(main).requireDialog().window!!.decorView)
        assertTrue(notice.toString(), main.getString(R.string.delete_account_stripe_title) in notice)
        assertTrue(main.getString(R.string.delete_account_stripe_subtitle) in notice)
    }
}
