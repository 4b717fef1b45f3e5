package start.watch

import android.view.View
import app.livestream.details.LivestreamDetailsFragment
import net.bravatec.multiband.R
import nordaro.NordaRoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.find
import start.Journey.settle
import start.watch.WatchHubJourneyTest.Companion.row
import start.watch.WatchHubJourneyTest.Companion.shown
import start.watch.WatchHubJourneyTest.Companion.texts
import start.watch.WatchHubJourneyTest.Companion.watchTab

/**
 * A pay-per-view ticket, and skipping the trial, for the stand-in's user on a Stripe trial of the video plan. Each test gets a
 * fresh stand-in, as skipping the trial ends it there.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class WatchPurchaseJourneyTest {
    @Before fun up() = Journey.startServer()
    @After fun down() = Journey.stopServer()

    private fun trialWatchTab() = watchTab("trial@example.com", "trial123")

    @Test
    fun aPayPerViewTicketOffersItsPriceAndBillingLeavesItUnpaid() {
        val main = trialWatchTab()
        row(main, R.id.text_venue_name, "Canyon Amphitheater").performClick()
        val details = shown(main, LivestreamDetailsFragment::class.java)
        assertTrue(texts(details).containsAll(listOf("Standard definition", "$14.99")))
        val before = Journey.texts(main.window.decorView)
        details.requireView().findViewById<View>(R.id.priceBtn)!!.performClick()
        // Play's purchase sheet for the ticket's product ends with no purchase (the billing stand-in
        // answers unpaid): the app takes it as the user's cancel, shows no error, and the ticket is
        // still for sale.
        fun billing() = ShadowLog.getLogs().filter { it.tag.orEmpty().contains("Billing") }.map { "${it.tag}: ${it.msg}" }
        assertTrue(billing().toString(), await { billing().any { "onPurchasesUpdated failed code: 1 " in it } })
        settle()
        assertEquals(listOf<String>(), ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { Journey.texts(it.window!!.decorView) })
        assertEquals(before, Journey.texts(main.window.decorView))
    }

    @Test
    fun skippingTheTrialEndsItAndPaysForTheExclusives() {
        val main = trialWatchTab()
        row(main, R.id.text_venue_name, "Harbor Theater").findViewById<View>(R.id.button_action)!!.performClick()
        val offer = shown(main, NordaRoFragment::class.java)
        assertEquals(listOf("Cancel", "Confirm"), texts(offer))
        offer.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        assertTrue("the offer stays", await { find(main.supportFragmentManager, NordaRoFragment::class.java) == null })
        // The trial ended on the stand-in: the exclusive now only waits for its date.
        assertTrue(await { Journey.texts(row(main, R.id.text_venue_name, "Harbor Theater")).contains("Add to calendar") })
    }

    @Test
    fun theTrialOfferKeepsItsLookAfterAnotherTab() {
        val main = trialWatchTab()
        row(main, R.id.text_venue_name, "Harbor Theater").findViewById<View>(R.id.button_action)!!.performClick()
        shown(main, NordaRoFragment::class.java)
        // The offer's window background shows through the cleared main layout.
        fun offerLook() = main.findViewById<View>(R.id.main_activity_layout)!!.background == null && main.window.decorView.background != null
        assertTrue(offerLook())
        Journey.tap(main.findViewById(R.id.nav_home)!!)
        settle()
        // Back on Watch, the offer's view is made again from the tab's stack.
        Journey.tap(main.findViewById(R.id.nav_watch)!!)
        shown(main, NordaRoFragment::class.java)
        assertTrue(offerLook())
    }
}
