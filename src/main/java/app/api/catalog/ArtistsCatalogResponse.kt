/*
 * Gson model for a catalog reply whose "Response" object wraps a list of ArtistItem under
 * "artists".
 */
package app.api.catalog

import app.catalog2.ArtistItem
import com.google.gson.annotations.SerializedName

data class ArtistsCatalogResponse(
    @SerializedName("Response") @JvmField
    var response: ResponseWrapper
) {
    data class ResponseWrapper(
        @SerializedName("artists") @JvmField
        var artists: ArrayList<ArtistItem>
    )

}
