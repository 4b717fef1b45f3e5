/*
 * Adapts the popular-content endpoints of MostPopularApi to the PassService contract. Each method
 * wraps one API call in RequestUtils.requestAsync, with a label naming the request, and awaits it,
 * so every method returns an ApiResult. Release methods return pages of Artist and track methods
 * return pages of Track. The isSxm flag chooses between the sxmvip catalog endpoint and the
 * general one. The only state is the injected api, so calls need no particular order.
 */
package mostpopular

import model.Artist
import model.Track
import pagination.PaginationResponse
import pass.service.PassService
import request.RequestUtils
import result.ApiResult

/**
 * The most popular releases start at the given offset; the tracks are fetched from the first page
 * only. Limit is passed through unchanged, so those callers get at most limit items.
 */
class DefaultMostPopularService(
    private val api: MostPopularApi,
) : PassService {
    /**
     * The caller's offset and limit both go straight to the artist releases endpoint, so the
     * caller chooses the page window.
     */
    override suspend fun fetchAccessibleContainers(
        artistId: String,
        limit: Int,
        offset: Int,
    ): ApiResult<PaginationResponse<Artist>> =
        RequestUtils.requestAsync("get most popular artist releases") {
            api.fetchPopularArtistReleases(
                artistId = artistId,
                offset = offset,
                limit = limit,
            )
        }.await()

    override suspend fun fetchContainersByType(
        limit: Int,
        isSxm: Boolean,
        offset: Int,
    ): ApiResult<PaginationResponse<Artist>> =
        RequestUtils.requestAsync("get most popular releases") {
            // When isSxm is true the request goes to the sxmvip catalog path, and when false to
            // the unscoped releases path; both branches pass the same offset and limit.
            if (isSxm) {
                api.fetchPopularSxmReleases(
                    offset = offset,
                    limit = limit,
                )
            } else {
                api.fetchPopularReleases(
                    offset = offset,
                    limit = limit,
                )
            }
        }.await()

    override suspend fun fetchPasses(
        limit: Int,
        isSxm: Boolean,
    ): ApiResult<PaginationResponse<Track>> =
        RequestUtils.requestAsync("get most popular tracks") {
            // This is the same isSxm routing as fetchContainersByType, but it targets the track
            // endpoints and returns Track pages.
            if (isSxm) {
                api.fetchPopularSxmTracks(
                    offset = 0,
                    limit = limit,
                )
            } else {
                api.fetchPopularTracks(
                    offset = 0,
                    limit = limit,
                )
            }
        }.await()

    override suspend fun searchPasses(
        artistId: String,
        limit: Int,
    ): ApiResult<PaginationResponse<Track>> =
        RequestUtils.requestAsync("get most popular artist tracks") {
            // Artist tracks have no sxmvip variant, so only artistId scopes this request.
            api.fetchPopularArtistTracks(
                artistId = artistId,
                offset = 0,
                limit = limit,
            )
        }.await()
}
