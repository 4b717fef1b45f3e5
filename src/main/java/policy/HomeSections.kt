/*
 * Declares the section kinds a home policy hands out and the three ordered lists an implementation
 * fills with them. Every kind is a stateless data object under the sealed Section, so callers
 * branch on its subtype and the same object can appear in several policies. Section gives each
 * kind its colours, and Shelf works out from the object alone the source reported when a release
 * is opened from it. ShowFilter is a fourth family that none of the three lists is typed to hold.
 */
package policy

import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom

/**
 * The sections a policy offers: the home shelves in display order, the artist-page collection
 * filters and the Watch browse categories. Each section is a singleton, compared by identity.
 */
interface HomeSections {
    val shelves: List<Shelf>
    val collectionFilters: List<CollectionFilter>
    val browseCategories: List<BrowseCategory>

    /**
     * options is a getter, so each read builds a new dark ColorSet; none of the objects below
     * override it.
     */
    sealed class Section {
        /** Colour resources of the section's header and rows. */
        open val options: app.theme.ColorSet get() = app.theme.ColorScheme.Dark()
    }

    /** A shelf of the Home tab. */
    sealed class Shelf : Section() {
        /** Where a release opened from this shelf is reported to come from. */
        val trayType: ShowOpenedFrom
            get() = when (this) {
                // Ten shelves map to a source of their own, some under another name
                // (RecentlyAddedShelf to RecentlyAdded, BriteNia1 to PromoReleases1); the other
                // eight, such as Favorites or PromoBanner, fall to Undefined.
                ContinueListening -> ShowOpenedFrom.ContinueListening
                NewFromFavorites -> ShowOpenedFrom.NewFromFavorites
                RecentlyAddedShelf -> ShowOpenedFrom.RecentlyAdded
                MostPopularShelf -> ShowOpenedFrom.MostPopular
                BriteNia1 -> ShowOpenedFrom.PromoReleases1
                BriteNia2 -> ShowOpenedFrom.PromoReleases2
                TrendingForYou -> ShowOpenedFrom.TrendingForYou
                RecommendedShows -> ShowOpenedFrom.RecommendedShows
                WeeklyArchives -> ShowOpenedFrom.WeeklyArchives
                SiriusAvailableContent -> ShowOpenedFrom.AvailableToYou
                else -> ShowOpenedFrom.Undefined
            }

        data object Favorites : Shelf()
        data object PromoBanner : Shelf()
        data object FollowedArtists : Shelf()
        /**
         * instance returns the object itself, the same value as naming NewFromFavorites directly.
         */
        data object NewFromFavorites : Shelf() {
            val instance get() = this
        }
        data object ContinueListening : Shelf()
        data object RecentlyAddedShelf : Shelf()
        data object CalendarUpcomingLivestreams : Shelf() {
            val instance get() = this
        }
        data object MostPopularShelf : Shelf()
        data object PromotedWrapper : Shelf()
        data object BriteNia1 : Shelf()
        data object BriteNia2 : Shelf()
        data object ArtistsYouMightLike : Shelf()
        data object TrendingForYou : Shelf()
        data object RecommendedShows : Shelf()
        data object FeaturedArtists : Shelf()
        data object WeeklyArchives : Shelf()
        data object BrimeRex : Shelf()
        data object SiriusAvailableContent : Shelf() {
            val instance get() = this
        }
    }

    /** A category of the Watch tab. */
    sealed class BrowseCategory : Section() {
        /**
         * Categories have no trayType; only shelves map to an opened-from source.
         */
        data object ExclusiveLivestreams : BrowseCategory()
        data object RecentExclusive : BrowseCategory()
        data object UpcomingLivestreams : BrowseCategory()
        data object RecentLivestreams : BrowseCategory()
        data object RecentlyAddedVideos : BrowseCategory()
        data object EvdaZo : BrowseCategory() {
            val instance get() = this
        }
        data object Sony360 : BrowseCategory()
    }

    /** A section of the artist page. */
    sealed class CollectionFilter : Section() {
        /**
         * Seven of the nine filters expose instance, each returning the object itself; Livestreams
         * and Albums are named directly.
         */
        data object AvailableToYou : CollectionFilter() {
            val instance get() = this
        }
        data object RecentlyAdded : CollectionFilter() {
            val instance get() = this
        }
        data object Livestreams : CollectionFilter()
        data object Videos : CollectionFilter() {
            val instance get() = this
        }
        data object MostPopular : CollectionFilter() {
            val instance get() = this
        }
        data object Albums : CollectionFilter()
        data object ByYear : CollectionFilter() {
            val instance get() = this
        }
        data object TopSongs : CollectionFilter() {
            val instance get() = this
        }
        data object SimilarArtists : CollectionFilter() {
            val instance get() = this
        }
    }

    /** The source of a browse-by list of shows. */
    sealed class ShowFilter : Section() {
        data object ShowsByYear : ShowFilter()
        data object ShowsBySong : ShowFilter()
        data object ShowsByDate : ShowFilter()
        data object Sony360RA : ShowFilter()
    }
}
