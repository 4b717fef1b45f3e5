/*
 * Maps playlist API responses to app models. A bare playlist becomes a download list entry, a
 * playlist with tracks that are already built becomes a Playlist, and each playlist entry becomes
 * a Track. The offline flag starts false in all three and is not computed here.
 */
package app.playlist.convert

import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.catalog.Track
import app.model.playlist.PlaylistResponse
import app.model.playlist.PlaylistTrackResponse
import app.util5.DateFormatter
import app.util5.DurationFormatter
import app.util5.SupportStatus

/**
 * Turns the playlists API's answers into the app's playlist and track models.
 */
object PlaylistConverter {

    /**
     * A missing image becomes an empty link, and size is the server's track count rather than a
     * count of loaded tracks.
     */
    fun toDownloadableMedia(dto: PlaylistResponse): DownloadableMedia = DownloadableMedia(
        id = dto.id,
        name = dto.name,
        imageLink = dto.imageUrl.orEmpty(),
        size = dto.trackCount,
        totalRunningTime = dto.tracksTotalTimeSeconds,
        isOffline = false,
        createDate = dto.createdDate
    )

    /**
     * The arguments are positional and follow the Playlist constructor's order: an empty string
     * and false fill two of its slots, and tracks is passed through as given.
     */
    fun toPlaylistWithTracks(dto: PlaylistResponse, tracks: List<Track>): Playlist = Playlist(
        dto.id,
        dto.name,
        dto.imageUrl.orEmpty(),
        dto.trackCount,
        dto.tracksTotalTimeSeconds,
        "",
        false,
        tracks,
        dto.createdDate
    )

    /**
     * The catalog track id becomes the track's id; the playlist entry's own id is its item id, so
     * one track that stands twice in a playlist keeps two entries.
     */
    fun toTrack(dto: PlaylistTrackResponse, playlist: PlaylistResponse?): Track {
        // The one parsed release date is used as both the creation date and the performance date.
        val date = DateFormatter.parseDate(dto.releaseDate)
        // place is the title fallback when there is no album title, and it is the description
        // whenever a venue is present.
        val place = DurationFormatter.join(DateFormatter.formatDate(date), dto.venue?.city, dto.venue?.state)
        // playlistTrackId is null when the entry id is not numeric: "12" gives 12 but "a1" gives
        // null. Every track comes out non-HLS and available to subscribers.
        return Track(
            id = dto.trackId,
            playlistTrackId = dto.id.toIntOrNull(),
            containerId = dto.releaseId,
            title = dto.name,
            label = null,
            artistName = dto.artist.name,
            artistId = dto.artist.id,
            dateCreated = date,
            performanceDate = date,
            imageUrl = dto.image?.url,
            showUrl = null,
            venueName = dto.venue?.name,
            venueCity = dto.venue?.city,
            venueState = dto.venue?.state,
            containerTitle = dto.albumTitle ?: place,
            sharingAlbumTitle = playlist?.name,
            description = if (dto.venue != null) place else dto.albumTitle,
            duration = dto.durationSeconds,
            setNumber = null,
            isOffline = false,
            isHls = false,
            isAvailableForSubscribers = true,
            sony360ProductAvailability = SupportStatus.Unknown,
            itemId = dto.id,
        )
    }
}
