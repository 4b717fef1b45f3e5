/*
 * Reaches catalog entries nested under Response, then artists.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * JvmField makes response a plain field without accessors.
 */
data class ArtistsCatalogResponse(
    @JvmField
    @SerializedName(value = "Response")
    var response: ResponseWrapper
) {

    data class ResponseWrapper(
        @JvmField
        @SerializedName(value = "artists")
        var artists: ArrayList<ArtistCatalogResponse>
    )
}
