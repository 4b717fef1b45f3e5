/*
 * Extension functions that turn catalog tracks, playlists and show details into rows of the
 * download database and back. A track is written with the OfflineState it is given and paired with
 * a PlaylistAccess. Reading it back turns those two stored values into the Track's offline flag
 * and access level. Playlists and shows reuse the track conversion for their track lists. A show's
 * products travel as one JSON string through the given JsonMapper, so reading a show depends on
 * fromJson accepting what toJson wrote. Nullable columns come back with defaults such as false or
 * 0 wherever the catalog model needs a value.
 */
package app.db.mapper

import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.RecordDetails
import app.catalog.Track
import app.catalog2.Product
import app.db.model.DBPlaylist
import app.db.model.DBPlaylistWithTracksWithBusinessModel
import app.db.model.DBShow
import app.db.model.DBShowWithTracksWithBusinessModels
import app.db.model.DBTrack
import app.db.model.DBTrackWithBusinessModel
import app.db.model.OfflineState
import app.db.model.PlaylistAccess
import app.download.ProviderAvailability
import app.json.JsonMapper
import app.util5.SupportStatus
import queue.QueueItem

/*
 * Conversions between the catalog models and the rows of the download database. A track's label
 * is stored as its subtitle and its description as its info; a container id that is not a number
 * is stored as null.
 */

/**
 * A track bought into the stash is stored as Purchased, any other as Subscription, since only
 * those two let a track be downloaded.
 */
fun Track.toDbTrackWithBusinessModel(
    offlineState: OfflineState,
    providerAvailability: ProviderAvailability
): DBTrackWithBusinessModel {
    // Purchase is looked up by the track's string container id as the catalog gives it, before
    // toDbTrack converts it to a number.
    val model = if (providerAvailability.isPurchased(containerId)) {
        PlaylistAccess.Purchased
    } else {
        PlaylistAccess.Subscription
    }
    // The row itself is built by toDbTrack with the same offline state; only the access model is
    // added here.
    return DBTrackWithBusinessModel(toDbTrack(offlineState), model)
}

/**
 * Field-by-field copy. For example, containerId "1234" is stored as 1234, but a non-numeric id
 * stored as null reads back through toTrack as an empty string, so such an id does not survive the
 * round trip. playlistTrackId and sharingAlbumTitle are not stored.
 */
fun Track.toDbTrack(offlineState: OfflineState): DBTrack = DBTrack(
    trackId = id,
    itemId = itemId,
    title = title,
    subtitle = label,
    duration = duration,
    containerId = containerId.toIntOrNull(),
    imageUrl = imageUrl,
    artistName = artistName,
    artistId = artistId,
    info = description,
    performanceDate = performanceDate,
    dateCreated = dateCreated,
    venueName = venueName,
    venueCity = venueCity,
    venueState = venueState,
    showUrl = showUrl,
    containerTitle = containerTitle,
    offlineState = offlineState,
    isHls = isHls,
    setNumber = setNumber,
)

/**
 * Only a Loaded track counts as offline.
 */
fun DBTrackWithBusinessModel.toTrack(): Track = with(dbTrack) {
    // duration falls back to 0 and isHls to false when the column is null.
    // isAvailableForSubscribers is always true and the 360 availability always Unknown in the
    // result. The access level is matched by constant name, and Enum.valueOf throws
    // IllegalArgumentException if QueueItem.AccessLevel has no constant named like the stored
    // PlaylistAccess.
    Track(
        id = trackId,
        playlistTrackId = null,
        containerId = containerId?.toString().orEmpty(),
        title = title,
        label = subtitle,
        artistName = artistName,
        artistId = artistId,
        dateCreated = dateCreated,
        performanceDate = performanceDate,
        imageUrl = imageUrl,
        showUrl = showUrl,
        venueName = venueName,
        venueCity = venueCity,
        venueState = venueState,
        containerTitle = containerTitle,
        sharingAlbumTitle = null,
        description = info,
        duration = duration ?: 0,
        setNumber = setNumber,
        isOffline = offlineState == OfflineState.Loaded,
        isHls = isHls ?: false,
        isAvailableForSubscribers = true,
        sony360ProductAvailability = SupportStatus.Unknown,
        businessModel = QueueItem.AccessLevel.valueOf(businessModel.name),
        itemId = itemId,
    )
}

/**
 * The playlist's size goes into tracksNumber; the tracks themselves are not part of this row.
 */
fun Playlist.toDb(): DBPlaylist = DBPlaylist(
    id = id,
    title = name,
    totalRunningTime = totalRunningTime,
    tracksNumber = size,
    imageUrl = imageLink,
    createDate = createDate,
)

/**
 * A null [imageUrl] keeps the playlist's own image link.
 */
fun DownloadableMedia.toDbPlaylistUpdate(imageUrl: String?): DBPlaylist = DBPlaylist(
    id = id,
    title = name,
    totalRunningTime = totalRunningTime,
    tracksNumber = size,
    imageUrl = imageUrl ?: imageLink,
    createDate = createDate,
)

/**
 * The download flags and progress come from the tracks' offline states: the playlist is offline
 * once every track is Loaded.
 */
fun DBPlaylistWithTracksWithBusinessModel.toPlaylist(): Playlist {
    val tracks = trackList.map { it.toTrack() }
    // Only Loaded rows count here; every other state, Failed included, counts as not loaded.
    val loaded = trackList.count { it.dbTrack.offlineState == OfflineState.Loaded }
    // For example, 4 tracks with 3 Loaded and 1 Failed give isOffline false, hasDownloadError
    // true, hasLoadedTracks true and downloadProgress 3 * 100 / 4 = 75. Integer division rounds
    // down, so 2 of 3 gives 66. An empty track list is never offline and has progress 0, which
    // also avoids dividing by zero. A null tracksNumber falls back to the number of track rows,
    // and shortenedLink is always empty.
    return Playlist(
        id = playlist.id,
        name = playlist.title.orEmpty(),
        imageLink = playlist.imageUrl.orEmpty(),
        size = playlist.tracksNumber ?: tracks.size,
        totalRunningTime = playlist.totalRunningTime ?: 0,
        shortenedLink = "",
        isOffline = tracks.isNotEmpty() && loaded == tracks.size,
        tracks = tracks,
        createDate = playlist.createDate,
        hasDownloadError = trackList.any { it.dbTrack.offlineState == OfflineState.Failed },
        hasLoadedTracks = loaded > 0,
        downloadProgress = if (tracks.isEmpty()) 0 else loaded * 100 / tracks.size,
    )
}

/**
 * products is kept as one JSON string column, while notes and dates go through DBShow's type
 * converters. isAlbum stores the result of calling the RecordDetails function at the time of the
 * copy.
 */
fun RecordDetails.toDbShow(jsonMapper: JsonMapper): DBShow = DBShow(
    containerId = id,
    pageUrl = url,
    imageUrl = imageUrl,
    videoPreviewUrl = videoPreviewUrl,
    title = title,
    prevId = prevId,
    nextId = nextId,
    info = info,
    date = date,
    artist = artist,
    isPreorder = isPreorder,
    startDate = startDate,
    endDate = endDate,
    venueName = venueName,
    venueCity = venueCity,
    venueState = venueState,
    notes = notes,
    artistId = artistId,
    products = jsonMapper.toJson(products),
    isInSubscriptionProgram = isInSubscriptionProgram,
    hasSvod = hasSvod,
    releasedYear = releasedYear,
    isAlbum = isAlbum(),
    comingSoonStartDate = comingSoonStartDate,
    dateCreated = dateCreated,
)

/**
 * Reviews, pictures and recommendations are not stored, so they come back null.
 */
fun DBShowWithTracksWithBusinessModels.toRecordDetails(jsonMapper: JsonMapper): RecordDetails = with(show) {
    // Nullable flags read back as false. isOffline, isFreeAudioLivestream and
    // isFreeAudioLivestreamLive are always false and skuId always null in this result. Each track
    // goes through toTrack, so its offline flag comes from its own stored state.
    RecordDetails(
        id = containerId,
        pageUrl = pageUrl,
        imageUrl = imageUrl,
        videoPreviewUrl = videoPreviewUrl,
        title = title,
        prevId = prevId,
        nextId = nextId,
        info = info,
        date = date,
        artist = artist,
        isPreorder = isPreorder ?: false,
        tracks = tracks.map { it.toTrack() },
        startDate = startDate,
        endDate = endDate,
        venueName = venueName,
        venueCity = venueCity,
        venueState = venueState,
        notes = notes,
        picUrls = null,
        reviews = null,
        recommendations = null,
        artistId = artistId,
        products = jsonMapper.fromJson<List<Product>>(products),
        isInSubscriptionProgram = isInSubscriptionProgram ?: false,
        hasSvod = hasSvod ?: false,
        releasedYear = releasedYear,
        isAlbum = isAlbum ?: false,
        comingSoonStartDate = comingSoonStartDate,
        isOffline = false,
        dateCreated = dateCreated,
        isFreeAudioLivestream = false,
        isFreeAudioLivestreamLive = false,
        skuId = null,
    )
}
