/*
 * Switches the offline panel whenever the back stack changes: a ScreenFragment last in the
 * manager's fragment list forces offline, and any other fragment goes online.
 */
package app.backstack

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BackStackWatcher(private val fragmentManager: FragmentManager, private val panel: OfflineStatusManager) :
    FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        // With no fragments attached, the panel is left as it was.
        val fragment: Fragment = fragmentManager.fragments.lastOrNull() ?: return
        if (fragment is ScreenFragment) {
            panel.forceOffline()
        } else {
            panel.goOnline()
        }
    }
}
