package library

import android.content.res.Resources
import android.text.format.DateUtils
import app.artist.container.DefaultContainerData
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.RecordDetails
import app.ui.covers.CoverContainerData
import dates.isUpcoming
import dates.toDate
import dates.toDateLabel
import dates.toReleaseDateLabel
import dates.toShowDateLabel
import events.DownloadStateMapper
import app.browse2.EventData
import net.bravatec.multiband.R
import releases.ReleaseItem
import stash.response.StashItem
import livestream.watch.strategy.LivestreamStrategy
import app.livestream.LivestreamData
import app.subscription.SubscriptionGate
import ui.carousel.NonBlankJoiner

/**
 * Maps catalog, release and stash models into the list-item data used by My Library.
 */
object MyLibraryDataConverter {
    private fun countVisibleTracks(
        media: DownloadableMedia,
        subscriptionGate: SubscriptionGate,
        isIndeterminateAllowed: Boolean
    ): Int {
        // Non-playlist media always fall back to getSize(), as does every item when the flag is
        // set.
        if (isIndeterminateAllowed) return media.getSize()
        return (media as? Playlist)?.let {
            it.tracks.count { !subscriptionGate.canPlay(it) }
        } ?: media.getSize()
    }

    fun toPlaylistListItem(
        media: DownloadableMedia,
        resources: Resources,
        subscriptionGate: SubscriptionGate,
        isIndeterminateAllowed: Boolean,
        isAvailableOverride: Boolean? = null,
        useProperFormat: Boolean = true
    ): CoverContainerData {
        // formatElapsedTime takes seconds, so 3725 gives "1:02:05".
        val runningTime = DateUtils.formatElapsedTime(media.getTotalRunningTime())
        val numTracks =
            countVisibleTracks(media, subscriptionGate, isIndeterminateAllowed)
        // numTracks is passed twice. The first selects the plural form, and the second fills the
        // count placeholder next to the running time.
        val subtitle = resources.getQuantityString(
            R.plurals.my_library_playlist_subtitle,
            numTracks,
            numTracks,
            runningTime
        )
        return CoverContainerData(
            containerId = media.getId(),
            avatarUrl = media.getImageUrl(),
            title = media.getName(),
            subtitle = subtitle,
            showCameraIcon = false,
            canPlay = isAvailableOverride ?: true,
            createDate = media.getCreateDate().toDate(),
            showOfflineIcon = media.isOffline() && useProperFormat && media.isTracksLoaded(),
            downloadError = media.isOffline() && media.isDownloadError(),
            tracksLoaded = media.isOffline() && media.isTracksLoaded(),
            downloadProgress = if (media.isOffline()) media.getDownloadProgress() else null
        )
    }

    fun toShowItem(
        record: RecordDetails,
        playerFacade: PlayerFacade,
        isIndeterminateAllowed: Boolean
    ): DefaultContainerData {
        // isSelected below needs this and the playability check to both hold.
        val hasBothVenueCity = isIndeterminateAllowed || !record.isSelected
        return DefaultContainerData(
            containerId = record.getId(),
            imageUrl = record.getImageUrl(),
            title = record.getDisplayTitle(),
            subtitle = when {
                record.isShow -> record.getVenueName()
                else -> record.getTitle()
            },
            dateLabel = when {
                // listOfNotNull drops a missing city or state before joining, so a lone city is
                // not paired with a null.
                record.isShow -> NonBlankJoiner.join(listOfNotNull(record.getVenueCity(), record.getVenueState()))
                else -> null
            },
            date = when {
                record.isShow -> record.getShowDate().toShowDateLabel()
                else -> record.getDate().toDateLabel()
            },
            isHeader = playerFacade.canPlayShow(record),
            isPlayable = record.hasSvod(),
            isSelected = hasBothVenueCity && playerFacade.isSongPlayable(record),
            artistName = record.getArtistName().orEmpty(),
            isLocked = playerFacade.isSongPlayableOffline(record),
            createdDate = record.getDateCreated().toDate(),
            createdLabel = when {
                record.isShow -> record.getVenueCity()
                else -> ""
            },
            modifiedDate = when {
                record.isShow -> record.getShowDate().toDate()
                else -> record.getDate()
            }
        )
    }

    fun toAlbumItem(album: ReleaseItem, playerFacade: PlayerFacade): DefaultContainerData {
        return DefaultContainerData(
            containerId = album.getReleaseId(),
            imageUrl = album.getCover()?.getImageUrl(),
            title = album.getArtist().getName(),
            subtitle = when (album.getReleaseType()) {
                ReleaseItem.ReleaseType.Show -> album.getVenue()?.getName()
                ReleaseItem.ReleaseType.Album -> album.getTitle()
            },
            dateLabel = when (album.getReleaseType()) {
                ReleaseItem.ReleaseType.Show -> NonBlankJoiner.join(
                    listOfNotNull(
                        album.getVenue()?.getCity(),
                        album.getVenue()?.getState()
                    )
                )
                ReleaseItem.ReleaseType.Album -> null
            },
            date = when (album.getReleaseType()) {
                ReleaseItem.ReleaseType.Show -> album.getShowDate().toShowDateLabel()
                ReleaseItem.ReleaseType.Album -> album.getReleaseDate().toReleaseDateLabel()
            },
            isHeader = playerFacade.hasSpatialAudio(album),
            isPlayable = album.isStreamable(),
            isSelected = playerFacade.isStreamingAvailable(album.getReleaseId()),
            artistName = album.getArtist().getName(),
            isLocked = playerFacade.isStreamingOptionAvailable(album.getReleaseId()),
            createdDate = album.getDateAdded().toDate(),
            createdLabel = when (album.getReleaseType()) {
                ReleaseItem.ReleaseType.Show -> album.getVenue()?.getCity().orEmpty()
                ReleaseItem.ReleaseType.Album -> ""
            },
            modifiedDate = when (album.getReleaseType()) {
                ReleaseItem.ReleaseType.Show -> album.getShowDate().toDate()
                ReleaseItem.ReleaseType.Album -> album.getReleaseDate().toDate()
            }
        )
    }

    fun toScheduledItem(
        stashItem: StashItem,
        strategy: LivestreamStrategy,
        useVenueExtendedDetail: Boolean
    ): EventData = EventData(
        eventId = stashItem.getItem().getRelease().getReleaseId(),
        containerId = stashItem.getItem().getContainerId(),
        image = stashItem.getItem().getRelease().getArtist().getImageUrl(),
        performer = stashItem.getItem().getRelease().getArtist().getName(),
        performerId = stashItem.getItem().getRelease().getArtistId(),
        venueName = when {
            // With extended detail, the venue name and city/state go to separate fields. Otherwise
            // all three are joined into venueName and venueCity stays null.
            useVenueExtendedDetail -> stashItem.getItem().getRelease().getVenue()?.getName()
            else -> NonBlankJoiner.join(
                listOfNotNull(
                    stashItem.getItem().getRelease().getVenue()?.getName(),
                    stashItem.getItem().getRelease().getVenue()?.getCity(),
                    stashItem.getItem().getRelease().getVenue()?.getState()
                )
            )
        },
        venueCity = when {
            useVenueExtendedDetail -> NonBlankJoiner.join(
                listOfNotNull(
                    stashItem.getItem().getRelease().getVenue()?.getCity(),
                    stashItem.getItem().getRelease().getVenue()?.getState()
                )
            )
            else -> null
        },
        date = strategy.getDateLabel(),
        dateDisplay = stashItem.getItem().getStartDate()
            ?: stashItem.getItem().getRelease().getShowDate().toDate(),
        dateValue = stashItem.getItem().getEndDate(),
        cta = strategy.isCtaVisible(),
        isFeatured = false,
        isLoading = strategy.isLoading(),
        extra = strategy.isExtraVisible(),
        label = null,
        action = if (stashItem.getItem().getStartDate().isUpcoming()) {
            LivestreamData.Action.AddToCalendar
        } else {
            null
        },
        ctaDesc = strategy.isCtaDescriptionVisible(),
        status = strategy.getStatus(),
        statusDesc = strategy.getStatusDescription(),
        downloadStrategy = DownloadStateMapper.map(strategy),
        stashItem = stashItem,
        description = null,
        streamType = LivestreamData.StreamType.PayPerView
    )
}
