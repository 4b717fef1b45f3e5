/*
 * Declares screens for home, discovery, followed artists, personalization and catalogue-wide
 * release lists. Each passes a screen key, and in two cases a TransitionType, to
 * BaseFragmentScreen and builds its fragment in createFragment. Keys come from
 * KeyFactory.instance.keyOf for the fragment class, with a fixed suffix wherever two or more
 * screens here build the same fragment class. The ReleasesPagingFragment suffixes here differ from
 * those in ArtistScreens, so no key repeats across the two objects.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics5.AnalyticsEvents
import app.analytics5.AnalyticsEvents2
import app.home.HomeFragment
import app.brimerex.BrimeRexFragment
import app.navigation.BaseFragmentScreen
import app.sony360.Sony360LearnMoreFragment
import app.ui.followed.FollowedArtistsFragment
import app.ui.personalization.TelbeTraFragment
import app.ui.personalization.FollowMode
import fragment.transition.TransitionType
import screenkeys.KeyFactory
import ui.paging.ReleasesPagingFragment
import ui.paging.ReleasesPagingFragment.ListMode

/**
 * Most screens here use the base class default transition, while HomeScreen and
 * Sony360LearnMoreScreen set one explicitly.
 */
object BrowseScreens {
    /**
     * This screen and OnboardingScreen both build TelbeTraFragment. The "recommendations"
     * and "onboarding" suffixes keep their keys apart, and the FollowMode selects the behaviour.
     */
    class RecommendationsScreen(private val flowType: AnalyticsEvents2.TelbeTraEvent.FollowFlowType) : BaseFragmentScreen<TelbeTraFragment>(
        screenKey = "${KeyFactory.instance.keyOf(TelbeTraFragment::class)}recommendations"
    ) {
        /**
         * flowType travels inside FollowMode.Recommendations and does not affect the key, so all
         * RecommendationsScreen instances share one key.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return TelbeTraFragment.newInstance(FollowMode.Recommendations(flowType))
        }
    }

    /**
     * The only screen here for FollowedArtistsFragment, so its key needs no suffix.
     */
    class FollowedArtistsScreen() : BaseFragmentScreen<FollowedArtistsFragment>(
        screenKey = KeyFactory.instance.keyOf(FollowedArtistsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return FollowedArtistsFragment.newInstance()
        }
    }

    /**
     * TransitionType.NONE replaces the base class default for this screen only;
     * HomeFragment.create takes no arguments.
     */
    class HomeScreen() : BaseFragmentScreen<HomeFragment>(
        screenKey = KeyFactory.instance.keyOf(HomeFragment::class),
        transition = TransitionType.NONE
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return HomeFragment.create()
        }
    }

    /**
     * The key and fragment both come from BrimeRexFragment, built through create() with no
     * arguments.
     */
    class DiscoveryScreen() : BaseFragmentScreen<BrimeRexFragment>(
        screenKey = KeyFactory.instance.keyOf(BrimeRexFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BrimeRexFragment.create()
        }
    }

    /**
     * The suffix "newFromFollowed" maps to ListMode.NewFromFavorites, which takes no arguments.
     */
    class NewFromFollowedScreen() : BaseFragmentScreen<ReleasesPagingFragment>(
        "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}newFromFollowed"
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.NewFromFavorites)
        }
    }

    /**
     * FollowMode.FavoritesMode carries no flow type, unlike the Recommendations mode used above.
     */
    class OnboardingScreen() : BaseFragmentScreen<TelbeTraFragment>(
        screenKey = "${KeyFactory.instance.keyOf(TelbeTraFragment::class)}onboarding",
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return TelbeTraFragment.newInstance(FollowMode.FavoritesMode)
        }
    }

    /**
     * "recentlyAdded" differs from the "artistRecentlyAdded" suffix in ArtistScreens, so this
     * argument-free list and the per-artist one get different keys.
     */
    class RecentlyAddedScreen() : BaseFragmentScreen<ReleasesPagingFragment>(
        "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}recentlyAdded"
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.RecentlyAdded)
        }
    }

    /**
     * This screen opens with SLIDE_UP. openedFrom records where it was opened from and is handed
     * to the fragment unchanged.
     */
    class Sony360LearnMoreScreen(private val openedFrom: AnalyticsEvents.LearnMoreEvents.LearnMoreOpenedFrom) : BaseFragmentScreen<Sony360LearnMoreFragment>(
        screenKey = KeyFactory.instance.keyOf(Sony360LearnMoreFragment::class),
        transition = TransitionType.SLIDE_UP
    ) {
        /**
         * openedFrom is the only value the fragment receives from this screen.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return Sony360LearnMoreFragment.create(openedFrom)
        }
    }

    /**
     * "mostPopular" stays distinct from the "artistMostPopular" suffix in ArtistScreens.
     */
    class MostPopularScreen() : BaseFragmentScreen<ReleasesPagingFragment>(
        "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}mostPopular"
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.MostPopular)
        }
    }

    /**
     * ListMode.WeeklyArchives takes no arguments, so every instance yields the same key and list.
     */
    class WeeklyArchivesScreen() : BaseFragmentScreen<ReleasesPagingFragment>(
        "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}weeklyArchives"
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.WeeklyArchives)
        }
    }
}
