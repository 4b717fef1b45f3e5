package livestream

import result.ApiResult
import livestream.request.ItemType
import livestream2.LivestreamResponse
import pagination.PaginationResponse
import java.util.Date

interface LivestreamService {

    /**
     * Every filter except includeTestData may be left null; includeTestData is always passed and
     * defaults to false.
     */
    suspend fun getLivestreams(
        skuIds: List<String>? = null,
        contentTypes: List<ItemType>? = null,
        startDate: Date? = null,
        endDate: Date? = null,
        includeTestData: Boolean = false,
        limit: Int? = null,
        offset: Int? = null
    ): ApiResult<PaginationResponse<LivestreamResponse>>
}
