/*
 * Gson model holding a single image URL.
 */
package response

import com.google.gson.annotations.SerializedName

data class ImageResponse(
    @SerializedName("url") val url: String,
)
