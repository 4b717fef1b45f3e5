/*
 * Fragment navigator for the screens inside one tab. It changes FragmentNavigator only by giving
 * each transaction the transition that TransitionAnimator chooses for the target screen.
 * TabContainerFragment attaches it to its router's command queue while resumed.
 */
package app.navigation.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.navigation.fragment.FragmentNavigator
import app.navigation.fragment.ScreenKey
import fragment.transition.TransitionAnimator

class ContainerNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
) : FragmentNavigator(activity, containerId, fragmentManager) {

    override fun setupFragmentTransaction(
        screen: ScreenKey,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        TransitionAnimator.applyTransition(fragmentTransaction, screen)
    }
}
