/*
 * Runs account journeys from a cold start against the class's shared server: a deep link that
 * opens the partner sign-in, the account screen of an unpaid user, and a restore with nothing to
 * restore. Journey launches activities, clicks views by id, collects the texts shown and polls
 * with await. refused checks an error dialog and then closes it, so each refusal check starts with
 * no dialog left over. The fixed test accounts used here decide which path each sign-in takes.
 */
package start.account

import android.content.Intent
import android.net.Uri
import android.view.View
import app.hilt.fragment.ConfirmationDialog
import app.settings.AccountFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import login.sirius.LoginViaSiriusFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts

/**
 * Start and account from the app's start: the SiriusXM sign-in from its link (a partner
 * subscriber reaches Home; one whose partner plan has ended is refused), the
 * account screen of an unpaid listener, restoring purchases with no Play purchase.
 */
@RunWith(HostRunner::class)
class AccountJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /** The error dialog over [splash] shows [message]; it is closed. */
    private fun refused(splash: SplashActivity, message: Int) {
        // await polls because the refusal comes back only after signIn returns. The fragment is
        // looked up again below because the lambda's result is not kept.
        assertTrue("no error dialog", await { find(splash.supportFragmentManager, ConfirmationDialog::class.java) != null })
        val dialog = find(splash.supportFragmentManager, ConfirmationDialog::class.java)
        assertTrue(texts(dialog!!.requireDialog().window!!.decorView).contains(splash.getString(message)))
        // Dismissing and settling removes this dialog, so the next find cannot return it again.
        dialog.dismiss()
        Journey.settle()
    }

    @Test
    fun siriusXmSignInFromItsLinkOpensHomeForAPartnerSubscriberOnly() {
        // Both are set up before the splash is built, so the activity starts with them already in
        // place.
        Journey.online()
        Journey.playbackService()
        // A VIEW intent with this scheme and host makes the splash open LoginViaSiriusFragment, as
        // the next assertion checks.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nugsnet://sxmwelcome"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get().also { Journey.settle(30) }
        assertNotNull(find(splash.supportFragmentManager, LoginViaSiriusFragment::class.java))
        // The partner form has its own button id, so login_button is passed in place of the
        // default.
        Journey.signIn(splash, "partner@example.com", password = "wrong", button = R.id.login_button)
        refused(splash, R.string.error_common)
        // The partner's plan has ended: the app refuses the partner's sign-in and stays signed out.
        Journey.signIn(splash, "lapsed@example.com", "lapsed123", button = R.id.login_button)
        refused(splash, R.string.login_via_sirius_error_ineligible)
        // Drains every started intent and checks that none targeted MainActivity, so neither
        // refused attempt opened Home.
        assertTrue(generateSequence { shadowOf(splash).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
        Journey.signIn(splash, "partner@example.com", "partner123", button = R.id.login_button)
        val main = Journey.follow(splash)
        assertEquals(MainActivity::class.java, main.javaClass)
        // Home, with the partner's featured releases from the stand-in's partner catalog.
        val home = { texts(main.window.decorView) }
        // Home loads the partner catalog asynchronously, so the heading and both release titles
        // are awaited together for up to 30 seconds.
        assertTrue(home().toString(), await(30_000) { home().containsAll(listOf(main.getString(R.string.available_to_you), "The Hollow Pines", "Pinewood Sessions")) })
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!.selectedItemId == R.id.nav_home)
        Journey.settle(20)
        // isFinishing stays false after a settle, so the main screen was not closed back to the
        // splash.
        assertFalse("signed out", main.isFinishing)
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
        // An unpaid user must see the restore button; the next test taps it.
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
        // Polled, since the message appears only after the restore attempt finishes.
        assertTrue("no restore message", await { texts(root).contains(failed) })
        Journey.settle(10)
        // The trial is still offered after the message, so no paid state was set.
        assertTrue(texts(root).contains(main.getString(R.string.start_my_free_trial)))
    }
}
