/*
 * Holds optional item sizes for several list kinds; each defaults to null, so an unset size stays
 * distinct from zero.
 */
package app.config.combined

data class CombinedItemsConfig(
    val artistCompactItemWidth: Int? = null,
    val artistStandardItemWidth: Int? = null,
    val releaseItemWidth: Int? = null,
    val yearItemWidth: Int? = null,
    val recommendationItemHeight: Int? = null,
    val calendarLivestreamsItemWidth: Int? = null,
    val livestreamItemWidth: Int? = null,
    val recentLivestreamItemWidth: Int? = null,
)
