/*
 * Chooses the fragment animations for a navigation transaction from the transition declared by the
 * target screen key. Keys that are not a BaseFragmentScreen, and screens asking for NONE, get zero
 * animation ids.
 */
package fragment.transition

import androidx.fragment.app.FragmentTransaction
import app.navigation.BaseFragmentScreen
import app.navigation.fragment.ScreenKey
import net.bravatec.multiband.R

object TransitionAnimator {

    fun applyTransition(
        transaction: FragmentTransaction,
        key: ScreenKey,
    ) {
        // The as? cast gives null for any other ScreenKey type instead of throwing.
        val screen = key as? BaseFragmentScreen<*>
        if (screen == null) {
            resetTransition(transaction)
            return
        }
        when (screen.transition) {
            // Argument order is enter, exit, popEnter, popExit; the pop pair runs when this entry
            // is popped off the back stack.
            TransitionType.SLIDE_LEFT -> transaction.setCustomAnimations(
                R.anim.fragment_slide_left_enter,
                R.anim.fragment_slide_left_exit,
                R.anim.fragment_pop_left_enter,
                R.anim.fragment_pop_left_exit,
            )
            TransitionType.SLIDE_UP -> transaction.setCustomAnimations(
                R.anim.fragment_slide_up_enter,
                R.anim.fragment_slide_up_exit,
                R.anim.fragment_pop_up_enter,
                R.anim.fragment_pop_up_exit,
            )
            TransitionType.NONE -> resetTransition(transaction)
        }
    }

    private fun resetTransition(transaction: FragmentTransaction) {
        // The two-argument overload also sets both pop animations to zero, replacing any set
        // earlier on this transaction.
        transaction.setCustomAnimations(0, 0)
    }
}
