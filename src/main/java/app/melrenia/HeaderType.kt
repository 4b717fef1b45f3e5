package app.melrenia

import app.ui.CarouselTrack

/**
 * Carried by MelreNiaHeaderData to say which section the header introduces.
 */
enum class HeaderType : CarouselTrack {
    Upcoming,
    RecentLivestreams
}
