/*
 * Gson model carrying only a release's id.
 */
package response

import com.google.gson.annotations.SerializedName

data class ReleaseIdResponse(
    @SerializedName("id") val id: String
)
