/*
 * Gson-mapped payload for a free video: show and cover-image URLs, optional notes, and venue and
 * artist details.
 */
package livestream2

import releases.ReleaseItem
import com.google.gson.annotations.SerializedName

data class FreeVideoResponse(
    @SerializedName("showUrl") val showUrl: String,
    @SerializedName("coverImage") val coverImage: String,
    @SerializedName("notes") val notes: String?,
    @SerializedName("venue") val venue: ReleaseItem.Venue,
    @SerializedName("artist") val artist: ReleaseItem.Details
)
