/*
 * Turns a purchased stash item into the shapes other code consumes: a MediaContainer for the
 * player, DefaultContainerData for download lists, and CoverContainerData for playback covers. The
 * object holds no state, and each method draws the same release fields from item.product.release.
 * Only the playback path needs a ContainerLong, since the purchased track must first be found
 * among that container's tracks before a Track can be built.
 */
package app.hilt.viewmodel

import app.artist.container.DefaultContainerData
import app.catalog.Track
import net.bravatec.livephish.backend.apimodel.data.ApiTrack
import app.config5.ServerConfigProvider
import app.ui.covers.CoverContainerData
import app.util5.DateFormatter
import app.util5.SupportStatus
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItem
import releases.ReleaseItem
import stash.response.StashItem
import ui.carousel.NonBlankJoiner

object PurchasedDataConverter {

  /**
   * Copies the release's artist, artwork, venue and dates onto a Track along with the container's
   * id, title, creation date and subscription flag. The access level is always Purchased, and the
   * boolean before it is true only when the product format equals "sony360RealityAudio".
   */
  private fun buildPurchasedContainer(
    item: StashItem,
    track: ApiTrack,
    cl: ContainerLong
  ): Track {
    val release = item.product.release
    return track.toTrack(
      cl.containerID,
      release.artist.name,
      release.artist.id,
      release.artwork?.url,
      release.venue?.name,
      release.venue?.city,
      release.venue?.state,
      null,
      null,
      cl.getContainerTitle(),
      release.albumTitle,
      DateFormatter.parse(cl.dateCreated),
      DateFormatter.parse(release.performanceDate),
      cl.isInSubscriptionProgram,
      item.product.format == "sony360RealityAudio",
      QueueItem.AccessLevel.Purchased
    )
  }

  // Construct a Track then convert to MediaContainer.
  fun toMediaContainer(
    item: StashItem?,
    cl: ContainerLong?
  ): MediaContainer? {
    // Returns null if the item is null, the container is null, or no track in the container has
    // the product's trackId. Otherwise the first matching track is used.
    return (item ?: return null).let {
      if (cl == null) return null
      val trackObject = cl.tracks.find { track -> track.trackId == it.product.trackId } ?: return null
      buildPurchasedContainer(it, trackObject, cl).toMediaContainer()
    }
  }

  fun createDownloadItem(
    config: ServerConfigProvider,
    item: StashItem
  ): DefaultContainerData {
    val release = item.product.release
    val containerId = release.containerId()
    // Shows are titled by their venue, albums by their own title.
    val title         = when (release.type) {
      ReleaseItem.Type.Album -> release.title
      else -> release.venue?.name
    }
    // Only non-album releases get a subtitle, built from the venue's city and state with blank
    // parts left out.
    val subtitle      = when (release.type) {
      ReleaseItem.Type.Album -> null
      else -> NonBlankJoiner.joinNonBlank(
        listOf(
          release.venue?.city,
          release.venue?.state
        )
      )
    }
    // Albums show their release date, and every other release type shows its performance date.
    val date          = when (release.type) {
      ReleaseItem.Type.Album -> DateFormatter.formatReleaseDate(release.releaseDate)
      else -> DateFormatter.formatPerformanceDate(release.performanceDate)
    }

    // Every download entry is playable, unlocked and unselected, and none is a header.
    return DefaultContainerData(
      containerId = containerId,
      imageUrl = release.artwork?.url,
      title = title,
      subtitle = subtitle,
      dateLabel = date,
      date = release.date,
      isHeader = false,
      isPlayable = true,
      isSelected = false,
      artistName = release.artist.name,
      containerRef = release,
      containerInfo = config,
      isLocked = false
    )
  }

  // Builds the cover container data for a purchased item.

  fun createPlaybackItem(
    config: ServerConfigProvider,
    item: StashItem
  ): CoverContainerData {
    val release = item.product.release
    val containerId = release.containerId()
    // The song title is preferred, and the product title is used when the song title is null.
    val artist        = item.product.songTitle ?: item.product.title
    // For an album the parts are artist name, album title and release date. Other releases give
    // artist name and performance date. An empty string is used if the join returns null.
    val title         = NonBlankJoiner.joinNonBlank(
      listOf(
        release.artist.name,
        when (release.type) {
          ReleaseItem.Type.Album -> release.title
          else -> DateFormatter.formatPerformanceDate(release.performanceDate)
        },
        when (release.type) {
          ReleaseItem.Type.Album -> DateFormatter.formatReleaseDate(release.releaseDate)
          else -> null
        }
      )
    ) ?: ""

    return CoverContainerData(
      containerId       = containerId,
      avatarUrl         = release.artwork?.url.orEmpty(),
      title             = artist,
      subtitle          = title,
      showCameraIcon    = false,
      canPlay           = true,
      stashItem         = item,
      config            = config,
      artistId          = release.artist.id,
      artistName        = release.artist.name,
    )
  }

}
