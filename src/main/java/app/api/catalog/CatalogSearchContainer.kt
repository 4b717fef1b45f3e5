/*
 * Gson model for one group of catalog search matches that doubles as a Category. Its events and
 * count come straight from the raw results. buildContainer turns the same results into a
 * SearchResult, keeping the match type and title.
 */
package app.api.catalog

import app.catalog.SearchResult
import app.catalog2.CatalogSearchResult
import app.concert.Category
import app.concert.ShowSummary
import com.google.gson.annotations.SerializedName

data class CatalogSearchContainer(
    @SerializedName("catalogSearchResultItems")
    var resultItems: ArrayList<CatalogSearchResult>,
    @SerializedName("scHeader") var scHeader: String?,
    @SerializedName("matchType") var matchType: Int,
    @SerializedName("strMatchType") var strMatchType: String?,
    @SerializedName("matchedStr") override var title: String
) : Category {

    /**
     * For example, available items dated 300, none and 100 come out in the order 300, 100,
     * undated, because a missing date sorts as 0.
     */
    fun buildContainer(): SearchResult {
        // available items only, newest first
        return resultItems
            .filter { it.isAvailable }
            .map { it.toCatalogItem() }
            .sortedByDescending { it.date?.time ?: 0L }
            .toTypedArray()
            .let { items -> SearchResult(matchType, title, arrayListOf(*items)) }
    }

    /**
     * Each read copies resultItems into a new list, unavailable items included, so changing the
     * returned list leaves this object unchanged.
     */
    override val events: ArrayList<ShowSummary>
        get() = ArrayList<ShowSummary>(resultItems)

    /**
     * Counts every raw result, including those that buildContainer would filter out.
     */
    override val count: Int
        get() = resultItems.size
}
