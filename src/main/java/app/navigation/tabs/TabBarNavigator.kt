/*
 * Drives the top-level tab fragments. ShowScreenCommand switches tabs by adding or attaching the
 * chosen container and detaching the other TabContainer fragments, and each switch records the
 * tab's params in tabManager. A tagged command replaces one fragment with another. NoopCommand
 * runs back handling, and BackToTabRootIfNotTopCommand reselects a tab; any other command goes to
 * FragmentNavigator. On back, tabManager is asked to pop first, then the current nested fragment
 * may consume the event, and only then is a NavigationPop executed.
 */
package app.navigation.tabs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import logging.Logger
import app.navigation.ContainerScreen
import app.navigation.commands.BackToTabRootIfNotTopCommand
import app.navigation.commands.NoopCommand
import app.navigation.commands.ShowScreenCommand
import app.navigation.commands.TaggedScreenCommand
import app.navigation.fragment.FragmentNavigator
import app.navigation.fragment.ScreenKey
import app.playback.callback.ActionListener
import app.playback.callback.Checkable
import app.playback.callback.Finishable
import app.router.Command
import app.router.NavigationPop
import ui.holder.NullableViewHolderProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import fragment.transition.TransitionAnimator

/**
 * Navigator for the tab bar's fragment stack.
 *
 * @param activity The host activity.
 * @param containerId The container for the tab fragments.
 * @param fragmentManager The manager holding the tab fragments.
 * @param tabManager Back stack of the selected tabs.
 */
class TabBarNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
    private val tabManager: BackStack
) : FragmentNavigator(activity, containerId, fragmentManager), ActionListener {

    /**
     * Stays null until setBottomNavigationView is called, so onStart and onStop do nothing before
     * then.
     */
    private var bottomNavigationView: BottomNavigationView? = null

    override fun setupFragmentTransaction(
        screen: ScreenKey,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        TransitionAnimator.applyTransition(fragmentTransaction, screen)
    }

    /**
     * A NavigationPop issued from handleBackNavigation comes back through here and reaches the
     * else branch.
     */
    override fun executeCommand(command: Command) {
        when (command) {
            is ShowScreenCommand -> switchTab(command)
            is TaggedScreenCommand -> swapFragments(command)
            is NoopCommand -> handleBackNavigation()
            is BackToTabRootIfNotTopCommand -> navigateToTab(command.screen)
            else -> super.executeCommand(command)
        }
    }

    /**
     * Decides what one back event does, and tries each handler in turn.
     */
    private fun handleBackNavigation() {
        // The current fragment is looked up before the pop below, so it is the fragment that was
        // on screen when back was pressed.
        val currentFragment = findCurrentFragment()

        // A successful pop of tabManager uses up the event, and the listeners are told the new
        // current index.
        if (tabManager.popIfVisible(fragmentManager)) {
            tabManager.notifyCurrentIndex()
            return
        }

        // If there is no current fragment, or it is not Checkable, or isSeekable returns false,
        // the screen is popped. The fragment's isSeekable may act on its own;
        // TabContainerFragment's version goes back on a router.
        val fragment = currentFragment as? Checkable
        if (fragment?.isSeekable() != true) {
            executeCommand(NavigationPop())
        }
    }

    private fun switchTab(command: ShowScreenCommand) {
        // The cast throws if the command's screen is not a ScreenKey.
        val screenKey = command.screen as ScreenKey
        val transaction = fragmentManager.beginTransaction()
        // This is a fresh list, so removing the selected tab from it below does not change the
        // fragment manager.
        val currentTabFragments =
            filterByType(fragmentManager.fragments, TabContainer::class.java)
        val currentTab = fragmentManager.findFragmentByTag(screenKey.screenKey)

        // The first visit to a tab creates its container and tags it with the screen key, so later
        // switches find it with findFragmentByTag.
        if (currentTab == null) {
            val screen = screenKey.createFragment(fragmentManager.fragmentFactory)
            transaction.add(containerId, screen, screenKey.screenKey)
        }

        // Every other tab container is detached, not removed, so it keeps its state and its child
        // stack. Only the current tab stays on screen.
        currentTabFragments.remove(currentTab)
        currentTabFragments.forEach { transaction.detach(it) }

        // Only a tab that already existed is refreshed. refreshSelectedFragment runs before
        // commit, so the attach has not happened yet.
        if (currentTab != null) {
            transaction.attach(currentTab)
            refreshSelectedFragment(currentTab)
        }

        // Record the selected tab in the back stack.
        if (screenKey is ContainerScreen) {
            tabManager.push(screenKey.params)
        }

        // commit is asynchronous, so the new tab is not attached when this method returns.
        transaction.commit()
    }

    private inline fun <reified T> findFragmentsOfType(manager: FragmentManager): List<T> {
        // Keeps only the fragments that are instances of T, in the manager's order; reified T lets
        // the cast be checked at runtime.
        return manager.fragments.mapNotNull { it as? T }
    }

    private fun refreshSelectedFragment(currentFragment: Fragment) {
        if (currentFragment is TabContainerFragment) {
            currentFragment.refreshActiveTab()
        }
    }

    /**
     * Switches to the tab of [screen]; if that tab is already shown,
     * returns its stack to [screen] or finishes its visible child.
     */
    private fun navigateToTab(screen: ContainerScreen) {
        // When no TabContainerFragment is visible, the current tab is null, so the comparison
        // below differs and the tab is switched.
        val targetTab = screen.params
        val currentTabFragment = findFragmentsOfType<TabContainerFragment>(fragmentManager)
            .firstOrNull { it.isVisible }

        if (targetTab != currentTabFragment?.getTabType()) {
            switchTab(ShowScreenCommand(screen))
            return
        }

        // The tab container that is on screen. Since the check above passed, this is the tab being
        // reselected.
        val tabFragments =
            fragmentManager.fragments.filter { it.isVisible }.filterIsInstance<TabContainerFragment>()
                .firstOrNull()

        // A non-empty child back stack means the tab has screens pushed above its first one. A
        // missing container counts as false.
        val isWithinAnotherState =
            tabFragments?.childFragmentManager?.backStackEntryCount?.let { it > 0 } ?: false

        if (isWithinAnotherState) {
            // Example: tapping Home while a detail screen is open in Home asks the active
            // container's router to go back to the screen.
            getActiveTabContainer()?.holder2?.backTo(screen)
            return
        }

        // At the tab's first screen, a visible Finishable child is told it has finished; any other
        // child is left alone.
        tabFragments?.childFragmentManager?.fragments?.firstOrNull { it.isVisible }?.let {
            if (it is Finishable) it.onFinished()
        }
    }

    /**
     * Returns the visible tab container, or null if there is none.
     */
    fun getActiveTabContainer(): NullableViewHolderProvider? {
        // A fragment is kept only if it is visible and is both a TabContainer and a
        // NullableViewHolderProvider.
        val containers = fragmentManager.fragments
            .filter { it.isVisible }
            .mapNotNull { it as? TabContainer }
            .mapNotNull { it as? NullableViewHolderProvider }

        // More than one match is only logged, and the first one is still returned.
        if (containers.size > 1) {
            Logger.w("Active tab container must be single but not ${containers.size} ")
        }

        return containers.firstOrNull()
    }

    private fun swapFragments(command: TaggedScreenCommand) {
        // The cast throws if the command's screen is not a ScreenKey. A missing fragment for
        // either tag is skipped.
        val screenKey = command.screen as ScreenKey
        val transaction = fragmentManager.beginTransaction()

        fragmentManager.findFragmentByTag(screenKey.screenKey)?.let {
            transaction.detach(it)
            transaction.remove(it)
        }

        fragmentManager.findFragmentByTag(command.tag)?.let {
            transaction.attach(it)
        }
        // commitNow applies the change at once, so a lookup by tag right after this call sees the
        // swap.
        transaction.commitNow()
    }

    /**
     * isAssignableFrom also accepts subclasses of type. The result is a new mutable list so
     * callers can edit it.
     */
    private fun filterByType(list: List<Fragment>, type: Class<*>): MutableList<Fragment> {
        val result = mutableListOf<Fragment>()

        for (fragment in list) {
            if (type.isAssignableFrom(fragment.javaClass)) {
                result.add(fragment)
            }
        }

        return result
    }

    private fun findCurrentFragment(): Fragment? {
        // A fragment nested in an enabled Checkable container comes first. Otherwise it falls back
        // to the last visible top-level fragment.
        return findNestedActiveFragment() ?: findLastVisibleFragment(fragmentManager.fragments)
    }

    /**
     * Returns the last visible child of the last visible enabled container.
     */
    private fun findNestedActiveFragment(): Fragment? {
        // Keeps only the top-level fragments that are Checkable with isEnabled true.
        val candidates = fragmentManager.fragments.mapNotNull {
            val fragment = it as? Checkable
            if (fragment?.isEnabled() == true) it else null
        }

        return findLastVisibleFragment(candidates)?.run {
            // The nested answer is the last visible child of that container, or null if it has
            // none.
            findLastVisibleFragment(childFragmentManager.fragments)
        }
    }

    /**
     * Walks backwards from the end. Example: for [A visible, B hidden], B is skipped and A is
     * returned. An empty list or a list with nothing visible gives null.
     */
    private fun findLastVisibleFragment(list: List<Fragment>): Fragment? {
        val iterator = list.listIterator(list.size)
        var fragment: Fragment?

        do {
            // The loop ends when a visible fragment is found or when the iterator runs out and the
            // value becomes null.
            fragment = if (!iterator.hasPrevious()) null else iterator.previous()
        } while (fragment?.isVisible == false)

        return fragment
    }

    fun setBottomNavigationView(bottomNavigationView: BottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView
    }

    /**
     * Hides the bottom bar. TabContainerFragment calls onStart on its ActionListener from onPause.
     */
    override fun onStart() {
        bottomNavigationView?.visibility = View.GONE
    }

    /**
     * Shows the bottom bar again. TabContainerFragment calls onStop on its ActionListener from
     * onResume.
     */
    override fun onStop() {
        bottomNavigationView?.visibility = View.VISIBLE
    }
}
