package app.release.request

import com.google.gson.annotations.SerializedName

/**
 * JSON request body naming a played release under the field id.
 */
data class ReleasePlayedRequest(@SerializedName("id") val releaseId: String)
