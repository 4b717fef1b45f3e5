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

    suspend fun deletePlaylist(
        playlistId: String
    ): ApiResult<Unit>

    suspend fun getPlaylists(
        creator: String,
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun addTracks(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<Unit>

    /**
     * Paged form of the playlist listing. It is keyed by userId where getPlaylists takes creator,
     * and offset and limit pick the window.
     */
    suspend fun getPlaylistsPage(
        userId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun clearPlaylist(
        playlistId: String
    ): ApiResult<Unit>

    suspend fun getRecentPlaylists(): ApiResult<PaginationResponse<PlaylistResponse>>

    /**
     * Paged form of getRecentPlaylists; offset and limit pick the window.
     */
    suspend fun getRecentPlaylistsPage(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<PlaylistResponse>>

    /**
     * Same parameters as addTracks, so the types do not catch a mix-up between the two.
     */
    suspend fun replaceTracks(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<Unit>

    suspend fun getPlaylist(
        playlistId: String
    ): ApiResult<PlaylistResponse>

    suspend fun renamePlaylist(
        playlistId: String,
        name: String
    ): ApiResult<Unit>

    suspend fun getPlaylistTracks(
        playlistId: String
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    suspend fun getPlaylistInfo(
        playlistId: String
    ): ApiResult<PlaylistShareResponse>

    /**
     * Takes a track id list as well as the playlist, and returns PlaylistIdResponse rather than a
     * status type.
     */
    suspend fun getPlaylistStatus(
        playlistId: String,
        trackIds: List<String>
    ): ApiResult<PlaylistIdResponse>

    suspend fun getSharedPlaylist(
        sharedId: String
    ): ApiResult<PlaylistResponse>

    suspend fun setPlaylistDescription(
        playlistId: String,
        description: String
    ): ApiResult<Unit>
}
