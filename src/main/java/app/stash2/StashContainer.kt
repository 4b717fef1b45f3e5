/*
 * Gson fills each property from the JSON key named in its SerializedName, so the Kotlin names,
 * such as hd and available, may differ from the wire names. The type arrives as a numeric string
 * and is matched against the SerializedName of each enum constant.
 */
package app.stash2

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One entry of the user's legacy stash of passes: a bought show, album or webcast. status 2 marks
 * an entry that is no longer available.
 */
data class StashContainer(
    @SerializedName("id") val id: String,
    @SerializedName("type") val type: Type,
    @SerializedName("title") val title: String,
    @SerializedName("artistName") val artistName: String?,
    @SerializedName("time") val time: Date?,
    @SerializedName("startDate") val startDate: Date?,
    @SerializedName("endDate") val endDate: Date?,
    @SerializedName("venueName") val venueName: String?,
    @SerializedName("venueCity") val venueCity: String?,
    @SerializedName("venueState") val venueState: String?,
    @SerializedName("isHD") val hd: Boolean,
    @SerializedName("url") val url: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("isAvailable") val available: Boolean,
    @SerializedName("trackLabel") val trackLabel: String,
    @SerializedName("isWebcast") val isWebcast: Boolean,
    @SerializedName("isPremium") val isPremium: Boolean,
    @SerializedName("status") val status: Int,
) {
    /**
     * Gson picks the constant by its SerializedName text, not by id. The id field holds the same
     * number as an Int.
     */
    enum class Type(val id: Int) {
        @SerializedName("1") Show(1),
        @SerializedName("2") Album(2),
        @SerializedName("3") Webcast(3),
    }
}
