/*
 * Turns an artist response into an Artist row. The avatar URL is sized for the image scale and the
 * device density, and the description is a pluralized count of shows plus albums.
 */
package artist2

import android.content.res.Resources
import response.ArtistResponse as CollectionSummary
import image.ImageUrlBuilder as CollectionText
import app.display.DisplayDensity
import net.bravatec.multiband.R
import policy.HomeSections.Section

object ArtistMapper {
fun map(summary: CollectionSummary, resources: Resources, style: CollectionText.ImageScale, section: Section): ArtistItem {
    val id = summary.id
    val name = summary.name
    val image = summary.avatarImage
    // A missing avatar or URL yields an empty imageUrl, not null.
    val imageUrl = image?.url?.let { CollectionText.build(it, style, DisplayDensity.getDensityBucket(resources)) } ?: ""
    val count = summary.showCount + summary.albumCount
    // The count is both the plural selector and the format argument. For example, 3 shows plus 2
    // albums gives 5 for both.
    val string = resources.getQuantityString(R.plurals.formatted_shows_albums_count, count, count)

    return ArtistItem.Artist(
        id,
        imageUrl,
        name,
        string,
        section
    )
}
}
