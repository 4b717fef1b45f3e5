package app.endless

import androidx.fragment.app.Fragment
import androidx.fragment.app.u_2

/**
 * Every lookup and trim is delegated to the pager state; this adapter keeps no fragments itself.
 */
class EndlessFragmentAdapter(
    fragmentManager: u_2,
    private val state: SwipeFragmentPager<*, String>,
) : FragmentPagerAdapterBase(fragmentManager) {
    override val primaryFragment: Fragment
        get() = state.getCurrentFragment()

    override fun getNextFragment(): Fragment {
        return state.getNextFragment()
    }

    override fun getPreviousFragment(): Fragment {
        return state.getPreviousFragment()
    }

    override fun trimDistantFragments(trim: Boolean) {
        state.shift(trim)
    }
}
