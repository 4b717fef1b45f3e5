package app.welvavex

import uq.a_2
import uq.b_2

@b_2
interface ArtistViewModelCreator {
    /**
     * These keys match the factory's artist_id and artist_name parameters.
     */
    fun create(@a_2("artist_id") artistId: String, @a_2("artist_name") artistName: String? = null): ArtistViewModelFactory
}
