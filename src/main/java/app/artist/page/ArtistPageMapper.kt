/*
 * Turns one ReleaseItem into the DefaultContainerData a page container displays, with liked,
 * stored and spatial-audio flags taken from the ShowContentPolicy. The release type picks the text
 * and date fields, and a null type is handled the same way as a show.
 */
package app.artist.page

import app.artist.container.DefaultContainerData
import app.di.factory.ShowContentPolicy
import app.util5.DateFormatter
import releases.ReleaseItem
import ui.carousel.NonBlankJoiner

object ArtistPageMapper {

    fun toPageModel(releaseItem: ReleaseItem, policy: ShowContentPolicy): DefaultContainerData {
        val id = releaseItem.id
        val imageUrl = releaseItem.artwork?.url
        val title = releaseItem.artist.name

        // Shows take the venue name as subtitle and albums take their album title; either value
        // may be null.
        val subtitle = when (releaseItem.type) {
            ReleaseItem.Type.Show, null -> releaseItem.venue?.name
            ReleaseItem.Type.Album -> releaseItem.albumTitle
        }

        // Only shows get a location label, built by NonBlankJoiner from venue city and state,
        // either of which may be null; albums get none.
        val dateLabel = when (releaseItem.type) {
            ReleaseItem.Type.Show, null -> {
                NonBlankJoiner.joinNonBlank(listOf(releaseItem.venue?.city, releaseItem.venue?.state))
            }
            ReleaseItem.Type.Album -> null
        }

        val date = when (releaseItem.type) {
            ReleaseItem.Type.Show, null -> DateFormatter.formatShowDate(releaseItem.performanceDate)
            ReleaseItem.Type.Album -> DateFormatter.formatAlbumDate(releaseItem.releaseDate)
        }

        // Both policy lookups below take the release id, so liked and stored state are looked up
        // per release.
        val isSpatial = policy.hasSpatialAudio(releaseItem)
        val isVideo = releaseItem.hasVideo
        val isLiked = policy.isTrackLiked(id)
        val artistName = releaseItem.artist.name
        val isDownloaded = policy.isTrackStored(id)

        return DefaultContainerData(
            containerId = id,
            imageUrl = imageUrl,
            title = title,
            subtitle = subtitle,
            dateLabel = dateLabel,
            date = date,
            isHeader = isSpatial,
            isPlayable = isVideo,
            isSelected = isLiked,
            artistName = artistName,
            isLocked = isDownloaded
        )
    }
}
