/*
 * Serializable group of search entries under one title, tagged with an integer match type.
 */
package app.catalog

import java.io.Serializable

class SearchResult(
    val matchType: Int,
    val title: String,
    val searchResults: ArrayList<SearchEntry>
) : Serializable {
    /**
     * Named values for matchType. The field itself is a plain Int and is not checked against them.
     */
    companion object {
        const val MATCH_TYPE_1 = 1
        const val MATCH_TYPE_2 = 2
        const val MATCH_TYPE_3 = 3
        const val MATCH_TYPE_4 = 4
        const val MATCH_TYPE_5 = 5
        const val MATCH_TYPE_6 = 6
    }
}
