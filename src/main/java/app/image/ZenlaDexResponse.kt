package app.image

import com.google.gson.annotations.SerializedName

/**
 * Response container
 *
 * @property artists the artists and their images
 */
data class ZenlaDexResponse(
    @SerializedName("artists")
    val artists: List<ImageContainerListResponse>
)
