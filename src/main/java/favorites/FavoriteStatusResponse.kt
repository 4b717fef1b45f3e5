/*
 * Gson-mapped reply giving a favorite flag and an addedAt string, which is null when the JSON
 * omits it.
 */
package favorites

import com.google.gson.annotations.SerializedName

data class FavoriteStatusResponse(
    @SerializedName("isFavorite") val isFavorite: Boolean,
    @SerializedName("addedAt") val addedAt: String?
)
