/*
 * Implements LivestreamService on top of FollowArtistApi. Each single call is wrapped in
 * RetrofitResponseUtils.execute under its own label and awaited. The bulk calls reuse the single
 * ones through forEachId.
 */
package followartist.remote

import app.library.model.SortOrder
import follow.FollowArtistResponse
import follow.FollowedStatusResponse
import livestream.api.LivestreamService
import pagination.PaginationResponse
import request.RetrofitResponseUtils
import response.ArtistResponse
import result.ApiResult

/**
 * Follows and unfollows artists through [FollowArtistApi]: [addFavorites] follows several artists
 * (the follow screen's Done, through FollowArtistRepository.unfollowArtists) and [removeFavorites]
 * unfollows several; each id is sent on its own and the first error ends the run.
 */
class FollowArtistService(
    private val api: FollowArtistApi
) : LivestreamService {

    /**
     * getStream reports whether the signed-in user follows the artist with the given id, and
     * deleteStream unfollows that artist.
     */
    override suspend fun getStream(streamId: String): ApiResult<FollowedStatusResponse> =
        RetrofitResponseUtils.execute("get followed status") { api.getFollowedStatus(streamId) }.await()

    override suspend fun deleteStream(streamId: String): ApiResult<Unit> =
        RetrofitResponseUtils.execute("unfollow artist") { api.unfollowArtist(streamId) }.await()

    override suspend fun addFavorites(ids: List<String>): ApiResult<Unit> =
        forEachId(ids) { getStreamInfo(it) }

    override suspend fun removeFavorites(ids: List<String>): ApiResult<Unit> =
        forEachId(ids) { deleteStream(it) }

    override suspend fun searchStreams(sortOrder: SortOrder): ApiResult<PaginationResponse<ArtistResponse>> =
        RetrofitResponseUtils.execute("get followed artists") { api.getFollowedArtists(sortOrder.value) }.await()

    /**
     * Follows the artist by posting its id in a FollowArtistBody; addFavorites calls this once for
     * each id.
     */
    override suspend fun getStreamInfo(streamId: String): ApiResult<FollowArtistResponse> =
        RetrofitResponseUtils.execute("follow artist") { api.followArtist(FollowArtistBody(streamId)) }.await()

    /**
     * Ids are sent one at a time in list order, with nothing rolled back. Example: for
     * ["a","b","c"] where "b" fails, "a" stays changed and "c" is never sent. The error is
     * converted with request.toException and returned as a Failure. An empty list sends nothing
     * and returns Success.
     */
    private suspend fun forEachId(ids: List<String>, call: suspend (String) -> ApiResult<*>): ApiResult<Unit> {
        for (id in ids) {
            val result = call(id)
            if (result is ApiResult.Error) return ApiResult.Failure(request.toException(result))
        }
        return ApiResult.Success(Unit)
    }
}
