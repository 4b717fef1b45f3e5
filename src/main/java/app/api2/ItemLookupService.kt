/*
 * Declares batch lookups over a nullable id list, returning either a list or a string-keyed map of
 * ImageResponse values.
 */
package app.api2

import response.ArtistResponse
import response.ImageResponse as CollectionItem
import result.ApiResult

interface ItemLookupService {
	suspend fun fetchItemsByIds( ids: List<String>? ): ApiResult<List<ArtistResponse>>

	suspend fun fetchItemMap( ids: List<String>? ): ApiResult<Map<String, CollectionItem>>
}
