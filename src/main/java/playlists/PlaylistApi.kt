package playlists

import app.model.playlist.PlaylistIdResponse
import app.model.playlist.PlaylistResponse
import app.model.playlist.PlaylistShareResponse
import app.model.playlist.PlaylistTrackResponse
import pagination.PaginationResponse
import result.ApiResult

/**
 * Service interface for playlist operations.
 */
interface PlaylistApi {

    suspend fun addSharedPlaylist(
        playlistId: String
    ): ApiResult<Unit>

    suspend fun getSharedPlaylistTracks(
        creator: String,
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun addTracks(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<Unit>

    /**
     * Paged form of the playlist's tracks; offset and limit pick the window.
     */
    suspend fun getPlaylistTracks(
        userId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun delete(
        playlistId: String
    ): ApiResult<Unit>

    suspend fun getAllPlaylists(): ApiResult<PaginationResponse<PlaylistResponse>>

    /**
     * Paged form of getAllPlaylists; offset and limit pick the window.
     */
    suspend fun getPlaylists(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistResponse>>

    /**
     * Same parameters as addTracks, so the types do not catch a mix-up between the two.
     */
    suspend fun updateTracks(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<Unit>

    suspend fun getSharedPlaylist(
        playlistId: String
    ): ApiResult<PlaylistResponse>

    suspend fun deleteTrack(
        playlistId: String,
        name: String
    ): ApiResult<Unit>

    suspend fun getAllPlaylistTracks(
        playlistId: String
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun share(
        playlistId: String
    ): ApiResult<PlaylistShareResponse>

    /**
     * Creates a playlist of the given name with the given tracks and returns its id.
     */
    suspend fun create(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<PlaylistIdResponse>

    suspend fun getPlaylistDetails(
        sharedId: String
    ): ApiResult<PlaylistResponse>

    suspend fun rename(
        playlistId: String,
        description: String
    ): ApiResult<Unit>
}
