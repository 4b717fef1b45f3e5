package app.billing.data

import app.stash2.AccessibleContainer
import app.stash2.StashApiItem
import app.stash2.StashContainer
import result.ApiResult

/**
 * Every fetch suspends and wraps its outcome in ApiResult.
 */
interface ProductSource {

  suspend fun fetchPurchases(bypassCache: Boolean): ApiResult<List<StashContainer>>

  suspend fun fetchSubscriptions(): ApiResult<List<AccessibleContainer>>

  suspend fun fetchProducts(): ApiResult<List<StashApiItem>>
}
