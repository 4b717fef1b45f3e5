/*
 * Parcelable holder for a sale window's start and end as raw date strings. Either string may be
 * null.
 */
package app.api.catalog

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventSaleWindow (

    @SerializedName("saleStartDateStr")
    val saleStartDateStr: String?,

    @SerializedName("saleEndDateStr")
    val saleEndDateStr: String?

) : Parcelable
