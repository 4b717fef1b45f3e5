/*
 * Gson model holding an artist's show years as a list of strings.
 */
package app.model.artist

import com.google.gson.annotations.SerializedName

data class ArtistYearsResponse(
    @SerializedName("showYears")
    val showYears: List<String>
)
