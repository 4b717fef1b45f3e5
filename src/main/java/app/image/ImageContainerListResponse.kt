package app.image

import com.google.gson.annotations.SerializedName

/**
 * Container of artist images
 *
 * @property artistId the id of the artist
 * @property images the images available for the artist
 */
data class ImageContainerListResponse(
    @SerializedName("id")
    val artistId: String,
    @SerializedName("images")
    val images: List<ImageContainerResponse>
)
