/*
 * Fetches artists by id through the calendar API and turns the paged response into either a plain
 * artist list or a map from artist id to avatar image; fetchItemMap reuses fetchItemsByIds, so
 * both follow one request path.
 */
package app.playlist

import result.ApiResult
import app.api2.ItemLookupService
import calendar.CalendarRepository
import response.ImageResponse as CollectionItem
import response.ArtistResponse
import pagination.PaginationResponse
import request.ResultWrapperUtils

class DefaultArtistRepository(
    private val api: CalendarRepository
) : ItemLookupService {

    private fun extractArtists(response: PaginationResponse<ArtistResponse>?): List<ArtistResponse>? {
        // A null response gives null, which the callers turn into an empty list with orEmpty.
        return response?.itemList
    }

    private fun List<ArtistResponse>?.toAvatarMap(): Map<String, CollectionItem>? {
        // If two artists share an id, the later one's avatar is kept; artists without one are left out.
        return this?.filter { it.avatarImage != null }
            ?.associate { it.id to it.avatarImage!! }
    }

    override suspend fun fetchItemsByIds(ids: List<String>?): ApiResult<List<ArtistResponse>> {
        // The ids, even when null, go to fetchArtists unchanged.
        return ResultWrapperUtils.map(api.fetchArtists(artistIds = ids)) { extractArtists(it).orEmpty() }
    }

    override suspend fun fetchItemMap(ids: List<String>?): ApiResult<Map<String, CollectionItem>> {
        return ResultWrapperUtils.map(fetchItemsByIds(ids)) { it.toAvatarMap().orEmpty() }
    }
}
