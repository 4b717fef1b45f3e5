/*
 * Covers screens the launch itself can show: the testing menu behind a long press on the splash,
 * and what's new over the main activity. The main looper is paused under Robolectric, so idleFor
 * moves its clock forward to let delayed work run, including the press detection and the save that
 * ends the process. The what's new test resets its shared-preferences flag before signing in, so
 * the screen shows regardless of earlier tests in the JVM.
 */
package start.account

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Spinner
import app.fragment.TestingMenuFragment
import app.fragment2.WhatsNewFragment
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import start.HostRunner
import start.Journey
import start.Journey.click
import start.Journey.find
import java.time.Duration

/**
 * Screens the start itself opens: what's new over the main screen, once; the testing menu
 * behind a long press on the splash screen, where saving an environment ends the process (as the
 * app does, so that the next start uses it) and the next start's menu shows it.
 */
@RunWith(HostRunner::class)
class StartScreensJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun aLongPressOnTheSplashOpensTheTestingMenuWhichKeepsTheChosenEnvironment() {
        val splash = Journey.launch()
        fun longPress(screen: androidx.fragment.app.FragmentActivity) {
            val now = SystemClock.uptimeMillis()
            // Only ACTION_DOWN is sent, with no ACTION_UP, so the press stays down while the clock
            // advances two seconds.
            screen.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            Journey.settle()
        }
        longPress(splash)
        assertTrue(find(splash.supportFragmentManager, TestingMenuFragment::class.java) != null)
        // Index 1 of the catalog spinner is saved; the next launch's menu must show the same
        // index.
        splash.findViewById<Spinner>(R.id.catalogSpinner)!!.setSelection(1)
        click(splash.window.decorView, R.id.saveBtn)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // ShadowProcess records the kill instead of ending the JVM, so the test can check that the
        // save killed its own pid.
        assertTrue("the process goes on", ShadowProcess.wasKilled(android.os.Process.myPid()))
        val next = Journey.launch()
        longPress(next)
        assertEquals(1, next.findViewById<Spinner>(R.id.catalogSpinner)!!.selectedItemPosition) // Development
    }

    @Test
    fun whatsNewOpensOnceOverTheMainScreenAndClosesToHome() {
        Journey.subscribe()
        try {
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0)
            // commit writes synchronously, so the flag is already false when signedIn opens the
            // main screen.
            prefs.edit().putBoolean("is_whats_new_opened_2", false).commit()
            val main = Journey.signedIn()
            val whatsNew = find(main.supportFragmentManager, WhatsNewFragment::class.java)
            assertTrue("what's new not shown", whatsNew != null)
            // Showing the screen sets the flag to true, and that flag is what makes it open only
            // once.
            assertTrue(prefs.getBoolean("is_whats_new_opened_2", false))
            click(whatsNew!!.requireView(), R.id.close)
            Journey.settle(10)
            assertFalse(whatsNew.isAdded && whatsNew.isVisible)
            assertNotNull(main.window.decorView.findViewById<View>(R.id.button_settings))
        } finally {
            Journey.subscribe(null)
        }
    }
}
