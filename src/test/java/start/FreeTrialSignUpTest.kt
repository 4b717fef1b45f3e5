package start

import android.view.View
import billing.plan.SubscriptionPlansFragment
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.Journey.await
import start.Journey.find
import start.Journey.follow
import start.Journey.launch
import start.Journey.settle
import start.Journey.signIn

/** The first-login onboarding's "Start Free Trial" -> sign-up -> the trial plans over the main screen, still unpaid, and not again at the next start. */
@RunWith(HostRunner::class)
class FreeTrialSignUpTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun theFreeTrialSignUpEndsOnTheMainScreenUnpaid() {
        val splash = launch()
        signIn(splash, "second@example.com", "second123", R.id.startFreeTrialBtn)
        val main = follow(splash)
        assertTrue(main is MainActivity)
        // The first login opens the trial plans; closed, the billing stand-in has left them unpaid,
        // so Home keeps offering the free trial.
        assertTrue(find(main.supportFragmentManager, SubscriptionPlansFragment::class.java) != null)
        main.onBackPressed()
        settle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btnListenFree)!!.visibility)
        // Shown once: at the next start (the session restored) the main screen opens without them.
        main.finish()
        val again = follow(launch())
        assertTrue(await { again.findViewById<View>(R.id.btnListenFree)?.visibility == View.VISIBLE })
        assertNull(find(again.supportFragmentManager, SubscriptionPlansFragment::class.java))
    }
}
