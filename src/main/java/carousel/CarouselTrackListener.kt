package carousel

import tracks.CarouselTrack

/**
 * Told when the "view all" action of a section header is clicked; the track says which section.
 */
interface CarouselTrackListener {
    fun onHeaderClicked(item: CarouselTrack)
}
