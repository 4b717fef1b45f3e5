/*
 * Parcelable pair of raw start and end strings for a live event. ProductFormat parses them into
 * dates.
 */
package app.api.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveEvent (

    @SerializedName("eventStartDateStr")
    @JvmField
    val eventStartDateStr: String?,

    @SerializedName("eventEndDateStr")
    @JvmField
    val eventEndDateStr: String?

) : Parcelable
