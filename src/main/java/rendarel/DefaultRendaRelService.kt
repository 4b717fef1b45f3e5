/*
 * Implements ProductSource by calling RendaRelApi for three stash-related lists. Each call first
 * fetches a legacy user token, then passes the developer key, access token and legacyUguidValue as
 * query parameters. Requests run through RequestUtils.requestAsync, and each result is mapped out
 * of its response wrapper.
 */
package rendarel

import app.authorization.SessionSource
import app.billing.data.ProductSource
import app.stash2.AccessibleContainer
import app.stash2.StashApiItem
import app.stash2.StashContainer as StashItem
import request.RequestUtils
import request.getOrNull
import request.map
import result.ApiResult

class DefaultRendaRelService(
    private val api: RendaRelApi,
    private val tokenProvider: SessionSource,
    private val developerKey: String
) : ProductSource {
    /**
     * If no token is obtained, a Failure is returned and no request is made. A null body or
     * missing field yields an empty list here, while the other two methods pass null through.
     */
    override suspend fun getAccessibleContainers(): ApiResult<List<AccessibleContainer>> {
        val token = tokenProvider.provideLegacyUserToken().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        return RequestUtils.requestAsync("get accessible containers") {
            api.getAccessibleContainers(developerKey = developerKey, token = token.accessToken, user = token.legacyUguidValue)
        }.await().map { it?.response?.accessibleContainers ?: emptyList() }
    }

    override suspend fun getStreamStash(): ApiResult<List<StashApiItem>?> {
        val token = tokenProvider.provideLegacyUserToken().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        return RequestUtils.requestAsync("get legacy stream stash") {
            api.getStreamStash(developerKey = developerKey, token = token.accessToken, user = token.legacyUguidValue)
        }.await().map { it?.response?.stashItems }
    }

    override suspend fun getStash(shouldIncludeWebcasts: Boolean): ApiResult<List<StashItem>?> {
        val token = tokenProvider.provideLegacyUserToken().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        return RequestUtils.requestAsync("get legacy stash") {
            // Retrofit omits a null query value, so ordertypes is only sent, as 3, when webcasts
            // are requested.
            val orderTypes = if (shouldIncludeWebcasts) 3 else null
            api.getStash(
                developerKey = developerKey, token = token.accessToken, user = token.legacyUguidValue, orderTypes = orderTypes
            )
        }.await().map { response ->
            response?.wrapper?.passes?.filter { it.accepts(shouldIncludeWebcasts) }
        }
    }

    // Non-video items, non-premium webcasts and items with status 2
    private fun StashItem.isExcluded(): Boolean =
        !trackLabel.contains("VIDEO") || isWebcast && !isPremium || status == 2

    /**
     * With includeWebcasts false every item passes; with true, isExcluded decides, so a VIDEO item
     * with isWebcast true and isPremium false is dropped.
     */
    private fun StashItem.accepts(includeWebcasts: Boolean): Boolean =
        !includeWebcasts || !isExcluded()
}
