/*
 * Gson model pairing an artist's id with its avatar image response.
 */
package app.model.artist

import response.ImageResponse as CollectionItem
import com.google.gson.annotations.SerializedName

data class Artist(
    @SerializedName("id")
    val id: String,
    @SerializedName("avatarImage")
    val avatarImage: CollectionItem
)
