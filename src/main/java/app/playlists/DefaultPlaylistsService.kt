/*
 * Implements the playlist operations by forwarding each one to the injected api and returning its
 * outcome as an ApiResult produced by RequestUtils. Write operations first wrap their arguments in
 * a request body object, while reads pass ids and paging values straight through. The class keeps
 * no state beyond the api reference, so its methods need no particular call order.
 */
package app.playlists

import app.model.playlist.PlaylistIdResponse
import app.model.playlist.PlaylistResponse
import app.model.playlist.PlaylistShareResponse
import app.model.playlist.PlaylistTrackResponse
import pagination.PaginationResponse
import playlist.CreatePlaylistBody
import playlist.PlaylistRenameBody
import playlist.TrackIdsBody
import playlists.PlaylistApi
import request.RequestUtils
import result.ApiResult

/**
 * Default implementation for playlists api.
 *
 * @property api [PlaylistsApi] to make playlist requests with.
 */
class DefaultPlaylistsService(
    private val api: PlaylistsApi
) : PlaylistApi {

    override suspend fun getAllPlaylists(): ApiResult<PaginationResponse<PlaylistResponse>> {
        // Takes no paging arguments, unlike getPlaylists, and returns the page response the api
        // gives.
        return RequestUtils.execute { api.getAllPlaylists() }
    }

    override suspend fun getPlaylists(offset: Int, limit: Int): ApiResult<PaginationResponse<PlaylistResponse>> {
        // Unlike the other methods, this goes through requestAsync with the label "get playlists"
        // and then suspends on await, so the caller still gets a finished ApiResult.
        return RequestUtils.requestAsync("get playlists") { api.getPlaylists(offset, limit) }.await()
    }

    override suspend fun getPlaylistDetails(id: String): ApiResult<PlaylistResponse> {
        // The second argument is passed as null; getSharedPlaylist does the same for its own
        // lookup.
        return RequestUtils.execute { api.getPlaylist(id, null) }
    }

    override suspend fun getSharedPlaylist(id: String): ApiResult<PlaylistResponse> {
        return RequestUtils.execute { api.getSharedPlaylist(id, null) }
    }

    override suspend fun share(id: String): ApiResult<PlaylistShareResponse> {
        return RequestUtils.execute { api.sharePlaylist(id) }
    }

    override suspend fun getAllPlaylistTracks(id: String): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        return RequestUtils.execute { api.getAllPlaylistTracks(id) }
    }

    override suspend fun getPlaylistTracks(id: String, offset: Int, limit: Int): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        return RequestUtils.execute { api.getPlaylistTracks(id, offset, limit) }
    }

    override suspend fun getSharedPlaylistTracks(id: String): ApiResult<PaginationResponse<PlaylistTrackResponse>> {
        return RequestUtils.execute { api.getSharedPlaylistTracks(id) }
    }

    override suspend fun create(name: String, tracks: List<String>): ApiResult<PlaylistIdResponse> {
        return RequestUtils.execute {
            // The body is built inside the block, so it is created only when RequestUtils runs the
            // block; tracks is forwarded as given, including an empty list.
            val body = CreatePlaylistBody(name, tracks)
            api.createPlaylist(body)
        }
    }

    /**
     * Success carries no data beyond the outcome itself, as with the other Unit-returning calls.
     */
    override suspend fun rename(id: String, name: String): ApiResult<Unit> {
        return RequestUtils.execute {
            val body = PlaylistRenameBody(name)
            api.updatePlaylist(id, body)
        }
    }

    override suspend fun delete(id: String): ApiResult<Unit> {
        return RequestUtils.execute { api.deletePlaylist(id) }
    }

    override suspend fun addSharedPlaylist(id: String): ApiResult<Unit> {
        return RequestUtils.execute { api.saveSharedPlaylist(id) }
    }

    override suspend fun addTracks(id: String, tracks: List<String>): ApiResult<Unit> {
        return RequestUtils.execute {
            // addTracks and updateTracks send the same TrackIdsBody shape and differ only in which
            // api call receives it.
            val body = TrackIdsBody(tracks)
            api.addPlaylistTracks(id, body)
        }
    }

    override suspend fun deleteTrack(id: String, trackId: String): ApiResult<Unit> {
        // Both the playlist id and the track id go to the api unchanged.
        return RequestUtils.execute { api.deletePlaylistTrack(id, trackId) }
    }

    override suspend fun updateTracks(id: String, tracks: List<String>): ApiResult<Unit> {
        return RequestUtils.execute {
            val body = TrackIdsBody(tracks)
            api.updatePlaylistTracks(id, body)
        }
    }
}
