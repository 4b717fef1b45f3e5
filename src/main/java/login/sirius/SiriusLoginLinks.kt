/*
 * Performs SiriusLoginNavigator requests through a weakly held fragment. Two open web pages with
 * ACTION_VIEW, and one starts MainActivity and finishes the current activity. Once the fragment
 * has been collected, each call does nothing.
 */
package login.sirius

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import logging.Logger

class SiriusLoginLinks(private val fragmentRef: WeakReference<Fragment>) :
    SiriusLoginNavigator {
    private val fragment
        get() = fragmentRef.get()

    /**
     * If no activity can handle the browse intent, the failure is logged rather than thrown.
     */
    private fun openUrl(url: String) {
        fragment?.run {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.exception(e, "LoginViaSirius. Browse intent activity not found")
            }
        }
    }

    override fun openTerms() {
        openUrl("https://www.app.example/terms.html")
    }

    override fun openPrivacyPolicy() {
        openUrl("https://www.app.example/privacy-policy.html")
    }

    /**
     * Copies the current activity intent's data URI into the MainActivity intent, then finish()
     * closes the current activity so Back does not return to it.
     */
    override fun navigateToMain() {
        fragment?.requireActivity()?.run {
            val intent =
                Intent(this, MainActivity::class.java).setData(this.intent.data)
            startActivity(intent)
            finish()
        }
    }
}
