package app.melrenia

import tracks.CarouselTrack

/**
 * Carried by MelreNiaHeaderData to say which section the header introduces.
 */
enum class HeaderType : CarouselTrack {
    Upcoming,
    RecentLivestreams
}
