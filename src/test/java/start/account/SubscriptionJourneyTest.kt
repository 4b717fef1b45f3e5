/*
 * Checks subscription screens from a cold start, with subscribe() setting a subscription on the
 * server and subscribe(null) clearing it in finally. Flows reach the Watch tab or the account
 * screen by clicking ids and read results from the decor view's texts, polling with await where
 * content arrives later. The last test finishes a signed-in main activity before subscribing, so
 * the next launch restores that stored session with the new subscription.
 */
package start.account

import android.view.View
import app.hilt.fragment.ConfirmationDialog
import billing.plan.SubscriptionPlansFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts

/**
 * Subscriptions from the app's start: the Watch tab's free-trial banner, the
 * notice for a plan paid elsewhere, a subscription bought on the web reaching the app at its
 * next start. Tests share the JVM: the server's subscription is put back after each test that sets one.
 */
@RunWith(HostRunner::class)
class SubscriptionJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theWatchFreeTrialBannerOpensThePlansWhichPlayLeavesUnpaid() {
        val main = Journey.signedIn()
        val root = main.window.decorView
        click(root, R.id.nav_watch)
        Journey.settle(30)
        click(root, R.id.get_free_trial_button)
        assertTrue(await { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.isResumed == true })
        // Plans load asynchronously, so the plan title and its price are awaited together for up
        // to 30 seconds.
        assertTrue(await(30_000) { texts(root).containsAll(listOf("Premium monthly", "$12.99")) }) // the Play stand-in's price
    }

    @Test
    fun upgradingAPlanPaidOnTheWebShowsWhereItIsManaged() {
        Journey.subscribe()
        try {
            val (main, root) = Journey.settings()
            click(root, R.id.nav_watch)
            Journey.settle(30)
            val upgrade = main.getString(R.string.upgrade_plan_to_watch)
            // The label is matched by its text, then its parents are walked up to the first one
            // with a click listener, which takes the tap.
            Journey.views(root).first { it is android.widget.TextView && it.text.toString() == upgrade && it.isShown }
                .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
            Journey.settle()
            val dialog = find(main.supportFragmentManager, ConfirmationDialog::class.java)
            assertTrue("no notice", dialog != null)
            val notice = texts(dialog!!.requireDialog().window!!.decorView)
            // any with contains lets the subtitle sit inside a longer text.
            assertTrue(notice.toString(), notice.any { it.contains(main.getString(R.string.dialog_subtitle_nugs_gateway_first)) })
        } finally {
            Journey.subscribe(null)
        }
    }

    @Test
    fun aSubscriptionBoughtOnTheWebReachesTheAppAtItsNextStart() {
        // Finishing the first main screen before subscribing means only the next launch can pick
        // up the subscription.
        Journey.signedIn().finish()
        Journey.subscribe()
        try {
            val main = Journey.follow(Journey.launch()) // the stored session restored
            val root = main.window.decorView
            click(root, R.id.button_settings)
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.tvBriteNex)!!.visibility)
            click(root, R.id.tvAccount)
            Journey.settle(20)
            val shown = texts(root)
            assertTrue(shown.toString(), shown.any { it.startsWith("Your billing will be on") })
        } finally {
            Journey.subscribe(null)
        }
    }
}
