package app.model.artist

import fo.SerializedName

/**
 * Years stay as strings, exactly as listed under the showYears key.
 */
data class ArtistYearsResponse(
    @SerializedName("showYears")
    val showYears: List<String>
)
