/*
 * Expects Response to hold a single container object, not an array.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class GetContainerResponse(
        @JvmField
        @SerializedName(value = "Response")
        var container: LegacyContainerResponse
)
