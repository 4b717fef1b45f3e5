/*
 * Walks sign-out through the UI by clicking views by id on the main activity's decor view. It then
 * confirms in the ConfirmationDialog and follows whichever activity was started next.
 */
package start

import android.view.View
import app.hilt.fragment.ConfirmationDialog
import net.bravatec.livephish.ui.activity.splash.SplashActivity
import net.bravatec.multiband.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.Journey.click
import start.Journey.follow
import start.Journey.settle

/** Home's settings -> Account -> Log out -> confirmed -> back at the (returning user's) onboarding. */
@RunWith(HostRunner::class)
class SignOutTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = Journey.startServer()
        @AfterClass @JvmStatic fun down() = Journey.stopServer()
    }

    @Test
    fun signingOutFromTheAccountScreenLeadsBackToTheOnboarding() {
        val main = Journey.signedIn()
        val root = main.window.decorView
        click(root, R.id.button_settings)
        click(root, R.id.tvAccount)
        click(root, R.id.btnLogout)
        val dialog = Journey.find(main.supportFragmentManager, ConfirmationDialog::class.java)
        assertTrue("no logout confirmation", dialog != null)
        click(dialog!!.requireDialog().window!!.decorView, R.id.btnConfirm)
        // Without this settle the SplashActivity intent may not have been started yet, and follow
        // would not find it.
        settle(30)
        val next = follow(main)
        // The exact class is compared, so a subclass of SplashActivity would fail here.
        assertEquals(SplashActivity::class.java, next.javaClass)
        // Signed out: the returning user's onboarding asks to log in again.
        assertEquals(View.VISIBLE, next.findViewById<View>(R.id.loginButton)!!.visibility)
    }
}
