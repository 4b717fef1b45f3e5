/*
 * Gson maps a JSON reply into this pair of a file URL and an integer response code.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class VideoUrlResponse(
    @SerializedName("fileURL")
    var fileURL: String,
    @SerializedName("responseCode")
    @JvmField
    var responseCode: Int
)
