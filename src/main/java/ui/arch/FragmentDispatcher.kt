/*
 * Runs router navigation for a fragment. It reads the fragment from the weak reference and, if the
 * fragment is present, passes the router from FragmentActions.withRouter to forward for adding a
 * screen or to backTo for removing one. Once the fragment is gone, every call does nothing.
 */
package ui.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.AppRouter
import app.router.Screen
import calendar2.FragmentActions
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly, so this dispatcher does not keep it alive. fragment returns
 * null once the fragment has been collected.
 */
open class FragmentDispatcher(private val fragmentRef: WeakReference<out Fragment?>)
{
    fun onItemSelected(action: Screen)
    {
        runOnFragment { applyAddReturnUnit(action, it) }
    }

    protected val fragment: Fragment?
        get() = fragmentRef.get()

    protected val parentManager: FragmentManager?
        get() = fragment?.parentFragmentManager

    protected fun addActionIfAttached(action: Screen)
    {
        fragment?.let { f -> FragmentActions.withRouter(f) { applyAdd(action, it) } }
    }

    /**
     * This method is open, so subclasses can change how onItemSelected and removeAction reach the
     * router. addActionIfAttached calls withRouter directly and skips any override.
     */
    protected open fun runOnFragment(block: (AppRouter) -> Unit)
    {
        fragment?.let { f -> FragmentActions.withRouter(f) { DispatchFunctionAdapter(block)(it) } }
    }

    fun removeAction(action: Screen)
    {
        runOnFragment { applyRemove(action, it) }
    }

    companion object
    {
        private fun applyAdd(action: Screen, it: AppRouter)
        {
            it.forward(action)
        }

        private fun applyAddReturnUnit(action: Screen, it: AppRouter): Unit
        {
            it.forward(action)
            return Unit
        }

        private fun applyRemove(action: Screen, it: AppRouter): Unit
        {
            it.backTo(action)
            return Unit
        }
    }
}
