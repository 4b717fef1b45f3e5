/*
 * Gson model for a catalog reply that carries a method name, an availability code as a number and
 * as a string, and a list of ArtistItem.
 */
package app.api.catalog

import app.catalog2.ArtistItem
import com.google.gson.annotations.SerializedName

data class ArtistSvodResponse(
    @SerializedName("methodName") var methodName: String,
    @SerializedName(value = "responseAvailabilityCode") var responseAvailabilityCode: Int = 0,
    @SerializedName(value = "responseAvailabilityCodeStr") var responseAvailabilityCodeStr: String,
    @SerializedName("Response") var response: List<ArtistItem>
)
