package app.release

import app.catalog.ContainerType
import app.catalog.ContentItem
import app.catalog.MediaFormat
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.util5.MetadataKeys
import app.video.format.VideoFormat
import model.Artist
import releases.ReleaseItem
import net.bravatec.livephish.backend.apimodel.containers.Container
import policy.HomeSections
import response.SXMReleaseResponse
import response.SXMReleaseResponse.ReleaseType
import video.player2.Show

/** Effective display date for an SXMReleaseResponse (album vs show label). */
private val SXMReleaseResponse.releaseDateText: String
    get() = when (typeEnum) {
        ReleaseType.Album -> DateFormatter.formatAlbumReleaseDate(albumReleaseDate)
        ReleaseType.Show -> DateFormatter.formatPerformanceDate(performanceDate)
    }

/** Effective display date for an Artist item (album vs show label). */
private val Artist.catalogDateText: String
    get() = if (type == ContainerType.ALBUM.value) {
        DateFormatter.formatAlbumReleaseDate(album?.date)
    } else {
        DateFormatter.formatPerformanceDate(show?.date)
    }

/** Effective display date for a ReleaseItem (album vs show label). */
private val ReleaseItem.showDateText: String
    get() = when (type) {
        ReleaseItem.Type.Album -> DateFormatter.formatAlbumReleaseDate(albumReleaseDate)
        else -> DateFormatter.formatPerformanceDate(performanceDate)
    }

/** Effective display date for a ContentItem (album vs show label). */
private val ContentItem.recordDateText: String
    get() = if (isAlbum()) DateFormatter.formatAlbumDate(date) else DateFormatter.formatShowDate(date)

/** Sony 360 flag for a record [Show]. */
val Show.sony360OfRecord: MetadataKeys.AudioQuality?
    get() = if (isSony360) MetadataKeys.AudioQuality.SONY360 else null

/** Sony 360 flag for a catalog [Artist]: via mediaFormats / videoFormats. */
val Artist.sony360OfCatalog: MetadataKeys.AudioQuality?
    get() = when {
        // A null mediaFormats list counts as no match, and the video formats are checked next.
        mediaFormats?.contains(MediaFormat.REALITY_360_AUDIO.value) == true -> MetadataKeys.AudioQuality.SONY360
        videoFormats.contains(VideoFormat.Sony360) -> MetadataKeys.AudioQuality.SONY360
        else -> null
    }

/** Sony 360 flag for an album/show [Container]. */
val Container.sony360OfContainer: MetadataKeys.AudioQuality?
    get() = when {
        // Either the container's own Sony 360 flag or its Sony 360 VOD yields the same SONY360
        // value.
        isSony360 -> MetadataKeys.AudioQuality.SONY360
        hasSony360VOD -> MetadataKeys.AudioQuality.SONY360
        else -> null
    }

/** Sony 360 flag for a [ReleaseItem]: via mediaFormats / videoFormats. */
val ReleaseItem.sony360OfShow: MetadataKeys.AudioQuality?
    get() = when {
        // A null mediaFormats list counts as no match, and the video formats are checked next.
        mediaFormats?.contains(MediaFormat.REALITY_360_AUDIO.value) == true -> MetadataKeys.AudioQuality.SONY360
        videoFormats.contains(VideoFormat.Sony360) -> MetadataKeys.AudioQuality.SONY360
        else -> null
    }

/** Effective title for an SXMReleaseResponse (album vs show label). */
private val SXMReleaseResponse.releaseTitle: String
    get() = when (typeEnum) {
        // A null album title or venue name becomes an empty string, so the title is never null.
        ReleaseType.Album -> albumTitle ?: ""
        ReleaseType.Show -> venue.name ?: ""
    }

/**
 * Title for live music records. Non-venue content displays the formatted date as title.
 */
private val Show.recordTitle: String
    get() = if (hasVenue) venueName ?: "" else DateFormatter.formatAlbumReleaseDate(date)

/** Effective title for an Artist item (album vs show label). */
private val Artist.catalogTitle: String
    get() = if (type == ContainerType.ALBUM.value) album?.title ?: "" else show?.venue?.name ?: ""

/** Effective title for a Container (album vs show label). */
private val Container.containerTitle: String
    get() = if (isAlbum()) title ?: containerInfo else venueName

/** Effective title for a ReleaseItem (album vs show label). */
private val ReleaseItem.showTitle: String
    get() = when (type) {
        ReleaseItem.Type.Album -> albumTitle ?: ""
        else -> showName ?: ""
    }

/** Effective location for an SXMReleaseResponse (null for album kind). */
private val SXMReleaseResponse.releaseLocation: String?
    get() = when (typeEnum) {
        ReleaseType.Album -> null
        ReleaseType.Show -> DurationFormatter.joinParts(venue.city, venue.state)
    }

/** Effective location for a live record (null for non-venue content). */
private val Show.recordLocation: String?
    get() = if (hasVenue) DurationFormatter.joinParts(venueCity, venueState) else null

/** Effective location for an Artist item (null for album kind). */
private val Artist.catalogLocation: String?
    get() = if (type == ContainerType.ALBUM.value) {
        null
    } else {
        DurationFormatter.joinParts(show?.venue?.city, show?.venue?.state)
    }

/** Effective location for a Container (null for album kind). */
private val Container.containerLocation: String?
    get() = if (isAlbum()) null else DurationFormatter.joinParts(venueCity, venueState)

/** Effective location for a ReleaseItem (null for album kind). */
private val ReleaseItem.showLocation: String?
    get() = when (type) {
        ReleaseItem.Type.Album -> null
        else -> DurationFormatter.joinParts(venue?.city, venue?.state)
    }

/**
 * Convert a Container to a compact ReleaseData: the album title (or the date for shows) takes the
 * artist line and the date (or the venue with city and state for shows) takes the title line.
 */
fun Container.toCompactReleaseData(
    isLivePlayable: Boolean,
    isHighlighted: Boolean,
    sectionSource: HomeSections.Section,
): ReleaseData {
    // The id, image and date come from the record form, while titles and flags are read from the
    // container itself.
    val record = toRecord()
    return ReleaseData(
        releaseId = record.id,
        artworkUrl = record.imageUrl.orEmpty(),
        hasVideo = hasSvod(),
        title = when (isAlbum()) {
            // In the compact card the album title, falling back to containerInfo, takes the artist
            // line. Shows put their date there instead.
            true -> title ?: containerInfo
            false -> record.recordDateText
        },
        subtitle1 = when (isAlbum()) {
            true -> record.recordDateText
            // Shows put venue name, city and state on one title line, so the location and date
            // fields stay null below.
            false -> DurationFormatter.joinParts(venueName, venueCity, venueState)
        },
        subtitle2 = null,
        date = null,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = sony360OfContainer,
    )
}

/**
 * Convert SXMReleaseResponse to ReleaseData.
 * @param showArtistName whether the artist name is shown.
 */
fun SXMReleaseResponse.toReleaseData(
    isLivePlayable: Boolean,
    sectionSource: HomeSections.Section,
    showArtistName: Boolean = true,
    isHighlighted: Boolean = false,
): ReleaseData {
    return ReleaseData(
        releaseId = id,
        artworkUrl = mainImage?.url.orEmpty(),
        hasVideo = false,
        title = if (showArtistName) artist?.name.orEmpty() else null,
        subtitle1 = releaseTitle,
        subtitle2 = releaseLocation,
        date = releaseDateText,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = null,
    )
}

/**
 * Convert full Show to ReleaseData.
 * @param showArtistName true → the full title is the artist line and the date is always set;
 *   false → the title is the artist line and the date is set only for venue content.
 * @param hasVideo video badge; also enables the Sony 360 flag.
 */
fun Show.toReleaseData(
    isLivePlayable: Boolean,
    isHighlighted: Boolean,
    sectionSource: HomeSections.Section,
    showArtistName: Boolean = true,
    hasVideo: Boolean = true,
): ReleaseData {
    return ReleaseData(
        releaseId = id.orEmpty(),
        artworkUrl = artworkUrl.orEmpty(),
        hasVideo = hasVideo,
        title = if (showArtistName) fullTitle else if (!hasVenue) title else null,
        subtitle1 = if (hasVenue) venueName ?: "" else DateFormatter.formatAlbumReleaseDate(date),
        subtitle2 = recordLocation,
        date = if (showArtistName) date else if (!hasVenue) null else date,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = hasVideo.takeIf { it }?.let { sony360OfRecord },
    )
}

/**
 * Convert catalog Artist model to ReleaseData.
 * @param showArtistName whether the artist name is shown.
 * @param hasVideo enables the item's own video flag.
 */
fun Artist.toReleaseData(
    isLivePlayable: Boolean,
    isHighlighted: Boolean,
    sectionSource: HomeSections.Section,
    showArtistName: Boolean = true,
    hasVideo: Boolean,
): ReleaseData {
    // A missing collection path leaves only the fixed prefix as the cover URL, never an empty
    // string.
    val coverUrl = "https://assets.example" + (image?.path ?: "")
    // The item's own hasVideo is nullable, and null counts as no video. The badge needs both the
    // caller's flag and the item's.
    val isSvodAvailable = hasVideo && this.hasVideo == true
    return ReleaseData(
        releaseId = id,
        artworkUrl = coverUrl,
        hasVideo = isSvodAvailable,
        title = if (showArtistName) (artist?.name ?: "") else null,
        subtitle1 = catalogTitle,
        subtitle2 = catalogLocation,
        date = catalogDateText,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = sony360OfCatalog,
    )
}

/**
 * Convert Container model to ReleaseData.
 * @param showArtistName whether the artist name is shown.
 * @param hasVideo enables the SVOD badge and the Sony 360 flag.
 */
fun Container.toReleaseData(
    isLivePlayable: Boolean,
    isHighlighted: Boolean,
    sectionSource: HomeSections.Section,
    showArtistName: Boolean = true,
    hasVideo: Boolean = true,
): ReleaseData {
    val record = toRecord()
    return ReleaseData(
        releaseId = record.id,
        artworkUrl = record.imageUrl.orEmpty(),
        hasVideo = hasVideo && hasSvod(),
        title = if (showArtistName) record.artist else null,
        subtitle1 = containerTitle,
        subtitle2 = containerLocation,
        date = record.recordDateText,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = hasVideo.takeIf { it }?.let { sony360OfContainer },
    )
}

/**
 * Convert ReleaseItem to ReleaseData.
 * @param showArtistName whether the artist name is shown.
 * @param hasVideo enables the item's own video flag and the Sony 360 flag.
 */
fun ReleaseItem.toReleaseData(
    isLivePlayable: Boolean,
    isHighlighted: Boolean,
    sectionSource: HomeSections.Section,
    showArtistName: Boolean = true,
    hasVideo: Boolean = true,
): ReleaseData {
    return ReleaseData(
        releaseId = id,
        artworkUrl = artwork?.url.orEmpty(),
        hasVideo = hasVideo && this.hasVideo,
        title = if (showArtistName) artist.name else null,
        subtitle1 = showTitle,
        subtitle2 = showLocation,
        date = showDateText,
        canBePlayed = isLivePlayable,
        isLocked = isHighlighted,
        section = sectionSource,
        quality = hasVideo.takeIf { it }?.let { sony360OfShow },
    )
}
