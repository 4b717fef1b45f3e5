package image

import query.ArtistQuery

/**
 * Gives the URL an image is loaded from, for the size and screen density a list asks for. The
 * catalogue serves each image at one address, so the address itself is the URL; a blank one has
 * no image.
 */
object ImageUrlBuilder {

    enum class ImageScale {
        SMALL, MEDIUM, LARGE
    }

    fun build(url: String?, scale: ImageScale, density: ArtistQuery): String? =
        url?.takeIf { it.isNotBlank() }
}
