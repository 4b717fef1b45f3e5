/*
 * Implements TestingMenuNavigator through a weak fragment reference, so the navigator never keeps
 * the fragment alive. Opening settings needs the fragment, but closing the app does not.
 */
package app.fragment

import android.os.Process
import androidx.fragment.app.Fragment
import app.androidauto.AndroidAutoHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class DefaultTestingMenuNavigator(private val fragmentRef: WeakReference<Fragment>) :
    TestingMenuNavigator {

    private val fragment: Fragment?
        get() = fragmentRef.get()

    // Kills the app process after a two second delay.
    override fun closeApplication() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000L)
            Process.killProcess(Process.myPid())
        }
    }

    override fun openSettings() {
        // Does nothing if the fragment was collected. requireContext throws if the fragment is
        // detached.
        fragment?.let { fragment ->
            AndroidAutoHelper.openSettings(fragment.requireContext())
        }
    }
}
