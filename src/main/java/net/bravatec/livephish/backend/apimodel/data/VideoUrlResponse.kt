package net.bravatec.livephish.backend.apimodel.data

import do_.c_2
import kotlin.jvm.JvmField

/**
 * Reply carrying a video file URL and a response code; both fields are non-null.
 */
data class VideoUrlResponse(
    @c_2("fileURL")
    var fileURL: String,
    @c_2("responseCode")
    @JvmField
    var responseCode: Int
)
