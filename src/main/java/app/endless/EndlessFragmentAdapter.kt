/*
 * A pager adapter that holds no fragments itself; it forwards the current, next and previous
 * lookups and each trim request to a SwipeFragmentPager.
 */
package app.endless

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class EndlessFragmentAdapter(
    fragmentManager: FragmentManager,
    private val state: SwipeFragmentPager<*, String>,
) : FragmentPagerAdapterBase(fragmentManager) {
    override fun getPrimaryFragment(): Fragment {
        return state.getCurrentFragment()
    }

    override fun getNextFragment(): Fragment {
        return state.getNextFragment()
    }

    override fun getPreviousFragment(): Fragment {
        return state.getPreviousFragment()
    }

    /**
     * The flag goes straight to shift, and the pager decides what shifting removes.
     */
    override fun trimDistantFragments(trim: Boolean) {
        state.shift(trim)
    }
}
