/*
 * Gson maps a chapters reply onto this class, and a missing "Response" array leaves response null,
 * as it does the other nullable fields.
 */
package net.bravatec.livephish.backend.apimodel.containers

import com.google.gson.annotations.SerializedName

data class VideoChaptersResponse(
    @SerializedName("methodName") val methodName: String?,
    @SerializedName("responseAvailabilityCode") val responseAvailabilityCode: Int,
    @SerializedName("responseAvailabilityCodeStr") val responseAvailabilityCodeStr: String?,
    @SerializedName("Response") val response: List<Container.VideoChapter>?
)
