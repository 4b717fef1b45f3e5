/*
 * Keeps one sorted artist list and turns it into sections: grouped under letter headers when no
 * filter is set, or flat while a name filter is active. loadDataAndKeepResult fills the list, and
 * the filter, getItems, clearCache and updateFollowState all work on the same stored lists.
 */
package browse.artists.strategy

import app.artist3.ArtistItem as BrowseArtist
import evdazo.ArtistSection
import evdazo.EvdaZoHeaderData
import evdazo.NavDestination
import evdazo.Section
import java.util.concurrent.CopyOnWriteArrayList
import result.ApiResult
import request.map

private const val ARTICLE_PREFIX = "the"

abstract class EvdaZoStrategy {

    /**
     * Replaced in full on each successful load, in sorted order.
     */
    private val allItems = CopyOnWriteArrayList<BrowseArtist>()
    /**
     * Null means no filter, so getItems groups by letter; a blank query sets this to allItems
     * itself, not a copy.
     */
    private var filteredItems: MutableList<BrowseArtist>? = null

    protected abstract suspend fun loadData(): ApiResult<List<BrowseArtist>>

    abstract fun onArtistSelected(artistId: String, artistName: String, destination: NavDestination)

    open fun onDetached() {}

    open fun hasRemoteSource(): Boolean = false

    open fun filterByName(query: String): List<Section> {
        filteredItems = if (query.isBlank()) {
            allItems
        } else {
            allItems.filterTo(mutableListOf()) { it.name.startsWith(query, true) }
        }
        return filteredItems?.map(::ArtistSection) ?: emptyList()
    }

    /**
     * Expects items already sorted by stripped name, so each letter gets one header; the empty
     * start value makes the first item always open one. "The Beatles" goes under "B", "2Pac" under
     * "#".
     */
    protected open fun groupByLetter(items: List<BrowseArtist>): List<Section> =
        buildList {
            var currentLetter = ""
            items.forEach { item ->
                val firstLetter = stripLeadingArticle(item.name)[0]
                    .takeIf(Char::isLetter)
                    ?.uppercase()
                    ?: "#"

                if (firstLetter != currentLetter.uppercase()) {
                    add(EvdaZoHeaderData(firstLetter))
                    currentLetter = firstLetter
                }

                add(ArtistSection(item))
            }
        }

    private fun groupAllArtists(): List<Section> {
        return groupByLetter(allItems)
    }

    /**
     * Sorts by the same stripped name used for grouping, so "The Cure" sorts among the C's.
     */
    suspend fun loadDataAndKeepResult(): ApiResult<List<Section>> {
        return loadData()
            .map { items ->
                val sorted = items.orEmpty().sortedBy { stripLeadingArticle(it.name).lowercase() }
                allItems.clear()
                allItems.addAll(sorted)
                groupByLetter(sorted)
            }
    }

    /**
     * Flat filtered list while a filter is set, otherwise the grouped full list.
     */
    fun getItems(): List<Section> =
        filteredItems?.map { ArtistSection(it) } ?: groupAllArtists()

    fun clearCache() {
        filteredItems = null
    }

    fun updateFollowState(artistId: String, isFollowed: Boolean) {
        allItems.replaceAll { artist ->
            if (artist.id == artistId) artist.copy(isFollowed = isFollowed) else artist
        }

        // When filteredItems is allItems itself, this pass finds the items already updated above.
        filteredItems?.replaceAll { artist ->
            if (artist.id == artistId) artist.copy(isFollowed = isFollowed) else artist
        }
    }

    // Drops a leading "the" so that artists are sorted and grouped by the following word.
    private fun stripLeadingArticle(name: String): String =
        name.trim().takeIf { it.lowercase().startsWith("$ARTICLE_PREFIX ") }
            ?.substring(ARTICLE_PREFIX.length)
            ?.trim()
            ?: name.trim()
}
