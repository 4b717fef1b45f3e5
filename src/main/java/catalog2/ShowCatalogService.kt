package catalog2

import app.model.share.ShareReleaseResponse
import releases.ReleaseItem
import pagination.PaginationResponse
import releasetype.ReleaseArtistIds
import app.releases.params.ReleaseOrder
import app.releases.params.ReleaseOrderBy
import result.ApiResult

/**
 * Service interface for release catalog operations.
 */
interface ShowCatalogService {
    /** Fetches a single release by its [id]. */
    suspend fun fetchItem(id: String): ApiResult<ShareReleaseResponse>
    /** Lists release items with pagination and ordering. */
    suspend fun listItems(
        id: String,
        artistIds: ReleaseArtistIds,
        orderBy: ReleaseOrderBy,
        order: ReleaseOrder,
        offset: Int,
        limit: Int,
    ): ApiResult<PaginationResponse<ReleaseItem>>
}
