/*
 * Gson model whose "Response" array lists artist entries; each entry can build the full URL of its
 * image.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FeaturedArtistsResponse(
    @SerializedName("Response") var containers: ArrayList<Container>
) {

    data class Container(
        var artistImage: String,
        var artistID: String,
        var artistName: String,
        var artistNameNoThe: String,
        var numShows: Int = 0,
        var numAlbums: Int = 0,
        var pageURL: String

    ) {
        /**
         * Prefixes the host to the relative artistImage path; an empty path yields "" instead of a
         * bare host.
         */
        fun getImageUrl(): String {
            return if (artistImage.isEmpty()) {
                ""
            } else {
                "https://secure.livedownloads.com$artistImage"
            }
        }
    }
}
