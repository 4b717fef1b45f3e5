/*
 * Retrofit interface for the current user's playlists under api/v1/me/playlists. It covers create,
 * read, rename, delete and share, plus adding, replacing and removing tracks. Playlists that
 * others have shared are read and saved by their shared id. Track and playlist lists come either a
 * page at a time, through offset and limit, or whole, through the "/all" paths. Most calls return
 * ApiResult. getPlaylists alone returns a raw Retrofit Response, so its caller must check the
 * status and body itself.
 */
package app.playlists

import app.model.playlist.PlaylistIdResponse
import app.model.playlist.PlaylistResponse
import app.model.playlist.PlaylistShareResponse
import app.model.playlist.PlaylistTrackResponse
import result.ApiResult
import pagination.PaginationResponse
import playlist.CreatePlaylistBody
import playlist.PlaylistRenameBody
import playlist.TrackIdsBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PlaylistsApi {

    /**
     * Adds a playlist shared by someone else to the user's own playlists. It is addressed by the
     * shared id, not by a playlist id.
     */
    @POST("api/v1/me/playlists/shared/{sharedId}/save")
    suspend fun saveSharedPlaylist(
        @Path("sharedId") sharedId: String
    ): ApiResult<Unit>

    /**
     * Returns every track of a shared playlist at once, in the same pagination wrapper as the
     * paged calls.
     */
    @GET("api/v1/me/playlists/shared/{sharedId}/playlist-tracks/all")
    suspend fun getSharedPlaylistTracks(
        @Path("sharedId") sharedId: String
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    /**
     * PATCH sends only the rename body, so this call changes the name and leaves the playlist's
     * tracks alone.
     */
    @PATCH("api/v1/me/playlists/{playlistId}")
    suspend fun updatePlaylist(
        @Path("playlistId") playlistId: String,
        @Body body: PlaylistRenameBody
    ): ApiResult<Unit>

    /**
     * PUT sends the whole TrackIdsBody, unlike addPlaylistTracks, which POSTs ids to the same
     * path.
     */
    @PUT("api/v1/me/playlists/{playlistId}/tracks")
    suspend fun updatePlaylistTracks(
        @Path("playlistId") playlistId: String,
        @Body body: TrackIdsBody
    ): ApiResult<Unit>

    /**
     * The page starts at offset and holds at most limit tracks. For example, offset 40 and limit
     * 20 asks for tracks 41 to 60.
     */
    @GET("api/v1/me/playlists/{playlistId}/playlist-tracks")
    suspend fun getPlaylistTracks(
        @Path("playlistId") playlistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    @DELETE("api/v1/me/playlists/{playlistId}")
    suspend fun deletePlaylist(
        @Path("playlistId") playlistId: String
    ): ApiResult<Unit>

    @GET("api/v1/me/playlists/all")
    suspend fun getAllPlaylists(): ApiResult<PaginationResponse<PlaylistResponse>>

    /**
     * The caller must check isSuccessful and the body, because this call does not wrap its result
     * in ApiResult.
     */
    @GET("api/v1/me/playlists")
    suspend fun getPlaylists(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Response<PaginationResponse<PlaylistResponse>>

    /**
     * When include is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("api/v1/me/playlists/shared/{sharedId}")
    suspend fun getSharedPlaylist(
        @Path("sharedId") sharedId: String,
        @Query("include") include: String?
    ): ApiResult<PlaylistResponse>

    @POST("api/v1/me/playlists/{playlistId}/tracks")
    suspend fun addPlaylistTracks(
        @Path("playlistId") playlistId: String,
        @Body body: TrackIdsBody
    ): ApiResult<Unit>

    /**
     * Takes a playlist-track id, which names one entry in the playlist rather than the track
     * itself.
     */
    @DELETE("api/v1/me/playlists/{playlistId}/playlist-tracks/{playlistTrackId}")
    suspend fun deletePlaylistTrack(
        @Path("playlistId") playlistId: String,
        @Path("playlistTrackId") playlistTrackId: String
    ): ApiResult<Unit>

    @GET("api/v1/me/playlists/{playlistId}/playlist-tracks/all")
    suspend fun getAllPlaylistTracks(
        @Path("playlistId") playlistId: String
    ): ApiResult<PaginationResponse<PlaylistTrackResponse>>

    /**
     * Returns a PlaylistShareResponse, whose data can then be used with the shared/{sharedId}
     * calls.
     */
    @POST("api/v1/me/playlists/{playlistId}/share")
    suspend fun sharePlaylist(
        @Path("playlistId") playlistId: String
    ): ApiResult<PlaylistShareResponse>

    @GET("api/v1/me/playlists/{playlistId}")
    suspend fun getPlaylist(
        @Path("playlistId") playlistId: String,
        @Query("include") include: String?
    ): ApiResult<PlaylistResponse>

    /**
     * Returns only a PlaylistIdResponse, so a caller who wants the full playlist must fetch it
     * with getPlaylist.
     */
    @POST("api/v1/me/playlists")
    suspend fun createPlaylist(
        @Body body: CreatePlaylistBody
    ): ApiResult<PlaylistIdResponse>
}
