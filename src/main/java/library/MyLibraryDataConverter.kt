/*
 * Maps catalog, release and stash models into the list item data that the My Library screens
 * display. toPlaylistListItem builds a subtitle from a track count and a running time. toShowItem
 * and toAlbumItem fill DefaultContainerData from a RecordDetails or a ReleaseItem and ask
 * PlayerFacade for lock and subscription flags. toScheduledItem builds EventData for a purchased
 * livestream and takes its status, date text and purchase action from a LivestreamStrategy. The
 * object holds no state, so each call depends only on its arguments and the objects it queries.
 */
package library

import android.content.res.Resources
import android.text.format.DateUtils
import app.artist.container.DefaultContainerData
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.RecordDetails
import app.ui.covers.CoverContainerData
import app.util5.DateFormatter
import app.browse2.EventData
import net.bravatec.multiband.R
import releases.ReleaseItem
import stash.response.StashItem
import livestream.watch.strategy.LivestreamStrategy
import app.livestream.LivestreamData
import app.subscription.SubscriptionGate
import ui.carousel.NonBlankJoiner

object MyLibraryDataConverter {
    /**
     * Counts tracks for the subtitle. With isIndeterminateAllowed, the media's size is used as is.
     * Otherwise, for a Playlist, only the tracks that subscriptionGate says cannot be played are
     * counted, so 5 tracks with 2 playable gives 3. Media that is not a Playlist falls back to its
     * size.
     */
    private fun countVisibleTracks(
        media: DownloadableMedia,
        subscriptionGate: SubscriptionGate,
        isIndeterminateAllowed: Boolean
    ): Int {
        if (isIndeterminateAllowed) return media.size
        return (media as? Playlist)?.let {
            it.tracks.count { !subscriptionGate.canPlay(it) }
        } ?: media.size
    }

    fun toPlaylistListItem(
        media: DownloadableMedia,
        resources: Resources,
        subscriptionGate: SubscriptionGate,
        isIndeterminateAllowed: Boolean,
        isAvailableOverride: Boolean? = null,
        useProperFormat: Boolean = true
    ): CoverContainerData {
        // formatElapsedTime takes seconds, so a totalRunningTime of 3725 becomes "1:02:05" and 125
        // becomes "02:05".
        val runningTime = DateUtils.formatElapsedTime(media.totalRunningTime.toLong())
        val numTracks =
            countVisibleTracks(media, subscriptionGate, isIndeterminateAllowed)
        // numTracks is passed twice: once to choose the plural form and once, together with the
        // running time, as a format argument.
        val subtitle = resources.getQuantityString(
            R.plurals.my_library_playlist_subtitle,
            numTracks,
            numTracks,
            runningTime
        )
        // The offline-only fields are masked when media.isOffline is false: the icon and error
        // flags become false and downloadProgress becomes null. The offline icon also needs
        // useProperFormat and loaded tracks. canPlay is true unless isAvailableOverride is given.
        return CoverContainerData(
            containerId = media.id,
            avatarUrl = media.imageUrl,
            title = media.name,
            subtitle = subtitle,
            showCameraIcon = false,
            canPlay = isAvailableOverride ?: true,
            createDate = DateFormatter.parse(media.createDate),
            showOfflineIcon = media.isOffline && useProperFormat && media.isHasLoadedTracks,
            hasDownloadError = media.isOffline && media.hasDownloadError,
            hasLoadedTracks = media.isOffline && media.isHasLoadedTracks,
            downloadProgress = if (media.isOffline) media.downloadProgress else null
        )
    }

    fun toShowItem(
        record: RecordDetails,
        playerFacade: PlayerFacade,
        isIndeterminateAllowed: Boolean
    ): DefaultContainerData {
        // True when indeterminate items are allowed or the record is not selected. isSelected
        // below also needs playerFacade to report the record as playable.
        val hasBothVenueCity = isIndeterminateAllowed || !record.isSelected
        return DefaultContainerData(
            containerId = record.id,
            imageUrl = record.imageUrl,
            title = record.displayTitle,
            subtitle = when {
                // Shows take their subtitle and labels from venue fields. Other records fall back
                // to their title and a plain formatted date.
                record.isShow() -> record.venueName
                else -> record.title
            },
            dateLabel = when {
                // listOfNotNull drops a null city or state, so a record with a city and no state
                // passes only the city to joinNonBlank.
                record.isShow() -> NonBlankJoiner.joinNonBlank(listOfNotNull(record.venueCity, record.venueState))
                else -> null
            },
            date = when {
                record.isShow() -> DateFormatter.formatShowDate(record.date)
                else -> DateFormatter.formatDate(record.date)
            },
            isHeader = playerFacade.canPlayShow(record),
            isPlayable = record.hasSvod,
            isSelected = hasBothVenueCity && playerFacade.isSongPlayable(record),
            artistName = record.artistName.orEmpty(),
            isLocked = playerFacade.isSongPlayableOffline(record),
            createdDate = DateFormatter.parse(record.dateCreated),
            createdLabel = when {
                record.isShow() -> record.venueCity
                else -> ""
            },
            modifiedDate = when {
                record.isShow() -> record.date
                else -> record.date
            }
        )
    }

    /**
     * Uses the same layout as toShowItem, but the branches follow album.type, and a null type is
     * handled the same way as Show.
     */
    fun toAlbumItem(album: ReleaseItem, playerFacade: PlayerFacade): DefaultContainerData {
        return DefaultContainerData(
            containerId = album.id,
            imageUrl = album.artwork?.url,
            title = album.artist.name,
            subtitle = when (album.type) {
                ReleaseItem.Type.Show, null -> album.venue?.name
                ReleaseItem.Type.Album -> album.title
            },
            dateLabel = when (album.type) {
                ReleaseItem.Type.Show, null -> NonBlankJoiner.joinNonBlank(
                    listOfNotNull(
                        album.venue?.city,
                        album.venue?.state
                    )
                )
                ReleaseItem.Type.Album -> null
            },
            date = when (album.type) {
                // Shows format the performance date and albums format the release date.
                // modifiedDate below parses the same two fields.
                ReleaseItem.Type.Show, null -> DateFormatter.formatShowDate(album.performanceDate)
                ReleaseItem.Type.Album -> DateFormatter.formatReleaseDate(album.releaseDate)
            },
            isHeader = playerFacade.hasSpatialAudio(album),
            isPlayable = album.availability == ReleaseItem.Availability.Available,
            isSelected = playerFacade.isStreamingAvailable(album.id),
            artistName = album.artist.name,
            isLocked = playerFacade.isStreamingOptionAvailable(album.id),
            createdDate = DateFormatter.parse(album.publishedAt),
            createdLabel = when (album.type) {
                // orEmpty keeps the label non-null when the venue or its city is missing.
                ReleaseItem.Type.Show, null -> album.venue?.city.orEmpty()
                ReleaseItem.Type.Album -> ""
            },
            modifiedDate = when (album.type) {
                ReleaseItem.Type.Show, null -> DateFormatter.parse(album.performanceDate)
                ReleaseItem.Type.Album -> DateFormatter.parse(album.releaseDate)
            }
        )
    }

    /**
     * Builds EventData from the stash item's release. startDate uses liveEventStartsAt and falls
     * back to the release's performanceDate when that parse yields null. canBuy is the inverse of
     * strategy.isOwned(). isRecent and isPreordered are false, webcast, restriction and url are
     * null, and the type is PayPerView for every item.
     */
    fun toScheduledItem(
        stashItem: StashItem,
        strategy: LivestreamStrategy,
        useVenueExtendedDetail: Boolean
    ): EventData = EventData(
        id = stashItem.product.release.id,
        skuId = stashItem.product.release.skuId,
        artistId = stashItem.product.release.artist.id,
        artistName = stashItem.product.release.artist.name,
        imageUrl = stashItem.product.release.artist.imageUrl,
        venueName = when {
            // With extended detail, the venue name and city/state go to separate fields. Otherwise
            // all three are joined into venueName and the location stays null.
            useVenueExtendedDetail -> stashItem.product.release.venue?.name
            else -> NonBlankJoiner.joinNonBlank(
                listOfNotNull(
                    stashItem.product.release.venue?.name,
                    stashItem.product.release.venue?.city,
                    stashItem.product.release.venue?.state
                )
            )
        },
        venueLocation = when {
            useVenueExtendedDetail -> NonBlankJoiner.joinNonBlank(
                listOfNotNull(
                    stashItem.product.release.venue?.city,
                    stashItem.product.release.venue?.state
                )
            )
            else -> null
        },
        formattedStartDate = strategy.getDateText(),
        startDate = DateFormatter.parseDateTime(stashItem.product.liveEventStartsAt)
            ?: DateFormatter.parse(stashItem.product.release.performanceDate),
        endDate = DateFormatter.parseDateTime(stashItem.product.liveEventEndsAt),
        isLive = stashItem.product.isLiveNow,
        isRecent = false,
        canWatch = strategy.isPlayable(),
        canBuy = !strategy.isOwned(),
        webcast = null,
        restriction = null,
        stashItem = stashItem,
        status = strategy.status,
        livestreamPurchaseMode = strategy.getAction(),
        url = null,
        availableAction = if (DateFormatter.isFuture(DateFormatter.parseDateTime(stashItem.product.liveEventStartsAt))) {
            // The calendar action is offered only when DateFormatter.isFuture accepts the parsed
            // live start time; in every other case availableAction is null.
            LivestreamData.Action.AddToCalendar
        } else {
            null
        },
        isPreordered = false,
        type = LivestreamData.StreamType.PayPerView
    )
}
