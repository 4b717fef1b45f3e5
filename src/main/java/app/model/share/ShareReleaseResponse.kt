package app.model.share

import fo.SerializedName

/**
 * Holds only the url field; its key is fixed by the annotation.
 */
data class ShareReleaseResponse(
    @SerializedName("url")
    val url: String
)
