package app.search

import app.catalog.SearchResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The search's results, one section a kind, with a header a section and fast-scroll jumps to each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchResultsAdapterTest {
    private fun results(vararg titles: String) = ArrayList(titles.map { SearchResult(SearchResult.MATCH_TYPE_2, it, ArrayList()) })

    @Test
    fun eachSectionStartsAtItsFirstRowAndEveryRowTakesItsOwnSectionsHeader() {
        // The rows: 2 artists, 3 songs, 2 locations, 1 date and 2 album titles, in that order.
        val adapter = SearchResultsAdapter(
            RuntimeEnvironment.getApplication(), null,
            results("Slow", "Slow River", "Slower"), results("The Hollow Pines", "Marigold Avenue"),
            results("Tucson, AZ", "Denver, CO"), results("10/28/23"),
            results("Lantern Light", "Dust and Echo"),
            null,
        )
        assertEquals(listOf(0, 2, 5, 7, 8), (0 until 5).map { adapter.getPositionForSection(it) })
        val sections = listOf(0, 0, 1, 1, 1, 2, 2, 3, 4, 4)
        assertEquals(sections, (0 until adapter.count).map { adapter.getSectionForPosition(it) })
        assertEquals(sections.map { it.toLong() }, (0 until adapter.count).map { adapter.getHeaderId(it) })
    }
}
