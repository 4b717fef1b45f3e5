/*
 * Implements ShowCatalogService on top of ReleasesApi. Each method passes a text label and the
 * matching raw Retrofit call to RetrofitResponseUtils.execute, then awaits the result that execute
 * hands back.
 */
package app.releases

import catalog2.ShowCatalogService
import result.ApiResult
import releasetype.ReleaseArtistIds
import app.releases.params.ReleaseOrderBy
import app.releases.params.ReleaseOrder
import request.RetrofitResponseUtils

class DefaultReleasesService(private val api: ReleasesApi) : ShowCatalogService {

    /**
     * fetchItem sends a POST to shareRelease, and the id appears in the label text.
     */
    override suspend fun fetchItem(id: String) = RetrofitResponseUtils.execute(
        "share release, id = $id"
    ) {
        api.shareRelease(id)
    }.await()

    override suspend fun listItems(
        artistIds: String,
        contentType: ReleaseArtistIds,
        orderBy: ReleaseOrderBy,
        order: ReleaseOrder,
        offset: Int,
        limit: Int
    ) = RetrofitResponseUtils.execute("get releases") {
        // The params objects are turned into their value strings here, because the API takes plain
        // query strings.
        api.getReleases(artistIds, contentType.value, orderBy.value, order.value, offset, limit)
    }.await()
}
