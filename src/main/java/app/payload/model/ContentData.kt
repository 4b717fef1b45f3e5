/*
 * Gson model identifying content by a videoType string plus integer productId and releaseId, each
 * under its property name.
 */
package app.payload.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ContentData(
    @Expose
    @SerializedName("videoType")
    val videoType: String,
    @Expose
    @SerializedName("productId")
    val productId: Int,
    @Expose
    @SerializedName("releaseId")
    val releaseId: Int
)
