/*
 * Builds MediaItem2 entries from artists, containers and releases for browsing. Every entry gets a
 * media id that is the JSON form of a ContainerKey of type Release, holding the source id and the
 * caller's namespace. Artist and release titles come from a show date joined with the venue's
 * name, city and state, with fallbacks when there is no date. The receiver forms at the end only
 * forward to the top-level builders.
 */
package automotive2

import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.media.items.MediaItem2
import model.Artist
import mediakey.ContainerKey
import mediakey.ContainerType
import net.bravatec.livephish.backend.apimodel.containers.Container
import releases.ReleaseItem

/**
 * With a show date, the title is the formatted date joined with the venue parts; without one, the
 * album title is used.
 */
private fun resolveDisplayName(artist: Artist): String? =
    artist.show?.date
        ?.let { DurationFormatter.joinParts(listOf(DateFormatter.formatDate(it), artist.show.venue?.name, artist.show.venue?.city, artist.show.venue?.state)) }
        ?: artist.album?.title
        ?: DateFormatter.formatTitle(artist.album?.title)

/**
 * A dated release gets the date and venue title; otherwise its show name is used, and only when
 * that is null the formatted release title.
 */
private fun resolveTrackDisplayName(release: ReleaseItem): String? =
    release.date?.let {
        DurationFormatter.joinParts(listOf(DateFormatter.formatDate(it), release.venue?.name, release.venue?.city, release.venue?.state))
    }
        ?: release.showName
        ?: DateFormatter.formatTitle(release.title)

/**
 * A missing artist name becomes an empty creator string, while the title may stay null.
 */
fun toBrowsableItem(artist: Artist, namespace: String): MediaItem2 {
    val id = artist.id
    val creator = artist.artist?.name
    val title = resolveDisplayName(artist)
    val imageHref = artist.image?.path
    // The image path is appended to a fixed host; with no image the URI is an empty string.
    val mediaUri = imageHref?.let { "https://media.example$it" }.orEmpty()
    return MediaItem2(id, creator.orEmpty(), title, mediaUri,
        mediaId = ContainerKeySerializer.encodeKey(ContainerKey(artist.id, ContainerType.Release, namespace)))
}

fun containerToMediaItem(container: Container, namespace: String): MediaItem2 =
    MediaItem2(
        container.containerID,
        container.artistName,
        container.getContainerTitle(),
        container.getImageUrl(),
        mediaId = ContainerKeySerializer.encodeKey(ContainerKey(container.containerID, ContainerType.Release, namespace))
    )

/**
 * The value named artist holds the artwork URL, and missing artwork gives an empty string.
 */
fun trackToMediaItem(release: ReleaseItem, namespace: String): MediaItem2 {
    val id = release.id
    val creator = release.artist.name
    val title = resolveTrackDisplayName(release)
    val artist = release.artwork?.url
    return MediaItem2(id, creator, title, artist.orEmpty(),
        mediaId = ContainerKeySerializer.encodeKey(ContainerKey(release.id, ContainerType.Release, namespace)))
}

/** Receiver forms of the builders above, as the category loaders call them. */
@JvmName("artistToBrowsableItem")
fun Artist.toBrowsableItem(namespace: String): MediaItem2 = toBrowsableItem(this, namespace)

/**
 * Separate JVM names are needed because each extension compiles to the same static signature as
 * the function it forwards to.
 */
@JvmName("releaseToMediaItem")
fun ReleaseItem.trackToMediaItem(namespace: String): MediaItem2 = trackToMediaItem(this, namespace)
