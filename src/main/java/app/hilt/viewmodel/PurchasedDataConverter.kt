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
   * Takes the titles and release fields from the stash item, and the stream and duration from the
   * matched track entry. Both are always marked purchased and not lossy.
   */
  private fun buildPurchasedContainer(
    item: StashItem,
    track: ApiTrack,
    cl: ContainerLong
  ): Track {
    val release = item.details().release()
    return Track(
      trackID            = track.trackId,
      null,
      containerID        = cl.containerID,
      trackNumber        = item.details().trackNumber(),
      trackTitle         = item.details().title(),
      artistName         = release.artist().name(),
      artistId           = release.artist().id(),
      dateCreated        = DateFormatter.parse(cl.dateCreated),
      containerDate      = DateFormatter.parse(release.performanceDate()),
      containerArtistId  = release.containerArtist()?.id(),
      null,
      containerArtistName = release.venue()?.name(),
      containerVenueCity = release.venue()?.city(),
      containerVenueState = release.venue()?.state(),
      containerTitle     = cl.getContainerTitle(),
      streamURL          = track.streamUrl(),
      thirtySecURL       = release.previewUrl(),
      track.position,
      durationSeconds    = track.durationSeconds(),
      streamLossy        = false,
      availabilityType   = track.availabilityType(),
      inSubscriptionProgram = cl.isInSubscriptionProgram,
      containerSupportStatus = SupportStatus.from(cl.isSony360()),
      accessLevel        = QueueItem.Origin.Purchased,
      track_id           = track.getId()
    )
  }

  // Construct a Track then convert to MediaContainer.
  fun toMediaContainer(
    item: StashItem?,
    cl: ContainerLong?
  ): MediaContainer? {
    // A null item or a null container yields null.
    return (item ?: return null).let {
      if (cl == null) return null
      // Only a track whose trackId equals the stash item's trackId is used. With no match there is
      // no MediaContainer.
      val trackObject = cl.tracks.find { track -> track.trackId == it.details().trackId()} ?: return null
      buildPurchasedContainer(it, trackObject, cl).toMediaContainer()
    }
  }

  fun createDownloadItem(
    config: ServerConfigProvider,
    item: StashItem
  ): DefaultContainerData {
    val release = item.details().release()
    val containerId = release.containerId()
    val artistId      = release.containerArtist()?.id()
    // With no else branch, Show and Album must cover every kind for this to compile.
    val title         = when (release.kind()) {
      ReleaseItem.Kind.Show -> release.venue()?.name()
      ReleaseItem.Kind.Album -> release.title()
    }
    // Only shows get a city/state subtitle; albums get null.
    val subtitle      = when (release.kind()) {
      ReleaseItem.Kind.Show -> NonBlankJoiner.join(
        listOf(
          release.venue()?.city(),
          release.venue()?.state()
        )
      )
      else -> null
    }
    val date          = when (release.kind()) {
      ReleaseItem.Kind.Show -> DateFormatter.formatPerformanceDate(release.performanceDate())
      ReleaseItem.Kind.Album -> DateFormatter.formatReleaseDate(release.releaseDate())
    }
    // The 360 flag depends on an exact match with this format string.
    val has360        = item.details().audioFormat() == "sony360RealityAudio"
    val banner        = release.artist().name()

    return DefaultContainerData(
      containerId = containerId,
      artistID = artistId,
      artistName = release.artist().name(),
      containerTitle = title,
      containerSubtitle = subtitle,
      containerDate = date,
      isSony360 = has360,
      showLikeBtn = false,
      isDownloadedContent = true,
      bannerImageURL = banner,
      availabilityType = release,
      config,
      false
    )
  }

  // Builds the cover container data for a purchased item.

  fun createPlaybackItem(
    config: ServerConfigProvider,
    item: StashItem
  ): CoverContainerData {
    val release = item.details().release()

      val containerId = release.containerId()
    // A missing container artist becomes an empty id rather than null.
    val artistId      = release.containerArtist()?.id() ?: ""
    val artist        = item.details().title() ?: ""
    // Joins the artist name, then the performance date (shows) or title (albums), then the release
    // date for albums only. A null join becomes "".
    val title         = NonBlankJoiner.join(
      listOf(
        release.artist().name(),
        when (release.kind()) {
          ReleaseItem.Kind.Show -> DateFormatter.formatPerformanceDate(release.performanceDate())
          ReleaseItem.Kind.Album -> release.title()
          else -> null
        },
        when (release.kind()) {
          ReleaseItem.Kind.Album -> DateFormatter.formatReleaseDate(release.releaseDate())
          else -> null
        }
      )
    ) ?: ""

    return CoverContainerData(
      containerId       = containerId,
      artistID    = artistId,
      artistName        = artist,
      containerTitle    = title,
      showLikeBtn       = false,
      hasDownloadBtn    = true,
      stashItem = item,
      serverConfig = config,
    )
  }

}
