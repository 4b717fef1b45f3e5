/*
 * Turns the screen a user is on, given as a fragment, into a short lowercase label naming the home
 * shelf or tray that led there, or null when no such origin applies. The public fragmentLabel
 * checks the fragment's runtime type, reads one field of that type (list mode, navigation mode,
 * previous screen or preload origin) and maps the value to text. The three private helpers hold
 * the same mappings for artist pages, releases pages and show pages, one type each, and give the
 * same text for the same input. Nothing is stored between calls, so the functions need no setup
 * and may be called in any order.
 */
package app.home.section

import analytics2.ArtistPageFragment
import androidx.fragment.app.Fragment
import app.analytics5.AnalyticsEvents2
import app.details.RecordDetailsFragmentWrapper
import app.brimerex.BrimeRexFragment
import app.livestream.details.LivestreamDetailsFragment
import evdazo.EvdaZoFragment
import evdazo.NavDestination
import policy.HomeSections
import ui.paging.ReleasesPagingFragment
import video.player.ViewLocation

/**
 * Utility functions for tracking where a user has been in the app.
 */
object HomeSectionLabels {
    /**
     * A fixed label for the radio screen. Unlike every other label here it carries a "home - "
     * prefix, and none of the functions below returns it; callers read the constant directly.
     */
    const val radioTitle = "home - radio"

    /**
     * Get the section type (e.g. for You) where a user navigated from prior to viewing an artist page.
     */
    private fun sectionTypeLabel(section: ArtistPageFragment): String? {
        // Four artist-page origins get text. Any other previousScreenArg value falls to else and
        // returns null, so a caller must treat null as "not from a home shelf" rather than as an
        // error.
        return when (section.previousScreenArg) {
            // These strings are the same as the ones the shelf tables below give for the
            // same-named shelves. An artist page and a releases page reached from one shelf
            // therefore report identical text.
            AnalyticsEvents2.ArtistPageEvent.PreviousScreen.FeaturedArtists -> "featured artists"
            AnalyticsEvents2.ArtistPageEvent.PreviousScreen.ArtistsYouMightLike -> "artists you might like"
            AnalyticsEvents2.ArtistPageEvent.PreviousScreen.TrendingForYou -> "trending for you"
            AnalyticsEvents2.ArtistPageEvent.PreviousScreen.FollowedArtists -> "followed artists"
            else -> null
        }
    }

    /**
     * Get the home shelf label for the list mode of a releases page.
     */
    private fun pageCategoryLabel(releases: ReleasesPagingFragment): String? {
        // Only four list modes produce text. Any other mode reaches the outer else and returns
        // null, which differs from the "unknown" string the inner tables hold as their own
        // fallback.
        return when (releases.mode) {
            // The inner when has a fixed subject: RecentlyAdded mode is pinned to
            // RecentlyAddedShelf, and the cast gives that subject the static type Shelf so every
            // shelf member can be listed as a branch. Tracing it, the RecentlyAddedShelf branch is
            // the one that matches, so this mode returns "recently added".
            ReleasesPagingFragment.ListMode.RecentlyAdded -> when (
                HomeSections.Shelf.RecentlyAddedShelf as HomeSections.Shelf
            ) {
               // With a fixed subject only the branch naming that shelf can match. The other
               // entries, and the "unknown" fallback, would only come into play if the pinned
               // shelf were changed to one missing from this list.
               HomeSections.Shelf.FollowedArtists -> "followed artists"
               HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
               HomeSections.Shelf.FeaturedArtists -> "featured artists"
               HomeSections.Shelf.TrendingForYou -> "trending for you"
               HomeSections.Shelf.NewFromFavorites -> "new from favorites"
               HomeSections.Shelf.ContinueListening -> "continue listening"
               // The branch this mode ends on, so a RecentlyAdded releases page reports "recently
               // added".
               HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
               HomeSections.Shelf.MostPopularShelf -> "most popular"
               // BriteNia1 and BriteNia2 report as numbered content trays rather than by their
               // member names.
               HomeSections.Shelf.BriteNia1 -> "content tray 1"
               HomeSections.Shelf.BriteNia2 -> "content tray 2"
               HomeSections.Shelf.RecommendedShows -> "recommended shows"
               // BrimeRex reports as "live audio streams", which is also what fragmentLabel
               // returns for every BrimeRexFragment.
               HomeSections.Shelf.BrimeRex -> "live audio streams"
               HomeSections.Shelf.WeeklyArchives -> "weekly archives"
               // SiriusAvailableContent reports as "available to you", the same text a show page
               // opened from AvailableToYou produces.
               HomeSections.Shelf.SiriusAvailableContent -> "available to you"
               HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
               else -> "unknown"
            }
            // NewFromFavorites mode pins the shelf of the same name, so the table yields "new from
            // favorites".
            ReleasesPagingFragment.ListMode.NewFromFavorites -> when (
                HomeSections.Shelf.NewFromFavorites as HomeSections.Shelf
            ) {
               HomeSections.Shelf.FollowedArtists -> "followed artists"
               HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
               HomeSections.Shelf.FeaturedArtists -> "featured artists"
               HomeSections.Shelf.TrendingForYou -> "trending for you"
               // The matched branch for the NewFromFavorites mode.
               HomeSections.Shelf.NewFromFavorites -> "new from favorites"
               HomeSections.Shelf.ContinueListening -> "continue listening"
               HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
               HomeSections.Shelf.MostPopularShelf -> "most popular"
               HomeSections.Shelf.BriteNia1 -> "content tray 1"
               HomeSections.Shelf.BriteNia2 -> "content tray 2"
               HomeSections.Shelf.RecommendedShows -> "recommended shows"
               HomeSections.Shelf.BrimeRex -> "live audio streams"
               HomeSections.Shelf.WeeklyArchives -> "weekly archives"
               HomeSections.Shelf.SiriusAvailableContent -> "available to you"
               HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
               else -> "unknown"
            }
            // MostPopular mode pins MostPopularShelf; the shelf member carries a Shelf suffix
            // while the mode does not, and the result is "most popular".
            ReleasesPagingFragment.ListMode.MostPopular -> when (
                HomeSections.Shelf.MostPopularShelf as HomeSections.Shelf
            ) {
               HomeSections.Shelf.FollowedArtists -> "followed artists"
               HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
               HomeSections.Shelf.FeaturedArtists -> "featured artists"
               HomeSections.Shelf.TrendingForYou -> "trending for you"
               HomeSections.Shelf.NewFromFavorites -> "new from favorites"
               HomeSections.Shelf.ContinueListening -> "continue listening"
               HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
               // The matched branch for the MostPopular mode.
               HomeSections.Shelf.MostPopularShelf -> "most popular"
               HomeSections.Shelf.BriteNia1 -> "content tray 1"
               HomeSections.Shelf.BriteNia2 -> "content tray 2"
               HomeSections.Shelf.RecommendedShows -> "recommended shows"
               HomeSections.Shelf.BrimeRex -> "live audio streams"
               HomeSections.Shelf.WeeklyArchives -> "weekly archives"
               HomeSections.Shelf.SiriusAvailableContent -> "available to you"
               HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
               else -> "unknown"
            }
            // WeeklyArchives mode pins the shelf of the same name, so the result is "weekly
            // archives".
            ReleasesPagingFragment.ListMode.WeeklyArchives -> when(
                HomeSections.Shelf.WeeklyArchives as HomeSections.Shelf
            ) {
               HomeSections.Shelf.FollowedArtists -> "followed artists"
               HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
               HomeSections.Shelf.FeaturedArtists -> "featured artists"
               HomeSections.Shelf.TrendingForYou -> "trending for you"
               HomeSections.Shelf.NewFromFavorites -> "new from favorites"
               HomeSections.Shelf.ContinueListening -> "continue listening"
               HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
               HomeSections.Shelf.MostPopularShelf -> "most popular"
               HomeSections.Shelf.BriteNia1 -> "content tray 1"
               HomeSections.Shelf.BriteNia2 -> "content tray 2"
               HomeSections.Shelf.RecommendedShows -> "recommended shows"
               HomeSections.Shelf.BrimeRex -> "live audio streams"
               // The matched branch for the WeeklyArchives mode.
               HomeSections.Shelf.WeeklyArchives -> "weekly archives"
               HomeSections.Shelf.SiriusAvailableContent -> "available to you"
               HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
               else -> "unknown"
            }
            else -> null
        }
    }

    /**
     * Label of the home tray the user opened a show from.
     */
    private fun promoTrayLabel(wrapper: RecordDetailsFragmentWrapper): String? {
        // Ten show origins have labels. Each other origin value falls to else and gives null, so a
        // show page that was not opened from one of these trays reports no section.
        return when (wrapper.previousScreen) {
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.NewFromFavorites -> "new from favorites"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.ContinueListening -> "continue listening"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.RecentlyAdded -> "recently added"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.MostPopular -> "most popular"
            // The PromoReleases origins have no label of their own and take the generic
            // numbered-tray text instead.
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.PromoReleases1 -> "content tray 1"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.PromoReleases2 -> "content tray 2"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.TrendingForYou -> "trending for you"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.RecommendedShows -> "recommended shows"
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.WeeklyArchives -> "weekly archives"
            // AvailableToYou shares its label with the SiriusAvailableContent shelf, so both
            // routes into that content report the same section.
            AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.AvailableToYou -> "available to you"
            else -> null
        }
    }

    /**
     * Chooses a label from the fragment's concrete type and then one field of it. Fragments of any
     * other type return null, as do handled types whose field holds a value with no listed label.
     * Example: a ReleasesPagingFragment in MostPopular mode returns "most popular"; an
     * ArtistPageFragment opened from TrendingForYou returns "trending for you"; a plain Fragment
     * returns null.
     */
    fun fragmentLabel(fragment: Fragment): String? {
        // The is-checks run in order and the first that succeeds picks the mapping. Each
        // smart-casts fragment, which is what lets its branch read that type's own field without a
        // cast.
        return when (fragment) {
            is ReleasesPagingFragment -> when (fragment.mode) {
                // The same mode-to-shelf pinning as pageCategoryLabel. Each mode returns the text
                // that helper returns, so a change to one table needs the same change in the
                // other.
                ReleasesPagingFragment.ListMode.RecentlyAdded -> when (
                    HomeSections.Shelf.RecentlyAddedShelf as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    // The matched branch when the mode is RecentlyAdded.
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                // NewFromFavorites mode is pinned to the NewFromFavorites shelf and returns "new
                // from favorites".
                ReleasesPagingFragment.ListMode.NewFromFavorites -> when (
                    HomeSections.Shelf.NewFromFavorites as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                // MostPopular mode is pinned to MostPopularShelf and returns "most popular".
                ReleasesPagingFragment.ListMode.MostPopular -> when (
                    HomeSections.Shelf.MostPopularShelf as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                // WeeklyArchives mode is pinned to the WeeklyArchives shelf and returns "weekly
                // archives"; any mode not listed reaches the else below and returns null.
                ReleasesPagingFragment.ListMode.WeeklyArchives -> when(
                    HomeSections.Shelf.WeeklyArchives as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                else -> null
            }
            is EvdaZoFragment -> when (fragment.mode) {
                // Only TeldaViaDestination gets a label. It pins SiriusAvailableContent, so the
                // result is "available to you", while any other navigation mode falls to null.
                NavDestination.TeldaViaDestination -> when (
                    HomeSections.Shelf.SiriusAvailableContent as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    // The matched branch for TeldaViaDestination.
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                else -> null
            }
            is BrimeRexFragment -> when (
                HomeSections.Shelf.BrimeRex as HomeSections.Shelf
            ) {
                // No field of BrimeRexFragment is read: every instance pins the BrimeRex shelf and
                // returns "live audio streams", with no null case.
                HomeSections.Shelf.FollowedArtists -> "followed artists"
                HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                HomeSections.Shelf.FeaturedArtists -> "featured artists"
                HomeSections.Shelf.TrendingForYou -> "trending for you"
                HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                HomeSections.Shelf.ContinueListening -> "continue listening"
                HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                HomeSections.Shelf.MostPopularShelf -> "most popular"
                HomeSections.Shelf.BriteNia1 -> "content tray 1"
                HomeSections.Shelf.BriteNia2 -> "content tray 2"
                HomeSections.Shelf.RecommendedShows -> "recommended shows"
                // The matched branch for every BrimeRexFragment.
                HomeSections.Shelf.BrimeRex -> "live audio streams"
                HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                else -> "unknown"
            }
            is RecordDetailsFragmentWrapper -> when (fragment.previousScreen) {
                // Show pages are labelled from the screen they were opened from. PromoReleases1/2
                // report as "content tray 1"/"content tray 2", the same text as the BriteNia1/2
                // shelves. Origins not listed give null.
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.PromoReleases1 -> "content tray 1"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.PromoReleases2 -> "content tray 2"

                // These origins return the same text promoTrayLabel gives for them, so both paths
                // report one label per origin.
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.TrendingForYou -> "trending for you"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.NewFromFavorites -> "new from favorites"

                // The blank lines only group entries; the order of the branches makes no
                // difference because each origin value is listed once.
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.MostPopular -> "most popular"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.RecentlyAdded -> "recently added"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.ContinueListening -> "continue listening"

                // The last three labelled origins; AvailableToYou again shares its text with the
                // SiriusAvailableContent shelf.
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.RecommendedShows -> "recommended shows"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.WeeklyArchives -> "weekly archives"
                AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom.AvailableToYou -> "available to you"
                else -> null
            }
            is ArtistPageFragment -> when (fragment.previousScreenArg) {
                // The same four artist origins as sectionTypeLabel, with the same text;
                // previousScreenArg values outside them give null.
                AnalyticsEvents2.ArtistPageEvent.PreviousScreen.FeaturedArtists -> "featured artists"
                AnalyticsEvents2.ArtistPageEvent.PreviousScreen.ArtistsYouMightLike -> "artists you might like"

                // TrendingForYou here and in the shelf table both give "trending for you", so
                // artist pages and shelves from that section match.
                AnalyticsEvents2.ArtistPageEvent.PreviousScreen.TrendingForYou -> "trending for you"
                AnalyticsEvents2.ArtistPageEvent.PreviousScreen.FollowedArtists -> "followed artists"
                else -> null
            }
            // Only livestreams opened from the calendar module get a label
            is LivestreamDetailsFragment -> when (fragment.preloadData.origin) {
                // The CalendarModule origin pins CalendarUpcomingLivestreams, so the result is
                // "upcoming livestreams calendar". The origin is read through preloadData, so that
                // property must be available when this is called.
                ViewLocation.CalendarModule -> when (
                    HomeSections.Shelf.CalendarUpcomingLivestreams as HomeSections.Shelf
                ) {
                    HomeSections.Shelf.FollowedArtists -> "followed artists"
                    HomeSections.Shelf.ArtistsYouMightLike -> "artists you might like"
                    HomeSections.Shelf.FeaturedArtists -> "featured artists"
                    HomeSections.Shelf.TrendingForYou -> "trending for you"
                    HomeSections.Shelf.NewFromFavorites -> "new from favorites"
                    HomeSections.Shelf.ContinueListening -> "continue listening"
                    HomeSections.Shelf.RecentlyAddedShelf -> "recently added"
                    HomeSections.Shelf.MostPopularShelf -> "most popular"
                    HomeSections.Shelf.BriteNia1 -> "content tray 1"
                    HomeSections.Shelf.BriteNia2 -> "content tray 2"
                    HomeSections.Shelf.RecommendedShows -> "recommended shows"
                    HomeSections.Shelf.BrimeRex -> "live audio streams"
                    HomeSections.Shelf.WeeklyArchives -> "weekly archives"
                    HomeSections.Shelf.SiriusAvailableContent -> "available to you"
                    // The matched branch for the calendar case.
                    HomeSections.Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"
                    else -> "unknown"
                }
                else -> null
            }
            else -> null
        }
    }
}
