package app.ui.personalization

import androidx.fragment.app.Fragment
import calendar2.FragmentActions
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity

/**
 * Implementation of Navigator that holds a weak reference to the fragment
 */
class WeakFragmentNavigator(private val fragmentRef: WeakReference<Fragment>) : Navigator {

    // Returns the fragment, or null if it was garbage collected
    private val fragment: Fragment?
        get() = fragmentRef.get()

    /**
     * A no-op once the fragment is collected. `?: Unit` keeps the Unit return in that case.
     */
    override fun showMain() =
        fragment?.let {
            FragmentActions.runOnActivity(
                it,
                MainActivity::class.java
            ) { activity -> activity.showPlayerFragment() }
        } ?: Unit

    /**
     * Pops the back stack the fragment is on (its tab's or the activity's); nothing if it is gone.
     */
    override fun close() =
        fragment?.takeIf { it.isAdded }?.parentFragmentManager?.popBackStack() ?: Unit
}
