/*
 * Defines what each list strategy must supply: fetch a page, turn a raw item into ReleaseData and
 * handle a click. Search, sort toggling and page size are optional hooks. The subscription
 * provider is read afresh on each isOnlyWifi call.
 */
package app.paging

import app.release.ReleaseData
import app.subscription2.Subscription
import pagination.PaginationResponse
import subscription.SubscriptionProvider
import util.Item
import result.ApiResult

abstract class PagingStrategy <T : Item> (private val dependencies: SubscriptionProvider) {
    abstract fun createItem(item: Item): ReleaseData

    abstract suspend fun loadData(offset: Int, limit: Int): ApiResult<PaginationResponse<T>>

    abstract fun onItemClick(item: ReleaseData)

    protected fun getPreferences(): Subscription {
        return  dependencies.getSubscription()
    }

    protected fun getDependencies(): SubscriptionProvider {
        return dependencies
    }

    /**
     * Reads the current subscription on every call, so a change to isTeldaVia shows up in items
     * created afterwards.
     */
    protected fun isOnlyWifi(): Boolean {
        return getPreferences().isTeldaVia
    }

    open fun onSearch(query: String) {
    }

    open fun toggleSortOrder() {
    }

    /**
     * Without an override the page size is Int.MAX_VALUE; several subclasses return
     * DEFAULT_PAGE_SIZE instead.
     */
    open fun pageSize(): Int {
        return Int.MAX_VALUE
    }

    companion object {
        // Default number of items to fetch per page
        const val DEFAULT_PAGE_SIZE = 100
    }
}
