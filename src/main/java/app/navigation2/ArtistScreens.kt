/*
 * Declares the artist and catalogue navigation screens, each a BaseFragmentScreen subclass that
 * keeps its constructor arguments in private vals and passes a screen key to the base class. Every
 * key starts with KeyFactory.instance.keyOf for the fragment class. Screens that share
 * ReleasesPagingFragment add a fixed text suffix, and ArtistPageScreen adds its artistId. On
 * createFragment, each screen builds a new fragment from its stored fields through that fragment's
 * factory method, and ReleasesPagingFragment receives a ListMode chosen by the screen. The fields
 * are set once at construction and never reassigned.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import analytics2.ArtistPageFragment
import app.analytics5.AnalyticsEvents2
import app.artist5.ArtistTopSongsFragment
import app.browse.years.BrowseYearsFragment
import app.navigation.BaseFragmentScreen
import app.playable.BrowseSongsFragment
import artist.loader.ArtistPageLoaderFragment
import fragment.transition.TransitionType
import screenkeys.KeyFactory
import net.bravatec.livephish.ui.artist.teldavia.AvailableToYouArtistFragment
import ui.paging.ReleasesPagingFragment
import ui.paging.ReleasesPagingFragment.ListMode

/**
 * ArtistScreens only groups nested classes and has no members of its own, so each screen is built
 * through its own constructor.
 */
object ArtistScreens {
    /**
     * The suffix "artistAlbums" is fixed text, so two ArtistAlbumsScreen instances for different
     * artists get equal keys; only the ListMode.ArtistAlbums built in createFragment carries
     * artistId and artistName.
     */
    class ArtistAlbumsScreen(
        private val artistId: String,
        private val artistName: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistAlbums") {
        /**
         * Builds a fresh fragment on every call from the stored id and name; nothing is cached on
         * the screen.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ArtistAlbums(artistId, artistName))
        }
    }

    /**
     * Same pattern as ArtistAlbumsScreen with the suffix "artistMostPopular"; the key does not
     * depend on artistId.
     */
    class ArtistMostPopularScreen(
        private val artistId: String,
        private val artistName: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistMostPopular") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ArtistMostPopular(artistId, artistName))
        }
    }

    /**
     * artistId and artistName may be null and are forwarded to the loader fragment as they
     * are. The key has no suffix, so every instance of this screen shares it.
     */
    class ArtistPageLoaderScreen(
        private val artistId: String?,
        private val artistName: String?,
        private val previousScreen: AnalyticsEvents2.ArtistPageEvent.PreviousScreen,
        private val videoSection: Boolean
    ) : BaseFragmentScreen<ArtistPageLoaderFragment>(KeyFactory.instance.keyOf(ArtistPageLoaderFragment::class)) {
        /**
         * Passes the four stored values in constructor order, a null artistId or artistName
         * included.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ArtistPageLoaderFragment.newInstance(artistId, artistName, previousScreen, videoSection)
        }
    }

    /**
     * Unlike the ReleasesPagingFragment screens, this key ends with the artist id itself. For
     * artistId "42" the key is keyOf(ArtistPageFragment::class) followed directly by "42", with no
     * separator, so different artists get different keys while the same artist always yields the
     * same key.
     */
    open class ArtistPageScreen : BaseFragmentScreen<ArtistPageFragment> {
        /**
         * These vals have no initialisers and are assigned in each secondary constructor, so every
         * constructor must set all four for the class to compile.
         */
        private val artistId: String
        private val artistName: String
        private val previousScreen: AnalyticsEvents2.ArtistPageEvent.PreviousScreen
        private val isRecommendation: Boolean

        /**
         * isRecommendation defaults to false. This form leaves the transition to the base class default.
         */
        constructor(
            artistId: String,
            artistName: String,
            previousScreen: AnalyticsEvents2.ArtistPageEvent.PreviousScreen,
            isRecommendation: Boolean = false
        ) : super(
            "${KeyFactory.instance.keyOf(ArtistPageFragment::class)}$artistId"
        ) {
            this.artistId = artistId
            this.artistName = artistName
            this.previousScreen = previousScreen
            this.isRecommendation = isRecommendation
        }

        /**
         * Builds the same key as the other constructor, and only the TransitionType differs. A
         * call with three arguments, or with a Boolean fourth, resolves to the other constructor,
         * because only this one takes a TransitionType in fourth place.
         */
        constructor(
            artistId: String,
            artistName: String,
            previousScreen: AnalyticsEvents2.ArtistPageEvent.PreviousScreen,
            transition: TransitionType,
            isRecommendation: Boolean = false
        ) : super(
            "${KeyFactory.instance.keyOf(ArtistPageFragment::class)}$artistId",
            transition
        ) {
            this.artistId = artistId
            this.artistName = artistName
            this.previousScreen = previousScreen
            this.isRecommendation = isRecommendation
        }

        /**
         * isRecommendation is forwarded as stored, which is false when the caller omitted it.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ArtistPageFragment.newInstance(artistId, artistName, previousScreen, isRecommendation)
        }
    }

    /**
     * The suffix "artistRecentlyAdded" keeps this key apart from the other ReleasesPagingFragment
     * screens, but not from other ArtistRecentScreen instances.
     */
    class ArtistRecentScreen(
        private val artistId: String,
        private val artistName: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistRecentlyAdded") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ArtistRecentlyAdded(artistId, artistName))
        }
    }

    /**
     * year goes into ListMode.ArtistShowsByYear but not into the key, so instances for years
     * "1995" and "1997" of the same artist have equal keys.
     */
    class ArtistShowsByYearScreen(
        private val artistId: String,
        private val artistName: String,
        private val year: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistShowsByYear") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ArtistShowsByYear(artistId, artistName, year))
        }
    }

    /**
     * There is no suffix, so every ArtistTopSongsScreen shares
     * keyOf(ArtistTopSongsFragment::class) whatever the artist.
     */
    class ArtistTopSongsScreen(
        private val artistId: String,
        private val artistName: String
    ) : BaseFragmentScreen<ArtistTopSongsFragment>(KeyFactory.instance.keyOf(ArtistTopSongsFragment::class)) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ArtistTopSongsFragment.newInstance(artistId, artistName)
        }
    }

    /**
     * As in ArtistPageScreen, one constructor uses the base class default transition and the other
     * passes an explicit one. The key is identical either way.
     */
    class ArtistVideosScreen : BaseFragmentScreen<ReleasesPagingFragment> {
        /**
         * Set by whichever constructor ran; both store the same two values.
         */
        private val artistId: String
        private val artistName: String

        constructor(artistId: String, artistName: String) : super(
            "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistVideos"
        ) {
            this.artistId = artistId
            this.artistName = artistName
        }

        constructor(artistId: String, artistName: String, transition: TransitionType) : super(
            "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}artistVideos",
            transition
        ) {
            this.artistId = artistId
            this.artistName = artistName
        }

        /**
         * Both constructors lead here with the same ListMode.ArtistVideos; the transition chosen
         * does not reach the fragment.
         */
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ArtistVideos(artistId, artistName))
        }
    }

    /**
     * Shares its key with AllYearsScreen in BrowseScreens, since both use
     * keyOf(BrowseYearsFragment::class) with no suffix. Only the Mode passed in createFragment
     * differs: ArtistYears here, AllYears there.
     */
    class ArtistYearsScreen(
        private val artistId: String,
        private val artistName: String
    ) : BaseFragmentScreen<BrowseYearsFragment>(KeyFactory.instance.keyOf(BrowseYearsFragment::class)) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BrowseYearsFragment.newInstance(BrowseYearsFragment.Mode.ArtistYears, artistId, artistName)
        }
    }

    /**
     * artistId is required but artistName may be null and is forwarded unchanged; the key has no
     * suffix.
     */
    class AvailableToYouScreen(
        private val artistId: String,
        private val artistName: String?
    ) : BaseFragmentScreen<AvailableToYouArtistFragment>(KeyFactory.instance.keyOf(AvailableToYouArtistFragment::class)) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return AvailableToYouArtistFragment.newInstance(artistId, artistName)
        }
    }

    /**
     * The suffix "browseArtistShowsByYear" differs from ArtistShowsByYearScreen's
     * "artistShowsByYear", so the two keys differ even though both screens carry artistId,
     * artistName and year. The ListMode variant differs as well.
     */
    class BrowseArtistShowsByYearScreen(
        private val artistId: String,
        private val artistName: String,
        private val year: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}browseArtistShowsByYear") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.BrowseArtistShowsByYear(artistId, artistName, year))
        }
    }

    /**
     * songTitle reaches only ListMode.ShowsBySong; the key is the same for every title.
     */
    class BrowseOneSongScreen(
        private val songTitle: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}browseOneSong") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ShowsBySong(songTitle))
        }
    }

    /**
     * date is handed on as a String without parsing, and the key is fixed.
     */
    class BrowseShowsByDateScreen(
        private val date: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}browseShowsByDate") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ShowsByDate(date))
        }
    }

    /**
     * Takes only a year, unlike BrowseArtistShowsByYearScreen; the suffix "browseShowsByYear" is
     * fixed for every year.
     */
    class BrowseShowsByYearScreen(
        private val year: String
    ) : BaseFragmentScreen<ReleasesPagingFragment>("${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}browseShowsByYear") {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.ShowsByYear(year))
        }
    }

    /**
     * Takes no arguments, so every instance yields the same key and an equivalent fragment.
     */
    class BrowseSongsScreen() : BaseFragmentScreen<BrowseSongsFragment>(
        KeyFactory.instance.keyOf(BrowseSongsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BrowseSongsFragment.newInstance()
        }
    }

    /**
     * AllYears mode carries no artist, unlike ArtistYearsScreen, which has the same key.
     */
    class AllYearsScreen() : BaseFragmentScreen<BrowseYearsFragment>(
        KeyFactory.instance.keyOf(BrowseYearsFragment::class)
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return BrowseYearsFragment.newInstance(BrowseYearsFragment.Mode.AllYears)
        }
    }

    /**
     * The suffix "sony360RA" sets the key apart, and ListMode.Sony360RA takes no arguments.
     */
    class Sony360Screen() : BaseFragmentScreen<ReleasesPagingFragment>(
        "${KeyFactory.instance.keyOf(ReleasesPagingFragment::class)}sony360RA"
    ) {
        override fun createFragment(factory: FragmentFactory): Fragment {
            return ReleasesPagingFragment.newInstance(ListMode.Sony360RA)
        }
    }
}
