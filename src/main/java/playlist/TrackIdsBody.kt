/*
 * Gson body serialized as a single "trackIds" JSON string array.
 */
package playlist

import com.google.gson.annotations.SerializedName

data class TrackIdsBody(
    @SerializedName("trackIds") val trackIds: List<String>,
)
