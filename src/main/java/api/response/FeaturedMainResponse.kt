/*
 * Expects Response to hold the container array directly, with no wrapper.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class FeaturedMainResponse(
    @SerializedName("Response")
    var containers: ArrayList<LegacyContainerResponse>
)
