/*
 * Implements ApiService on top of the CatalogApi Retrofit interface. Each method wraps one request
 * in RetrofitResponseUtils.execute with a label that names the operation, awaits it, and returns
 * the ApiResult. Most listing methods call getCatalogByQuery with a string map: "method" selects
 * catalog.containersAll, and the other keys filter, sort and page the results. getArtistYears and
 * getTours narrow the body through map and private extension functions. postReview must first
 * fetch a session token and then send the review with it.
 */
package catalog

import api.response.ArtistSvodResponse
import api.response.ArtistsCatalogResponse
import api.response.ArtistsYearsResponse
import api.response.ContainerCategoriesResponse
import api.response.ContainersAllResponse
import api.response.FeaturedMainResponse
import api.response.GetContainerResponse
import api.response.PostReviewResponse
import api.response.SongCatalogResponse
import api.response.YearCatalogResponse
import api.service.ApiService
import request.RetrofitResponseUtils
import request.getOrNull
import request.map
import result.ApiResult

/**
 * The injected API and the two credentials are read-only and are the only state. The credentials
 * are used only by postReview.
 */
internal class DefaultLegacyCatalogService(
    private val service: CatalogApi,
    private val username: String,
    private val password: String,
) : ApiService {
    override suspend fun getArtistYears(artistId: String): ApiResult<List<String>?> {
        val response = RetrofitResponseUtils.execute("get artist $artistId years") {
            service.getArtistYears(artistId)
        }.await()
        // map applies extractArtistYears to the awaited value, and the safe call turns a null body
        // into a null list instead of throwing.
        return response.map { it?.extractArtistYears() }
    }

    override suspend fun getContainer(containerId: String): ApiResult<GetContainerResponse?> =
        RetrofitResponseUtils.execute("get container $containerId") {
            // The method name and the "1" are passed as positional arguments, so their order must
            // match the CatalogApi declaration.
            service.getContainerDetails("catalog.container", "1", containerId)
        }.await()

    override suspend fun getReleasesWithSong(
        query: String,
        page: Int,
        pageSize: Int,
        ascending: Boolean
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get all releases with song $query") {
            // page is sent unchanged as startOffset. For example, page=2 with pageSize=20 sends
            // startOffset=2 and limit=20, with no multiplication. ascending=true sends sortType
            // "asc", and anything else sends "desc".
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to if (ascending) "asc" else "desc",
                    "startOffset" to "$page",
                    "limit" to "$pageSize",
                    "songsPlayed" to query,
                    "vdisp" to "1",
                )
            )
        }.await()

    override suspend fun getArtistsWithSvods(): ApiResult<ArtistSvodResponse?> =
        RetrofitResponseUtils.execute("get artists with svods") {
            service.getCatalogArtists("catalog.artists.svod")
        }.await()

    override suspend fun getArtistShows(
        query: String,
        page: Int,
        pageSize: Int,
        ascending: Boolean
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get artist shows $query") {
            // This query has the same paging and sort keys as getReleasesWithSong, but it filters
            // by artistList instead of songsPlayed.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to if (ascending) "asc" else "desc",
                    "startOffset" to "$page",
                    "limit" to "$pageSize",
                    "artistList" to query,
                    "vdisp" to "1",
                )
            )
        }.await()

    override suspend fun getReleasesByYear(
        id: String,
        page: Int,
        pageSize: Int,
        ascending: Boolean
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get all releases by year $id") {
            // This query adds sortBy=performanceDate, so the asc/desc choice orders results by
            // that field within the year given as showYears.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to if (ascending) "asc" else "desc",
                    "startOffset" to "$page",
                    "limit" to "$pageSize",
                    "sortBy" to "performanceDate",
                    "showYears" to id,
                    "vdisp" to "1",
                )
            )
        }.await()

    override suspend fun getCatalogSongs(): ApiResult<SongCatalogResponse?> =
        RetrofitResponseUtils.execute("get catalog songs") {
            service.getCatalogItems("catalog.songCatalog")
        }.await()

    override suspend fun getArtistAlbums(artistId: String): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get artist albums $artistId") {
            // This query sends no startOffset, limit or vdisp, so the caller cannot page. The sort
            // is fixed to descending by releaseDate, and results are restricted to cnType albums
            // with availType 1.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to "desc",
                    "artistList" to artistId,
                    "availType" to "1",
                    "sortBy" to "releaseDate",
                    "cnType" to "albums",
                )
            )
        }.await()

    override suspend fun getArtistShowsByYear(
        artistId: String,
        year: String,
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get artist shows $artistId, by year $year") {
            // This query has the same shape as getArtistAlbums, but it uses cnType shows and a
            // showYears filter and sends no sortBy key.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to "desc",
                    "artistList" to artistId,
                    "availType" to "1",
                    "showYears" to year,
                    "cnType" to "shows",
                )
            )
        }.await()

    override suspend fun getFeaturedMain(): ApiResult<FeaturedMainResponse?> =
        RetrofitResponseUtils.execute("get featured main") {
            service.getCatalogList("catalog.featuredMain")
        }.await()

    override suspend fun getAllAlbums(
        page: Int,
        pageSize: Int,
        ascending: Boolean
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get all albums") {
            // This listing has no artist or year filter and is paged and sorted by releaseDate
            // like the other paged queries.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to if (ascending) "asc" else "desc",
                    "startOffset" to "$page",
                    "limit" to "$pageSize",
                    "sortBy" to "releaseDate",
                    "cnType" to "albums",
                    "vdisp" to "1",
                )
            )
        }.await()

    override suspend fun getArtists(): ApiResult<ArtistsCatalogResponse?> =
        RetrofitResponseUtils.execute("get artists") {
            service.getCatalogSummary("catalog.artists")
        }.await()

    /**
     * The full category response is reduced to its wrapper's containerCategories list through
     * extractTours, and a null body stays null.
     */
    override suspend fun getTours(): ApiResult<List<ContainerCategoriesResponse.ContainerCategoryResponse>?> {
        return RetrofitResponseUtils.execute("get tours") {
            service.getTours()
        }.await()
            .map { it?.extractTours() }
    }

    override suspend fun postReview(
        review: String,
        reviewer: String,
        email: String,
        containerId: String,
    ): ApiResult<PostReviewResponse?> {
        // The token must be fetched before the review request, because addReview needs its
        // tokenValue. The two requests run one after the other within this call.
        val tokenResponse = RetrofitResponseUtils.execute("get session token") {
            service.getSessionToken(this.username, this.password)
        }.await()
        // When getOrNull gives no value, the method returns a Failure wrapping an
        // IllegalStateException, and addReview is never called.
        val session = tokenResponse.getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get session token"))
        return RetrofitResponseUtils.execute("post review") {
            // The arguments are positional: password, token, email, reviewer, containerId, then
            // review. Reordering the parameters here or in CatalogApi would send fields under the
            // wrong names.
            service.addReview(
                this.password,
                session.tokenResponse.tokenValue,
                email,
                reviewer,
                containerId,
                review,
            )
        }.await()
    }

    override suspend fun getCatalogYears(): ApiResult<YearCatalogResponse?> =
        RetrofitResponseUtils.execute("get catalog years") {
            service.getMainCatalog("catalog.showYearCatalog")
        }.await()

    /**
     * These private extensions exist only to serve as the map transforms in getArtistYears and
     * getTours.
     */
    private fun ArtistsYearsResponse.extractArtistYears(): List<String>? =
        response.years

    private fun ContainerCategoriesResponse.extractTours(): List<ContainerCategoriesResponse.ContainerCategoryResponse>? =
        wrapper.containerCategories

    override suspend fun getReleasesByTour(
        artist: String,
        page: Int,
        pageSize: Int
    ): ApiResult<ContainersAllResponse?> =
        RetrofitResponseUtils.execute("get all releases by tour id $artist") {
            // The artist argument is sent as containerCategoryID rather than artistList. Sorting
            // is fixed to "desc", and page and pageSize go through unchanged as startOffset and
            // limit.
            service.getCatalogByQuery(
                query = mapOf(
                    "method" to "catalog.containersAll",
                    "sortType" to "desc",
                    "startOffset" to "$page",
                    "limit" to "$pageSize",
                    "containerCategoryID" to artist,
                    "vdisp" to "1",
                )
            )
        }.await()
}
