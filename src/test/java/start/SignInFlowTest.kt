/*
 * Drives sign-in from a cold launch through the Journey helpers, against one server shared by the
 * whole class. Each test builds the splash with launch, types credentials with signIn and uses
 * follow to reach the activity the splash started next. signedIn wraps that whole path up to
 * MainActivity. The third test relies on the session stored by the first sign-in still being there
 * for a second launch in the same JVM.
 */
package start

import android.view.View
import app.hilt.fragment.ConfirmationDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import net.bravatec.livephish.ui.activity.main.MainActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.Journey.follow
import start.Journey.launch
import start.Journey.signIn

/** Sign in from the onboarding (a refused password shows the code's error), then a second launch restores the stored session. */
@RunWith(HostRunner::class)
class SignInFlowTest {
    companion object {
        /**
         * BeforeClass and AfterClass run once per class, so all tests share one server and
         * whatever it keeps between them.
         */
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun signingInFromTheOnboardingOpensTheMainScreenWithItsTabs() {
        // An unpaid first login gets the trial plans over the main screen; closed, the tabs show.
        val main = Journey.signedIn()
        assertTrue(main is MainActivity)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_panel)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        // The bottom bar must hold exactly four menu items, so adding or removing a tab changes
        // this count.
        assertEquals(4, tabs.menu.size())
    }

    @Test
    fun aRefusedSignInShowsTheOnboardingsErrorAndStaysThere() {
        val splash = launch()
        signIn(splash, password = "wrong")
        // The refusal arrives as a ConfirmationDialog fragment, and the double-bang fails the test
        // if none was added.
        val dialog = Journey.find(splash.supportFragmentManager, ConfirmationDialog::class.java)!!
        val texts = Journey.texts(dialog.requireDialog().window!!.decorView)
        assertTrue(texts.toString(), splash.getString(R.string.error_common) in texts)
        // nextStartedActivity is null only when the refused splash started nothing, so the user
        // stays on the onboarding.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aSecondLaunchWithTheStoredSessionGoesStraightToTheMainScreen() {
        signIn(launch())
        val again = launch()
        assertTrue(again.javaClass.simpleName, follow(again) is MainActivity)
    }
}
