/*
 * Lists the fixed set of browse categories, each of which serves as a CarouselTrack.
 */
package app.browse2

import tracks.CarouselTrack

/** Categories of the browse screen. */
enum class BrowseCategory : CarouselTrack {
    ExclusiveLivestreams,
    RecentExclusives,
    UpcomingLivestreams,
    RecentlyAddedVOD,
    EvdaZo,
    Sony360Videos,
    RecentLivestreams,
}
