package livestream2

import catalog.ReleaseItem
import catalog.VenueData
import fo.c_2

/**
 * Only notes is nullable; the other fields are declared non-null.
 */
data class FreeVideoResponse(
    @c_2("showUrl") val showUrl: String,
    @c_2("coverImage") val coverImage: String,
    @c_2("notes") val notes: String?,
    @c_2("venue") val venue: VenueData,
    @c_2("artist") val artist: ReleaseItem.Details
)
