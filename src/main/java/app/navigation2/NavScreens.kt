/*
 * Defines navigation entries whose fragments need arguments, each extending BaseFragmentScreen
 * with a key built from ScreenKeys.keyFor of the fragment class. The arguments sit in private
 * constructor fields and are used only when createFragment runs. Entries that have arguments pass
 * them to the fragment's newInstance, and no entry uses the FragmentFactory it is given. Of the
 * eight entries, only LivestreamDetailsScreenEntry and RecentlyAddedVideosScreenEntry append
 * anything to the key, so for the rest the key stays the same whatever arguments they hold.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.analytics5.AnalyticsEvents2
import app.events.EventsFragment
import app.navigation.BaseFragmentScreen
import screenkeys.ScreenKeys
import billing.plan.ExclusiveOffer
import fragment.transition.TransitionType
import fragments.Sony360VideosFragment
import app.livestream.details.LivestreamDetailsFragment
import app.livestream.details.LivestreamDetailsPreloadData
import net.bravatec.livephish.ui.watch.byartist.MelreNiaFragment
import nordaro.NordaRoFragment
import ui.paging.ReleasesPagingFragment

internal object NavScreens {

    /**
     * The key leaves out artistId and artistName and equals the key of ExclusivesScreenEntry and
     * UpcomingScreenEntry, because all three use the bare EventsFragment key.
     */
    class ArtistUpcomingScreenEntry(
        private val artistId: String? = null,
        private val artistName: String? = null,
    ) : BaseFragmentScreen<EventsFragment>(
        ScreenKeys.keyFor(EventsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Both artist values may be null, which is their default, and are passed on unchanged
            // with the ArtistUpcoming screen type.
            return EventsFragment.newInstance(EventsFragment.ScreenType.ArtistUpcoming, artistId, artistName)
        }
    }

    class ExclusivesScreenEntry :
        BaseFragmentScreen<EventsFragment>(
            ScreenKeys.keyFor(EventsFragment::class)
        ) {
        /**
         * Only the Exclusives screen type is passed, with no artist values.
         */
        override fun createFragment(factory: FragmentFactory): Fragment =
            EventsFragment.newInstance(EventsFragment.ScreenType.Exclusives)
    }

    /**
     * The key ends in preloadData.venue, so two shows at the same venue get the same key. The
     * watch origin does not enter it.
     */
    class LivestreamDetailsScreenEntry(
        private val preloadData: LivestreamDetailsPreloadData,
        private val watchOrigin: AnalyticsEvents2.WatchEvent.WatchOrigin
    ) : BaseFragmentScreen<LivestreamDetailsFragment>(
        ScreenKeys.keyFor(LivestreamDetailsFragment::class) + preloadData.venue
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return LivestreamDetailsFragment.newInstance(preloadData, watchOrigin)
        }
    }

    /**
     * The fixed suffix makes this key differ from the bare ReleasesPagingFragment key, but every
     * instance of this class gets the same key.
     */
    class RecentlyAddedVideosScreenEntry :
        BaseFragmentScreen<ReleasesPagingFragment>(
            ScreenKeys.keyFor(ReleasesPagingFragment::class) + "recentlyAddedVideos"
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ReleasesPagingFragment.ListMode.RecentlyAddedVideos)
        }
    }

    /**
     * This is the only entry in this file that passes a transition. offer may be null and is handed
     * to NordaRoFragment as given.
     */
    class NordaRoScreenEntry(
        private val offer: ExclusiveOffer?
    ) : BaseFragmentScreen<NordaRoFragment>(
        ScreenKeys.keyFor(NordaRoFragment::class),
        TransitionType.SLIDE_UP
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return NordaRoFragment.newInstance(offer)
        }
    }

    class Sony360VideosScreenEntry :
        BaseFragmentScreen<Sony360VideosFragment>(
            ScreenKeys.keyFor(Sony360VideosFragment::class)
        ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            // Built with its no-argument constructor rather than through newInstance, so it
            // receives no arguments.
            return Sony360VideosFragment()
        }
    }

    /**
     * Apart from the Upcoming screen type, this matches ArtistUpcomingScreenEntry, including its
     * EventsFragment key.
     */
    class UpcomingScreenEntry(
        private val artistId: String? = null,
        private val artistName: String? = null,
    ) : BaseFragmentScreen<EventsFragment>(
        ScreenKeys.keyFor(EventsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return EventsFragment.newInstance(EventsFragment.ScreenType.Upcoming, artistId, artistName)
        }
    }

    /**
     * artistName is required, artistId defaults to null and mode defaults to Watch; none of the
     * three enters the key.
     */
    class MelreNiaScreenEntry(
        private val artistName: String,
        private val artistId: String? = null,
        private val mode: MelreNiaFragment.Mode = MelreNiaFragment.Mode.Watch
    ) : BaseFragmentScreen<MelreNiaFragment>(
        ScreenKeys.keyFor(MelreNiaFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return MelreNiaFragment.newInstance(artistName, artistId, mode)
        }
    }
}
