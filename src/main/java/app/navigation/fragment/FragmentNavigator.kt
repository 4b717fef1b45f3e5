package app.navigation.fragment

import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.router.BackTo
import app.router.Command
import app.router.Forward
import app.router.NavigationPop
import app.router.Navigator
import app.router.Replace
import app.router.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import routing.IntentScreen

/**
 * Carries out router commands on the fragments of one container: a forward adds a back stack
 * entry named after the screen key, a replace swaps the top entry, a pop leaves it, and back-to
 * unwinds to the named entry (or to the root when the screen is null or not on the stack).
 * Activity screens are started instead. A pop with nothing to pop pops the shown container's own
 * stack, if it has one, else finishes the activity.
 */
open class FragmentNavigator(
    protected val activity: FragmentActivity,
    protected val containerId: Int,
    protected val fragmentManager: FragmentManager
) : Navigator {

    /** Keys of the back stack entries, oldest first, kept in step with the fragment manager. */
    private val stackCopy = mutableListOf<String>()

    /** The back stack keys as of the last execute. */
    protected fun backStack(): List<String> = stackCopy

    override fun execute(commands: Array<out Command>) {
        fragmentManager.executePendingTransactions()
        stackCopy.clear()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            stackCopy.add(fragmentManager.getBackStackEntryAt(i).name.toString())
        }
        commands.forEach { executeCommand(it) }
    }

    protected open fun executeCommand(command: Command) {
        when (command) {
            is Forward -> forward(command.screen)
            is Replace -> replace(command.screen)
            is BackTo -> backTo(command.screen)
            is NavigationPop -> pop()
            // AppRouter.push inside a tab opens the screen on top, as a forward does.
            is app.navigation.commands.ShowScreenCommand -> forward(command.screen)
        }
    }

    protected open fun setupFragmentTransaction(
        screen: ScreenKey,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
    }

    private fun forward(screen: Screen) {
        if (screen is ScreenKey) commitScreen(screen, true) else startActivity(screen)
    }

    private fun replace(screen: Screen) {
        if (screen !is ScreenKey) {
            if (startActivity(screen)) activity.finish()
            return
        }
        if (stackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            stackCopy.removeAt(stackCopy.lastIndex)
            commitScreen(screen, true)
        } else {
            commitScreen(screen, false)
        }
    }

    private fun pop() {
        if (stackCopy.isNotEmpty()) {
            fragmentManager.popBackStack()
            stackCopy.removeAt(stackCopy.lastIndex)
        } else {
            // A screen pushed inside the shown container (a tab's own stack) is popped there.
            val inner = fragmentManager.findFragmentById(containerId)?.takeIf { it.isVisible }?.childFragmentManager
            if (inner != null && inner.backStackEntryCount > 0) inner.popBackStack() else activity.finish()
        }
    }

    private fun backTo(screen: Screen?) {
        val index = screen?.let { stackCopy.indexOf(it.screenKey) } ?: -1
        if (index == -1) {
            stackCopy.clear()
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return
        }
        val removed = stackCopy.subList(index + 1, stackCopy.size)
        if (removed.isNotEmpty()) {
            fragmentManager.popBackStack(removed.first(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            removed.clear()
        }
    }

    private fun commitScreen(screen: ScreenKey, addToBackStack: Boolean) {
        val fragment = screen.createFragment(fragmentManager.fragmentFactory)
        val transaction = fragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        setupFragmentTransaction(screen, transaction, fragmentManager.findFragmentById(containerId), fragment)
        if ((screen as? FragmentScreen)?.clearContainer == false) {
            transaction.add(containerId, fragment, screen.screenKey)
        } else {
            transaction.replace(containerId, fragment, screen.screenKey)
        }
        if (addToBackStack) {
            transaction.addToBackStack(screen.screenKey)
            stackCopy.add(screen.screenKey)
        }
        transaction.commit()
    }

    /** Returns false when the screen is no activity screen or no activity handles its intent. */
    private fun startActivity(screen: Screen): Boolean {
        try {
            when (screen) {
                is IntentScreen -> activity.startActivity(screen.createIntent(activity), screen.getExtras())
                is ActivityScreen -> activity.startActivity(screen.createIntent(activity), screen.startActivityOptions)
                else -> return false
            }
        } catch (e: ActivityNotFoundException) {
            return false
        }
        return true
    }
}
