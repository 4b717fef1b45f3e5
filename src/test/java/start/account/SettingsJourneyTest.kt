/*
 * Exercises the settings menu reached through Journey.settings, which returns the main activity
 * and its decor view. viewed drains the activity's started intents and returns the first
 * ACTION_VIEW one, so external links are checked without opening them. Tests that call
 * Journey.subscribe undo it with subscribe(null) in finally, because the server outlives each test
 * and a leftover subscription would change what later tests see.
 */
package start.account

import android.content.Intent
import android.view.View
import app.ui.license.OssLicenseFragment
import britenex.BriteNexFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts

/**
 * Settings, subscriptions and billing from the app's start: the settings menu (its
 * licenses, left by Back and by their back arrow), partner offers, contact support. Tests share the JVM: the
 * server's subscription is put back after each test that sets one.
 */
@RunWith(HostRunner::class)
class SettingsJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    /**
     * generateSequence stops at the first null, so any intents before the VIEW one are consumed
     * and lost to later calls.
     */
    private fun viewed(activity: android.app.Activity): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }

    @Test
    fun theSettingsMenuListsItsSectionsAndOpensTheLicenses() {
        val (main, root) = Journey.settings()
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Account", main.getString(R.string.downloads),
            "Open-source licenses", "Contact Support", "Version 3.40 (770)")))
        // An unpaid user gets no partner offers row, which is why the subscriber test below calls
        // subscribe first.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvBriteNex)!!.visibility) // unpaid: no partner offers
        click(root, R.id.tvOssLicense)
        // Both checks are lambdas, so each await reads the fragment and view state again on every
        // poll.
        val licenses = { find(main.supportFragmentManager, OssLicenseFragment::class.java)?.isResumed == true }
        val menu = { root.findViewById<View>(R.id.tvOssLicense)?.isShown == true }
        assertTrue(await(done = licenses))
        // Back, and then the screen's own back arrow, return to the settings menu; Back there to Home.
        main.onBackPressed()
        assertTrue("licenses still shown", await { !licenses() && menu() })
        click(root, R.id.tvOssLicense)
        assertTrue(await(done = licenses))
        // The back arrow is looked up inside the licenses fragment's view rather than in the whole
        // window.
        click(find(main.supportFragmentManager, OssLicenseFragment::class.java)!!.requireView(), R.id.buttonBack)
        assertTrue("licenses still shown", await { !licenses() && menu() })
        main.onBackPressed()
        assertTrue("no home", await { !menu() && root.findViewById<View>(R.id.button_settings)?.isShown == true })
        // Back from the menu returns to Home without finishing the activity.
        assertFalse(main.isFinishing)
    }

    @Test
    fun aSubscriberSeesPartnerOffersAndOpensOne() {
        Journey.subscribe()
        try {
            val (main, root) = Journey.settings()
            click(root, R.id.tvBriteNex)
            assertTrue(await { find(main.supportFragmentManager, BriteNexFragment::class.java)?.isResumed == true })
            Journey.settle(10)
            val shown = texts(root)
            assertTrue(shown.toString(), shown.contains(main.getString(R.string.nn_contests)))
            // Taps the first visible actionButton found among all the views under the root.
            Journey.views(root).first { it.id == R.id.actionButton && it.isShown }.performClick()
            Journey.settle()
            val link = viewed(main)
            // Only the link's prefix is checked, and the actual data string is the failure
            // message.
            assertTrue(link?.dataString.orEmpty(), link?.dataString.orEmpty().startsWith("https://care.teldavia.com/"))
        } finally {
            Journey.subscribe(null)
        }
    }

    @Test
    fun contactSupportOpensTheHelpPage() {
        val (main, root) = Journey.settings()
        click(root, R.id.btnContactSupport)
        // With the nullable chain, a missing intent fails as a mismatch against null.
        assertEquals("https://help.example/support/home", viewed(main)?.dataString)
    }
}
