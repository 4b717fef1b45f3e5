/*
 * Supplies years for browsing the whole catalog. loadYears keeps only numeric catalog years and
 * sorts them newest first. select only reports the chosen year to the selection tracker and does
 * not navigate.
 */
package browse.years.strategy

import api.response.YearCatalogResponse
import api.service.ApiService
import request.ResultWrapperUtils
import result.ApiResult
import tracking.SelectionTracker

class AllYearsStrategy(
    private val source: ApiService,
    private val selection: SelectionTracker
): YearsStrategy {

    /**
     * Reverses natural string order, so the comparison is by characters; for years of equal length
     * this equals numeric descending, e.g. "2021" before "2019".
     */
    class DescendingStringComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int = compareValues(o2, o1)
    }

    override suspend fun loadYears(): ApiResult<List<String>> {
        val response = source.getCatalogYears()
        return ResultWrapperUtils.map(response) { config ->
            filterAndSortYears(config)
        }
    }

    override fun select(year: String) {
        this.selection.trackSelection(year)
    }

    // Keeps only numeric years, newest first.
    private fun filterAndSortYears(response: YearCatalogResponse?): List<String> {
        // For example, ["2019", "All", "2021"] becomes ["2021", "2019"]; a null response or null
        // years list gives an empty list.
        return response?.years?.filter { it.toIntOrNull() != null }?.sortedWith(DescendingStringComparator())
            ?: emptyList()
    }
}
