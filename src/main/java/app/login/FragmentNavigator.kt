/*
 * Implements Navigator for a weakly held fragment: logout goes to the host activity when it
 * implements LogoutListener, and restartApp relaunches MainActivity with the current intent data.
 */
package app.login

import android.content.Intent
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity

class FragmentNavigator(
    private val fragmentRef: WeakReference<Fragment>,
) : Navigator {
    private fun getFragment(): Fragment? {
        return this.fragmentRef.get()
    }

    /**
     * Skipped when the fragment was collected, has no activity, or its activity is not a
     * LogoutListener.
     */
    private fun withHostActivity(function: (LogoutListener) -> Unit) {
        this.getFragment()
            ?.activity
            ?.takeIf { it is LogoutListener }
            ?.let { function(it as LogoutListener) }
    }

    override fun logout() =
        this.withHostActivity(LogoutListener::onLogout)

    override fun restartApp() {
        // requireActivity throws if the fragment is detached.
        this.getFragment()
            ?.requireActivity()
            ?.let { activity ->
                activity.startActivity(
                    Intent(activity, MainActivity::class.java)
                        .setData(activity.intent.data))
                activity.finish()
            }
    }
}
