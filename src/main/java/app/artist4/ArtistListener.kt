/*
 * Listener for artist selection and artist-to-track changes; both hooks default to doing nothing.
 */
package app.artist4

import app.artist3.ArtistItem
import tracks.CarouselTrack

interface ArtistListener {

    fun onSelected(artist: ArtistItem) {
        // do nothing
    }

    fun onChanged(
        from: ArtistItem,
        to: CarouselTrack
    ) {
    }
}
