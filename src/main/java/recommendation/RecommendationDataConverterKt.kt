/*
 * Converts catalog artists, artist responses, release items and trending entries into
 * RecommendationItem values for the recommendations list. The release conversions prefer a show's
 * venue and date and fall back to the album title and timestamp. The artist conversion builds an
 * avatar URL scaled to the screen density. The trending converter picks a conversion by entry type
 * and returns null for any other type.
 */
package recommendation

import android.content.res.Resources
import model.Artist
import response.ArtistResponse as ArtistItem
import image.ImageUrlBuilder as ImageUrls
import releases.ReleaseItem
import app.display.DisplayDensity
import app.recommendation.TrendingResponse
import app.release.sony360OfCatalog
import app.release.sony360OfShow
import app.util5.DateFormatter
import app.util5.DurationFormatter
import policy.HomeSections.Section
import policy.HomeSections.Shelf

/**
 * With includeTitle false, the title is null rather than empty. With includeSony360 false, quality
 * is null and hasVideo is false whatever the artist data says. A missing or null hasVideo also
 * counts as false.
 */
internal fun Artist.toReleaseItem(
    canBePlayed: Boolean,
    isLocked: Boolean,
    section: Section,
    includeTitle: Boolean = true,
    includeSony360: Boolean = true
): RecommendationItem = RecommendationItem.Release(
    releaseId = id,
    title = if (includeTitle) artist?.name.orEmpty() else null,
    subtitle1 = show?.venue?.name ?: album?.title,
    subtitle2 = show?.venue?.let {
        // subtitle2 exists only for shows, so album-only artists get a null second subtitle.
        DurationFormatter.formatLocation(
            it.city,
            it.state
        )
    },
    date = show?.date?.let { DateFormatter.formatDate(it) }
        ?: album?.date?.let { DateFormatter.formatTimestamp(it) },
    coverUrl = "https://cdn.example${image?.path}",
    quality = if (includeSony360) sony360OfCatalog else null,
    hasVideo = if (includeSony360) hasVideo == true else false,
    canBePlayed = canBePlayed,
    isLocked = isLocked,
    section = section
)


internal fun ArtistItem.toRecommendation(
    resources: Resources,
    section: Shelf,
): RecommendationItem {
    // When there is no avatar the URL is an empty string, and the density bucket is never read.
    val imageUrl = avatarImage?.let { item ->
        val density = DisplayDensity.getDensityBucket(resources)
        ImageUrls.build(item.url, ImageUrls.ImageScale.MEDIUM, density)
    }.orEmpty()

    // releasesCount sums both counts, so 3 albums and 5 shows give 8. Follow state always starts
    // false here and must be set later by whoever knows it.
    return RecommendationItem.Artist(
        artistId = id,
        artistName = name,
        imageUrl = imageUrl,
        releasesCount = albumCount + showCount,
        isFollowed = false,
        section = section
    )
}


/**
 * Unlike Artist.toReleaseItem, quality is always sony360OfShow, and the title is never dropped.
 * subtitle2 joins city and state directly, e.g. city Denver and state CO give "Denver, CO".
 */
internal fun ReleaseItem.toRecommendation(
    canBePlayed: Boolean,
    isLocked: Boolean,
    section: Shelf
): RecommendationItem = RecommendationItem.Release(
    releaseId = id,
    title = title,
    subtitle1 = venue?.name ?: albumTitle,
    subtitle2 = venue?.let { "${it.city}, ${it.state}" },
    date = date?.let { DateFormatter.formatDate(it) }
        ?: publishedAt?.let { DateFormatter.formatTimestamp(it) },
    coverUrl = artwork?.url,
    quality = sony360OfShow,
    hasVideo = hasVideo,
    canBePlayed = canBePlayed,
    isLocked = isLocked,
    section = section
)

internal fun TrendingResponse.toRecommendation(
    resources: Resources,
    section: Shelf,
    canBePlayed: Boolean,
    isLocked: Boolean
): RecommendationItem? {
    return when (this.type) {
        // The cast assumes parseData returns the model matching the type; a mismatched payload
        // throws ClassCastException. canBePlayed and isLocked are unused for artists.
        TrendingResponse.Type.Artist -> (this.parseData() as ArtistItem).toRecommendation(resources, section)

        TrendingResponse.Type.Release -> {
            val releaseItem = this.parseData() as ReleaseItem
            releaseItem.toRecommendation(canBePlayed, isLocked, section)
        }

        else -> null
    }
}
