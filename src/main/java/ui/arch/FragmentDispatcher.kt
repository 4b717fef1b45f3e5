package ui.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.AppRouter
import app.router.Screen
import calendar2.runWithRouter
import calendar2.withRouter
import java.lang.ref.WeakReference

/**
 * The fragment is held weakly, so this dispatcher does not keep it alive. fragment returns
 * null once the fragment has been collected.
 */
open class FragmentDispatcher(private val fragmentRef: WeakReference<Fragment>)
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
        fragment.withRouter { applyAdd(action, it) }
    }

    /**
     * Open so subclasses can change how the router is reached. Every add and remove goes through
     * here.
     */
    protected open fun runOnFragment(block: (AppRouter) -> Unit)
    {
        fragment.runWithRouter(DispatchFunctionAdapter(block))
    }

    fun removeAction(action: Screen)
    {
        runOnFragment { applyRemove(action, it) }
    }

    companion object
    {
        private fun applyAdd(action: Screen, it: AppRouter)
        {
            it.add(action)
        }

        private fun applyAddReturnUnit(action: Screen, it: AppRouter): Unit
        {
            it.add(action)
            return Unit
        }

        private fun applyRemove(action: Screen, it: AppRouter): Unit
        {
            it.remove(action)
            return Unit
        }
    }
}
