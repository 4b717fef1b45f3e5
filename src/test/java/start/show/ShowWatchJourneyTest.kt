package start.show

import android.content.Intent
import android.view.View
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.HostRunner
import start.Journey
import start.Journey.await
import start.show.ShowPageJourneyTest.Companion.page
import start.show.ShowPageJourneyTest.Companion.showPage

/**
 * The show page's Watch Video from the app's start (as [ShowPageJourneyTest]): the show of 08/19/23
 * (release 1002) has video on the stand-in. The listener has neither bought it nor a partner's
 * plan, so the page's access check sends the listener to sign in again: the main screen ends the
 * session and goes back to the start screen.
 */
@RunWith(HostRunner::class)
@Config(qualifiers = "w411dp-h9000dp")
class ShowWatchJourneyTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun watchTheVideoOfAShowNotBoughtSendsTheListenerToSignInAgain() {
        val main = showPage()
        val watch = page(main).requireView().findViewById<View>(R.id.watchVideoButton)!!
        assertTrue("no Watch Video", await(30_000) { watch.isShown })
        watch.performClick()
        val started = mutableListOf<Intent>()
        assertTrue("not sent to sign in", await(30_000) {
            generateSequence { shadowOf(main).nextStartedActivity }.toCollection(started)
            started.any { it.component?.className == SplashActivity::class.java.name } && main.isFinishing
        })
    }
}
