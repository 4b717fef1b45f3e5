/*
 * Gson model carrying just one URL string for a shared release.
 */
package app.model.share

import com.google.gson.annotations.SerializedName

data class ShareReleaseResponse(
    @SerializedName("url")
    val url: String
)
