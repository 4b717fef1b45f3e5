/*
 * Parcelable description of one format read from JSON, with helpers that classify it and turn its
 * raw date strings into Dates. Every date string goes through app.util5.DateFormatter.parseDate.
 * isLiveNow compares the live-event dates with util.ServerClock.getServerTimeMillis().
 */
package app.api.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class ProductFormat (
        @SerializedName("pfType")
        @JvmField
        val formatType: Int,

        @SerializedName("formatStr")
        @JvmField
        val formatName: String?,

        @SerializedName("skuID")
        @JvmField
        val skuId: String?,

        @SerializedName("liveEvent")
        @JvmField
        val liveEvent: LiveEvent?,

        @SerializedName("salewindow")
        val saleWindow: EventSaleWindow?,

        @SerializedName("isSubStreamOnly")
        @JvmField
        val subStreamOnly: Int,

        @SerializedName("isAudioEventOnly")
        @JvmField
        val audioEventOnly: Int,

        @SerializedName("isFreeAudioLivestream")
        @JvmField
        val freeAudioLivestream: Int

) : Parcelable {

    /**
     * Returns null when liveEvent is absent; otherwise it returns whatever parseDate gives for the
     * end string.
     */
    fun getLiveEventEndDate(): java.util.Date? {
        return liveEvent?.let { app.util5.DateFormatter.parseDate(it.eventEndDateStr) }
    }

    fun getLiveEventStartDate(): java.util.Date? {
        return liveEvent?.let { app.util5.DateFormatter.parseDate(it.eventStartDateStr) }
    }

    // Live when the server time lies strictly between the event's start and end
    fun isLiveNow(): Boolean = run {
        val currentServerDate = java.util.Date(util.ServerClock.getServerTimeMillis())
        val liveEventStartDate = getLiveEventStartDate()
        val liveEventEndDate = getLiveEventEndDate()

        // A missing event or either unparsed date means not live. Both bounds are exclusive, so a
        // time equal to the start or end millisecond counts as not live.
        liveEvent != null && liveEventStartDate != null && liveEventEndDate != null
                && currentServerDate.time > liveEventStartDate.time
                && currentServerDate.time < liveEventEndDate.time
    }

    /**
     * Case-insensitive substring check, so a name such as "Full HD" matches. A null name gives
     * false.
     */
    fun isHd(): Boolean = formatName?.lowercase(java.util.Locale.getDefault())?.contains("hd")  ?: false

    fun isType15(): Boolean = formatType == 15

    fun isType6(): Boolean = formatType == 6

    fun isType4Or8(): Boolean = formatType == 4
            || formatType == 8

    /**
     * Like the live-event getters, this returns null when saleWindow is absent.
     */
    fun getSaleEndDate(): java.util.Date? = saleWindow?.let { app.util5.DateFormatter.parseDate(it.saleEndDateStr) }
}
