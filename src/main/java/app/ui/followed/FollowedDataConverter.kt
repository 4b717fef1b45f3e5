/*
 * Maps followed-collection summaries and catalog artists onto the same list model, building a
 * pluralised shows-and-albums subtitle from the summed counts. Summaries always come out
 * unfollowed, while catalog artists are marked followed when their id appears among the given
 * follows.
 */
package app.ui.followed

import android.content.res.Resources
import app.artist3.ArtistItem
import app.display.DisplayDensity
import response.ArtistResponse as CollectionSummary
import image.ImageUrlBuilder as ItemFormatter
import net.bravatec.multiband.R

/**
 * Converter object
 */
object FollowedDataConverter {

    /**
     * Converts a followed CollectionSummary to ArtistItem (model)
     */
    fun toFollowedShow(summary: CollectionSummary, resources: Resources, imageSize: ItemFormatter.ImageScale): ArtistItem {
        val id = summary.id
        val name = summary.name
        // Stays null when the summary has no avatar; otherwise the URL is sized for the requested
        // scale and the screen density.
        val coverUrl = summary.avatarImage?.let {
            ItemFormatter.build(it.url, imageSize, DisplayDensity.getDensityBucket(resources))
        }
        val itemsCount = summary.showCount + summary.albumCount
        // The summed count both picks the plural form and fills the format argument, so 2 shows
        // plus 1 album gives the form for 3.
        val subtitle = resources.getQuantityString(
                R.plurals.formatted_shows_albums_count, itemsCount, itemsCount
        )
        return ArtistItem(
                id = id,
                name = name,
                coverUrl = coverUrl,
                subtitle = subtitle,
                isFollowed = false
        )
    }

    /**
     * Converts an artist to ArtistItem (model), marking whether it is among the follows
     */
    fun toFollowedArtist(
        item: app.catalog2.ArtistItem,
        coverUrl: String,
        resources: Resources,
        follows: List<CollectionSummary>
    ): ArtistItem {
        val itemsCount = item.showCount + item.albumCount
        val subtitle = resources.getQuantityString(
                R.plurals.formatted_shows_albums_count, itemsCount, itemsCount
        )
        // Linear match on id; an empty follows list leaves the artist unfollowed.
        val isFollowing = follows.any { it.id == item.artistId }
        return ArtistItem(
                id = item.artistId,
                name = item.artistName,
                coverUrl = coverUrl,
                subtitle = subtitle,
                isFollowed = isFollowing
        )
    }
}
