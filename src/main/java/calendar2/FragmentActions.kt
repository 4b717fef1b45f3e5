package calendar2

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.AppRouter
import ui.holder.HolderSourceProvider
import ui.holder.NullableViewHolderProvider

/**
 * Runs navigation and activity work for a fragment. The router of a fragment is the one of the
 * nearest enclosing holder (its tab container), else the activity's holder source's (its active tab),
 * else the activity's own; each block runs
 * only when what it needs is there.
 */
object FragmentActions {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** A block that gets the router; a fun interface, so Java lambdas returning nothing fit. */
    fun interface RouterAction {
        fun run(router: AppRouter)
    }

    @JvmStatic
    fun getRouter(fragment: Fragment): AppRouter? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is NullableViewHolderProvider) return parent.holder2
            parent = parent.parentFragment
        }
        // Outside any holder (the full player), the activity's current source: its active tab.
        (fragment.activity as? HolderSourceProvider)?.holderSource?.holder2?.let { return it }
        return (fragment.activity as? NullableViewHolderProvider)?.holder2
    }

    @JvmStatic
    fun withRouter(fragment: Fragment, block: RouterAction) {
        getRouter(fragment)?.let { block.run(it) }
    }

    /** Like withRouter, but after the current main-thread message. */
    @JvmStatic
    fun withRouterAsync(fragment: Fragment, block: RouterAction) {
        mainHandler.post { withRouter(fragment, block) }
    }

    @JvmStatic
    fun withNavigator(fragment: Fragment, block: AppRouter.() -> Unit) {
        getRouter(fragment)?.block()
    }

    @JvmStatic
    fun <T> withActivity(fragment: Fragment, type: Class<T>, block: (T) -> Unit) {
        val activity = fragment.activity
        if (type.isInstance(activity)) block(type.cast(activity)!!)
    }

    @JvmStatic
    fun <T> runOnActivity(fragment: Fragment, type: Class<T>, block: (T) -> Unit) {
        withActivity(fragment, type, block)
    }

    @JvmStatic
    fun withHostActivity(fragment: Fragment, block: (FragmentActivity) -> Unit) {
        fragment.activity?.let(block)
    }
}
