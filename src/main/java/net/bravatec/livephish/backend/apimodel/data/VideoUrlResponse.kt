package net.bravatec.livephish.backend.apimodel.data

import do_.c_2
import lv.f_2

/**
 * Reply carrying a video file URL and a response code; both fields are non-null.
 */
data class VideoUrlResponse(
    @c_2("fileURL")
    var fileURL: String,
    @c_2("responseCode")
    @f_2
    var responseCode: Int
)
