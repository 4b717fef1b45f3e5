/*
 * Fetches one page of livestreams by turning optional filters into a query map for
 * LivestreamsApi.getLivestreams. Dates become UTC strings while the shared formatter is locked,
 * and unset paging values get defaults. The call is wrapped by RetrofitResponseUtils, and its
 * awaited result is returned as the ApiResult.
 */
package livestreams

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import livestream.LivestreamService
import livestream.request.ItemType
import livestream.request.LivestreamQueryParamBuilder
import livestream2.LivestreamResponse
import pagination.PaginationResponse
import request.RetrofitResponseUtils
import result.ApiResult

class DefaultLivestreamsService(
    private val api: LivestreamsApi,
) : LivestreamService {

    /**
     * A single formatter is shared by all calls, and SimpleDateFormat is not thread-safe, so every
     * use below locks on it. UTC is set because the pattern writes no zone offset.
     */
    private val dateFormat = SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override suspend fun getLivestreams(
        artistIds: List<String>?,
        itemTypes: List<ItemType>?,
        startDate: Date?,
        endDate: Date?,
        includeTestData: Boolean,
        limit: Int?,
        offset: Int?
    ): ApiResult<PaginationResponse<LivestreamResponse>> {
        val startDateString = startDate?.let { synchronized(dateFormat) { dateFormat.format(it) } }
        val endDateString = endDate?.let { synchronized(dateFormat) { dateFormat.format(it) } }
        // When limit and offset are both null, the map gets limit 200 and offset 0, which requests
        // the first page.
        val params = LivestreamQueryParamBuilder()
            .build(
                artistIds = artistIds,
                itemTypes = itemTypes?.toList(),
                startDate = startDateString,
                endDate = endDateString,
                useTestData = includeTestData,
            )
            .limit(limit ?: DEFAULT_PAGE_SIZE)
            .offset(offset ?: 0)
            .toMap()

        return RetrofitResponseUtils.instance.execute("get Livestreams: $params") {
            api.getLivestreams(params)
        }.await()
    }

    companion object {

        private const val DEFAULT_PAGE_SIZE = 200
        private const val DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
