/*
 * This is the shared contract for every strategy: suspend while loading, then return the screen
 * items wrapped in an ApiResult.
 */
package app.livestream.stash

import ui.loading.ListItem
import app.livestream.details.LivestreamDetailsPreloadData
import result.ApiResult

interface LivestreamLoaderStrategy {
    suspend fun loadLivestreamData(details: LivestreamDetailsPreloadData): ApiResult<List<ListItem>>
}
