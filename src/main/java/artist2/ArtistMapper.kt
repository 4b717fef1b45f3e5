package artist2

import android.content.res.Resources
import catalog.CollectionSummary
import catalog.CollectionText
import app.display.DisplayDensity
import net.bravatec.multiband.R
import policy.HomeSections.Section

fun map(summary: CollectionSummary, resources: Resources, style: CollectionText.Style, section: Section): ArtistItem {
    val id = summary.id
    val name = summary.name
    val image = summary.image
    // A summary with no image, or an image with no URL, maps to an empty imageUrl rather than
    // null.
    val imageUrl = image?.imageUrl?.let { CollectionText.Formatter.format(it, style, DisplayDensity.getDensity(resources)) } ?: ""
    // Shows and albums are counted together. For example, 3 shows and 2 albums give 5, which picks
    // the plural form and is also the number shown.
    val count = summary.showCount + summary.albumCount
    val string = resources.getQuantityString(R.plurals.formatted_shows_albums_count, count, count)

    return ArtistItem.Artist(
        id,
        imageUrl,
        name,
        string,
        section
    )
}
