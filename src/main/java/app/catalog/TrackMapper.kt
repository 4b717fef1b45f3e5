/*
 * Builds a catalog Track from an API model.Track and the caller's subscriber flag. The container
 * type decides the source of several fields. For SHOW, dates and titles come from container.show;
 * for ALBUM, they come from container.album. Any other type, or a missing container, leaves them
 * null. Fields the API model does not supply are set to null or false.
 */
package app.catalog

import queue.QueueItem
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.util5.SupportStatus

object TrackMapper {

/**
 * Inside with(track), the bare names id, title, duration and container read the model track's
 * fields.
 */
fun toTrack(
    track: model.Track,
    isSubscriber: Boolean,
): Track = with(track) {
    // Missing data gets fixed defaults: duration becomes 0, and a missing container or flag counts
    // as available to subscribers. businessModel reflects only isSubscriber, not the track.
    Track(
        id = id,
        playlistTrackId = null,
        // placeholder id for tracks without a container id
        containerId = container?.id ?: "-1000000",
        title = title,
        label = null,
        artistName = container?.artist?.name,
        artistId = container?.artist?.id,
        sharingAlbumTitle = null,
        dateCreated = when (container?.type) {
            // dateCreated and performanceDate use the same expressions, so they always hold the
            // same date.
            ContainerType.SHOW.value -> DateFormatter.parseDate(container?.show?.date)
            ContainerType.ALBUM.value -> DateFormatter.parseDate(container?.album?.date)
            else -> null
        },
        performanceDate = when (container?.type) {
            ContainerType.SHOW.value -> DateFormatter.parseDate(container?.show?.date)
            ContainerType.ALBUM.value -> DateFormatter.parseDate(container?.album?.date)
            else -> null
        },
        venueName = container?.show?.venue?.name,
        venueCity = container?.show?.venue?.city,
        venueState = container?.show?.venue?.state,
        duration = duration ?: 0,
        setNumber = null,
        isOffline = false,
        imageUrl = "https://cdn.example${container?.image?.path}",
        isHls = false,
        containerTitle = when (container?.type) {
            // A show's title joins its formatted date, city and state; description below is built
            // the same way, so the two always match.
            ContainerType.SHOW.value -> DurationFormatter.join(
                listOf(
                    DateFormatter.formatDate(container?.show?.date),
                    container?.show?.venue?.city,
                    container?.show?.venue?.state
                )
            )
            // An album uses its own title here, with no date or venue.
            ContainerType.ALBUM.value -> container?.album?.title
            else -> null
        },
        description = when (container?.type) {
            ContainerType.SHOW.value -> DurationFormatter.join(
                listOf(
                    DateFormatter.formatDate(container?.show?.date),
                    container?.show?.venue?.city,
                    container?.show?.venue?.state
                )
            )
            ContainerType.ALBUM.value -> container?.album?.title
            else -> null
        },
        showUrl = null,
        isAvailableForSubscribers = container?.availableForSubscribers ?: true,
        sony360ProductAvailability = when (container?.mediaFormats?.contains(MediaFormat.REALITY_360_AUDIO.value)) {
            // Supported only when the format list holds the 360 audio value. A null container or
            // null format list makes the condition null, which falls to Unsupported.
            true -> SupportStatus.Supported
            else -> SupportStatus.Unsupported
        },
        businessModel = if (isSubscriber) QueueItem.AccessLevel.Subscription else QueueItem.AccessLevel.Free,
        itemId = id,
    )

}
}
