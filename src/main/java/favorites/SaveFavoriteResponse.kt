/*
 * Gson-mapped reply holding one string, read from the JSON key "releaseId".
 */
package favorites

import com.google.gson.annotations.SerializedName

data class SaveFavoriteResponse(
    @SerializedName("releaseId") val releaseId: String
)
