package api.response

import fo.c_2

/**
 * Only artistNameNoThe, pageURL and artistImage may be null; the ID, name and both counts are
 * non-null.
 */
data class ArtistCatalogResponse(
        @c_2(value = "artistID")
        val artistID: String,

        @c_2(value = "artistName")
        val artistName: String,

        @c_2(value = "artistNameNoThe")
        val artistNameNoThe: String?,

        @c_2(value = "pageURL")
        val pageURL: String?,

        @c_2(value = "numShows")
        val numShows: Int,

        @c_2(value = "numAlbums")
        val numAlbums: Int,

        @c_2(value = "artistImage")
        val artistImage: String?
)
