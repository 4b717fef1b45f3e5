/*
 * Maps each browse category to a fixed lowercase label. The when is an expression with no else
 * branch, so a new category fails to compile until it is given a label.
 */
package app.browse

import policy.HomeSections.BrowseCategory

fun labelFor(category: BrowseCategory): String = when (category) {
    BrowseCategory.ExclusiveLivestreams -> "exclusive livestreams"
    BrowseCategory.RecentExclusive -> "recent exclusive"
    BrowseCategory.UpcomingLivestreams -> "upcoming livestreams"
    BrowseCategory.RecentLivestreams -> "recent livestreams"
    BrowseCategory.RecentlyAddedVideos -> "recently added"
    BrowseCategory.EvdaZo -> "browse by artist"
    BrowseCategory.Sony360 -> "360 reality audio"
}
