package evdazo

import app.artist3.ArtistItem
import app.catalog2.ArtistItem as CatalogArtist

/** Builds artist-browser rows from legacy catalog artists. */
object ArtistDataMapper {

    /** The artist's own image is used when no [imageUrl] was found for it. */
    fun mapShow(artist: CatalogArtist, imageUrl: String?, isFollowed: Boolean = false): ArtistItem =
        ArtistItem(
            id = artist.artistId,
            name = artist.artistName,
            coverUrl = imageUrl ?: artist.artistImage,
            subtitle = "",
            isFollowed = isFollowed,
        )
}
