/*
 * Maps a shelf to a lowercase English label; shelves not listed, such as Favorites, get "unknown".
 * The labels match the analytics names used in DefaultHomeNavigator.onSectionOpened.
 */
package app.home

import policy.HomeSections.Shelf

fun getSectionTitle(section: Shelf): String {
    return when (section) {
        Shelf.FollowedArtists -> "followed artists"

        Shelf.ArtistsYouMightLike -> "artists you might like"

        Shelf.FeaturedArtists -> "featured artists"

        Shelf.TrendingForYou -> "trending for you"

        Shelf.NewFromFavorites -> "new from favorites"

        Shelf.ContinueListening -> "continue listening"

        Shelf.RecentlyAddedShelf -> "recently added"

        Shelf.MostPopularShelf -> "most popular"

        Shelf.BriteNia1 -> "content tray 1"

        Shelf.BriteNia2 -> "content tray 2"

        Shelf.RecommendedShows -> "recommended shows"

        Shelf.BrimeRex -> "live audio streams"

        Shelf.WeeklyArchives -> "weekly archives"

        Shelf.SiriusAvailableContent -> "available to you"

        Shelf.CalendarUpcomingLivestreams -> "upcoming livestreams calendar"

        else -> "unknown"
    }
}
