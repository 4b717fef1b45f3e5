/*
 * Gives the JSON shape of the parent id that YearLoader parses.
 */
package app.automotive.search

import com.google.gson.annotations.SerializedName

data class YearRequest(
    @SerializedName("artistId")
    val artistId: String,
    @SerializedName("year")
    val year: String,
)
