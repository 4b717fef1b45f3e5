package start.billing

import android.os.Looper
import android.view.View
import android.widget.TextView
import billing.plan.SubscriptionPlansFragment
import com.android.billingclient.api.BillingClient
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.Journey.click
import start.Journey.find
import start.Journey.texts
import java.time.Duration

/**
 * Plans and purchases from the app's start, with the Play Billing stand-in: an unpaid
 * listener's plans and a purchase, a Google Play subscriber's upgrade from the Watch tab. The subscribed
 * test runs last (names in order), as a subscribed sign-in stays stored for later ones in this JVM.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class PlansJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()

        /** Taps the purchase button of the plan row titled [plan]. */
        fun buy(root: View, plan: String) {
            val title = Journey.views(root).first { it.id == R.id.title && (it as TextView).text == plan && it.isShown }
            (title.parent as View).findViewById<View>(R.id.purchase)!!.performClick()
            Journey.settle()
        }
    }

    @Test
    fun plansListTheStoresPricesAndNoPurchaseLeavesTheListenerUnpaid() {
        val (main, root) = Journey.settings()
        click(root, R.id.tvAccount)
        assertTrue(await(30_000) { texts(root).contains(main.getString(R.string.start_my_free_trial)) })
        click(root, R.id.btnAction)
        assertTrue(await(30_000) { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.isResumed == true })
        assertTrue(texts(root).toString(), await(30_000) { texts(root).containsAll(listOf("Premium monthly", "$12.99")) })
        assertTrue(texts(root).toString(), "Premium annual" !in texts(root))
        // The annual cycle, touched where its word shows, is picked: the annual plan and its price offered.
        Journey.touch(root, Journey.views(root).first { it.id == R.id.annual && it.isShown })
        assertTrue(texts(root).toString(), await(30_000) { texts(root).containsAll(listOf("Premium annual", "$129.99")) })
        // The Play sheet ends with no purchase: the code's own message, and the plans stay.
        buy(root, "Premium annual")
        val failed = main.getString(R.string.error_common)
        assertTrue(texts(root).toString(), await(30_000) { failed in texts(root) })
        // A purchase Play reports (a test's own) goes to the server, which cannot verify it: still unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // the message times out
        assertTrue(await(30_000) { failed !in texts(root) })
        BillingClient.setTestPurchase(BillingClient.ProductType.SUBS, "premium_annual")
        try {
            buy(root, "Premium annual")
            assertTrue(await(30_000) { failed in texts(root) })
            Journey.settle(20)
            assertTrue(find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.isResumed == true)
            main.onBackPressed() // to the account screen, which still offers the trial
            assertTrue(await(30_000) { texts(root).contains(main.getString(R.string.start_my_free_trial)) })
        } finally {
            BillingClient.setTestPurchase(BillingClient.ProductType.SUBS, null)
        }
    }

    @Test
    fun subscribersUpgradeFromTheWatchTabEndsUnpaid() {
        Journey.subscribe("""{"id":"s2","status":"activePaid","cancelsAtPeriodEnd":false,"isContentAccessible":true,
            "startedAt":"2026-01-01T00:00:00Z","endsAt":"2027-01-01T00:00:00Z","gateway":"googlePlay",
            "plan":{"planId":"premium_monthly","isHighQuality":false,"isVideoAvailable":false}}""")
        try {
            val main = Journey.signedIn()
            val root = main.window.decorView
            click(root, R.id.nav_watch)
            val upgrade = main.getString(R.string.upgrade_plan_to_watch)
            assertTrue(await(30_000) { upgrade in texts(root) })
            Journey.views(root).first { it is TextView && it.text.toString() == upgrade && it.isShown }
                .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
            assertTrue(await(30_000) { find(main.supportFragmentManager, SubscriptionPlansFragment::class.java)?.isResumed == true })
            assertTrue(texts(root).toString(), await(30_000) { texts(root).containsAll(listOf("HiFi with video", "$24.99")) })
            assertTrue(texts(root).toString(), texts(root).contains(main.getString(R.string.upgrade_plan)))
            buy(root, "HiFi with video")
            assertTrue(texts(root).toString(), await(30_000) { main.getString(R.string.error_common) in texts(root) })
        } finally {
            Journey.subscribe(null)
        }
    }
}
