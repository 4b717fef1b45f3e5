package start.account

import android.content.Intent
import android.net.Uri
import android.view.View
import app.hilt.fragment.ConfirmationDialog
import app.settings.AccountFragment
import login.sirius.LoginViaSiriusFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts

/**
 * Start and account (issue 4) from the app's start: 5 the SiriusXM sign-in from its link, 9 the
 * account screen of an unpaid listener, 10 restoring purchases with no Play purchase.
 */
@RunWith(HostRunner::class)
class AccountJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun siriusXmSignInFromItsLinkOpensTheMainScreenAndARefusalShowsTheError() {
        Journey.online()
        Journey.playbackService()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://sxmwelcome"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get().also { Journey.settle(30) }
        assertNotNull(find(splash.supportFragmentManager, LoginViaSiriusFragment::class.java))
        Journey.signIn(splash, password = "wrong", button = R.id.login_button)
        val dialog = find(splash.supportFragmentManager, ConfirmationDialog::class.java)
        assertTrue("no error dialog", dialog != null)
        assertTrue(texts(dialog!!.requireDialog().window!!.decorView).contains(splash.getString(R.string.error_common)))
        dialog.dismiss()
        Journey.settle()
        Journey.signIn(splash, button = R.id.login_button)
        assertEquals(MainActivity::class.java, Journey.follow(splash).javaClass)
    }

    @Test
    fun theAccountScreenShowsAnUnpaidListenerTheFreeTrialOffer() {
        val main = Journey.signedIn()
        val root = main.window.decorView
        click(root, R.id.button_settings)
        click(root, R.id.tvAccount)
        assertTrue(await { find(main.supportFragmentManager, AccountFragment::class.java)?.isResumed == true })
        Journey.settle(20)
        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.start_my_free_trial)))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btnRestore)!!.visibility)
    }

    @Test
    fun restoringPurchasesWithoutAPlayPurchaseSaysSoAndStaysUnpaid() {
        val main = Journey.signedIn()
        val root = main.window.decorView
        click(root, R.id.button_settings)
        click(root, R.id.tvAccount)
        Journey.settle(20)
        click(root, R.id.btnRestore)
        val failed = main.getString(R.string.restore_failed_no_subscription_msg)
        assertTrue("no restore message", await { texts(root).contains(failed) })
        Journey.settle(10)
        assertTrue(texts(root).contains(main.getString(R.string.start_my_free_trial)))
    }
}
