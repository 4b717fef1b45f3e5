/*
 * Gson model for one recommended item, mapping each JSON key onto a property of the same meaning;
 * only containerID is declared non-nullable.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class RecommendationResponse(
        @SerializedName("containerID")
        val containerID: String,
        @SerializedName("containerType")
        val containerType: Int?,
        @SerializedName("picURL")
        val picURL: String?,
        @SerializedName("venue")
        val venue: String?,
        @SerializedName("venueCity")
        val venueCity: String?,
        @SerializedName("venueState")
        val venueState: String?,
        @SerializedName("performanceDateShort")
        val performanceDateShort: String?,
        @SerializedName("titleName")
        val titleName: String?,
        @SerializedName("pageURL")
        val pageURL: String?,
        @SerializedName("artistName")
        val artistName: String?
)
