/*
 * Wraps a LegacyContainerResponse and its tracks in anonymous objects that implement EventItem,
 * QueueItem and ContainerEvent. Each getter reads the response's properties when it is called.
 * toShowItem describes a whole container. toMediaContainer turns every track into a QueueItem and
 * puts them into a SHOW-typed MediaContainer. toTrackItem takes the parent container as an
 * argument because its venue, date, artist and URL fields come from that container, not from the
 * track.
 */
package api.legacy

import api.response.LegacyContainerResponse
import app.media.metadata.ContainerEvent
import app.media.metadata.EventItem
import app.util5.SupportStatus
import net.bravatec.livephish.player.MediaContainer
import queue.QueueItem
import queue.QueueItemType
import java.util.Date

/**
 * Adapter factories that bridge the raw [LegacyContainerResponse] /
 * [LegacyContainerResponse.Track] payloads into the media item interfaces
 * the rest of the media layer consumes.
 */

fun LegacyContainerResponse.toShowItem(): EventItem = object : EventItem {
    override fun getId(): String = containerIdentifier
    override fun getTitle(): String = this@toShowItem.title
    override fun getArtistId(): String = artistID
    override fun getArtistName(): String = this@toShowItem.artistName
    override fun getDate(): Date = effectiveDate
    override fun getImageUrl(): String? = image?.imageUrl
    override fun getItemUrl(): String = pageURL
    override fun getVenueName(): String = venueNameText
    override fun getVenueCity(): String = venueCityText
    override fun getVenueState(): String = venueStateText
    override fun getInfo(): String = containerInfo
    // Returns the same effectiveDate as getDate, typed as nullable for this member.
    override fun getStartDate(): Date? = effectiveDate
    override fun getDuration(): Int = totalRunningTime.toInt()

    // isShow and isAlbum read two separate flags, so nothing here keeps them exclusive; both may
    // be true or both false.
    override fun isShow(): Boolean = isTypeZero
    override fun isAlbum(): Boolean = isShowContainer

    override fun isInSubscriptionProgram(): Boolean = isInSubscriptionProgramFlag
}

fun LegacyContainerResponse.toMediaContainer(): MediaContainer {
    // map keeps trackList order, so queue order follows the response; an empty track list yields
    // an empty SHOW container.
    val items = trackList.map { track ->
        object : QueueItem {
            // Unset until assigned through setAccessLevel.
            private var accessLevel: QueueItem.AccessLevel? = null

            override fun getId(): String = track.getTrackIdText()
            override fun getContainerTitle(): String? = this@toMediaContainer.title
            // A missing song title becomes an empty string, never null.
            override fun getTitle(): String = track.songTitleText ?: ""
            override fun getArtistId(): String? = artistID
            override fun getArtistName(): String? = this@toMediaContainer.artistName
            override fun getDate(): Date? = effectiveDate
            override fun getDuration(): Int = track.getDurationSeconds()
            override fun getImageUrl(): String? = image?.imageUrl
            // Items have no URL of their own; the container's page URL is exposed through
            // getContainerUrl instead.
            override fun getItemUrl(): String? = null
            override fun getVenueName(): String? = venueNameText
            override fun getVenueCity(): String? = venueCityText
            override fun getVenueState(): String? = venueStateText
            override fun getContainerUrl(): String? = pageURL
            override fun getContainerId(): String? = containerIdentifier
            override fun getSetNumber(): Int? = track.getSetNumValue()

            // Shows are described by their info text, other containers by their title.
            override fun getContainerDescription(): String? =
                if (isTypeZero) containerInfo
                else this@toMediaContainer.title
            override fun getSubtitle(): String? = null
            // Each call builds a new empty container of type EMPTY, not the one returned by
            // toMediaContainer, so an item gives no route back to its sibling tracks.
            override fun getMediaContainer(): MediaContainer =
                MediaContainer(emptyList(), QueueItemType.EMPTY)

            // The playback and download answers below are fixed: every item is playable, uncached
            // and not downloaded, with unknown support status and no local path or dates.
            override fun isPlayable(): Boolean = true
            override fun getSupportStatus(): SupportStatus = SupportStatus.Unknown
            override fun isCached(): Boolean = false

            override fun getLocalPath(): String? = null
            override fun getAddedDate(): Date? = null
            override fun isDownloaded(): Boolean = false
            override fun getAccessLevel(): QueueItem.AccessLevel? = accessLevel
            // The level is held per item object, so setting it on one track leaves the other
            // tracks of the same container unchanged.
            override fun setAccessLevel(level: QueueItem.AccessLevel?) {
                accessLevel = level
            }
            override fun getDownloadedDate(): Date? = null
        }
    }
    // The type is SHOW whatever isTypeZero or isShowContainer say.
    return MediaContainer(items, QueueItemType.SHOW)
}

/**
 * Converts this track into a [ContainerEvent], taking the container details from [container].
 */
fun LegacyContainerResponse.Track.toTrackItem(container: LegacyContainerResponse): ContainerEvent =
    object : ContainerEvent {
        override fun getId(): String = getTrackIdText()
        override fun getTitle(): String = songTitleText ?: ""
        override fun getContainerTitle(): String = container.title
        override fun getArtistName(): String = container.artistName
        override fun getVenueName(): String = container.venueNameText
        override fun getVenueCity(): String = container.venueCityText
        override fun getVenueState(): String = container.venueStateText
        override fun getContainerId(): String = container.containerIdentifier
        override fun getDate(): Date = container.effectiveDate
        override fun getDuration(): Int = getDurationSeconds()
        override fun getImageUrl(): String? = container.image?.imageUrl
        // Every track of one container returns that container's page URL.
        override fun getItemUrl(): String = container.pageURL
        // Same value as getContainerTitle.
        override fun getContainerSubtitle(): String = container.title
    }
