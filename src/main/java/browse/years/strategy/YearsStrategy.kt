/*
 * Contract for year lists: load the years, then act on one.
 */
package browse.years.strategy

import result.ApiResult

interface YearsStrategy {
    suspend fun loadYears(): ApiResult<List<String>>
    fun select(year: String)
}
