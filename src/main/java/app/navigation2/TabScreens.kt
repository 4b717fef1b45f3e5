/*
 * Declares module-internal tab screens, each building EvdaZoFragment through newInstance with one
 * NavDestination. Four of them use argument-free destinations, while MainEvdaZoScreen wraps an
 * optional year.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.BaseFragmentScreen
import evdazo.EvdaZoFragment
import evdazo.NavDestination
import screenkeys.KeyFactory

/**
 * All five screens build EvdaZoFragment under the same unsuffixed key, so their keys are
 * equal. Only the NavDestination passed to newInstance tells them apart.
 */
object TabScreens {
    /**
     * Takes no arguments; the destination is always FollowDestination.
     */
    internal class FollowEvdaZoScreen() : BaseFragmentScreen<EvdaZoFragment>(
        screenKey = KeyFactory.instance.keyOf(EvdaZoFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EvdaZoFragment.newInstance(NavDestination.FollowDestination)
        }
    }

    /**
     * year defaults to null and goes into MainDestination unchanged. MainEvdaZoScreen() and
     * MainEvdaZoScreen("1997") therefore have equal keys but different destinations.
     */
    internal class MainEvdaZoScreen(private val year: String? = null) : BaseFragmentScreen<EvdaZoFragment>(
        screenKey = KeyFactory.instance.keyOf(EvdaZoFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EvdaZoFragment.newInstance(NavDestination.MainDestination(year))
        }
    }

    /**
     * Takes no arguments; the destination is always SearchDestination.
     */
    internal class SearchEvdaZoScreen() : BaseFragmentScreen<EvdaZoFragment>(
        screenKey = KeyFactory.instance.keyOf(EvdaZoFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EvdaZoFragment.newInstance(NavDestination.SearchDestination)
        }
    }

    /**
     * Takes no arguments; the destination is always TeldaViaDestination.
     */
    internal class TeldaViaEvdaZoScreen() : BaseFragmentScreen<EvdaZoFragment>(
        screenKey = KeyFactory.instance.keyOf(EvdaZoFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EvdaZoFragment.newInstance(NavDestination.TeldaViaDestination)
        }
    }

    /**
     * Takes no arguments; the destination is always WatchDestination.
     */
    internal class WatchEvdaZoScreen() : BaseFragmentScreen<EvdaZoFragment>(
        screenKey = KeyFactory.instance.keyOf(EvdaZoFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EvdaZoFragment.newInstance(NavDestination.WatchDestination)
        }
    }
}
