package app.image

import com.google.gson.annotations.SerializedName

/**
 * Image information
 *
 * @property type the type of the image asset
 * @property variant the variant of the image
 * @property scale the scale of the image
 * @property url the url of the image
 */
data class ImageContainerResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("variant")
    val variant: String,
    @SerializedName("scale")
    val scale: String,
    @SerializedName("url")
    val url: String
)
