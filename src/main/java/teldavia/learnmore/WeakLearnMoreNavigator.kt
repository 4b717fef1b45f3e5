/*
 * Implements LearnMoreNavigator through a weakly held fragment and activity, reading each
 * reference at call time and returning early once the needed one has been cleared.
 */
package teldavia.learnmore

import androidx.fragment.app.Fragment
import app.navigation2.TabScreens
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity

class WeakLearnMoreNavigator(
    private val fragmentRef: WeakReference<Fragment>,
    private val activityRef: WeakReference<MainActivity>
) : LearnMoreNavigator {
    private val activity: MainActivity?
        get() = activityRef.get()
    private val fragment: Fragment?
        get() = fragmentRef.get()

    override fun closeAndNotify(notifyListener: Boolean) {
        val activityValue = activity ?: return
        activityValue.supportFragmentManager.popBackStack()
        // Pops one more back stack entry when requested
        if (notifyListener) activityValue.supportFragmentManager.popBackStack()
        // After popping, forwards to TabScreens.TeldaViaEvdaZoScreen; this step is skipped when
        // holderSource or holder2 is null.
        activityValue.holderSource?.holder2?.forward(TabScreens.TeldaViaEvdaZoScreen())
    }

    override fun dismiss() {
        // A fragment that is no longer added has nothing to dismiss
        if (fragment?.isAdded == false) return
        fragment?.parentFragmentManager?.popBackStack()
    }
}
