/*
 * Gson-mapped follow status with a required isFavorite flag and a nullable favoritedAt string.
 */
package follow

import com.google.gson.annotations.SerializedName

data class FollowedStatusResponse(
    @SerializedName("isFavorite")
    val isFavorite: Boolean,
    @SerializedName("favoritedAt")
    val favoritedAt: String?,
)
