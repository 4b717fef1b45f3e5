package app.api.catalog

import app.catalog.SearchResult

/**
 * A Response from the API that contains the results of a user's search
 *
 * The Response property of this class only represents the "Response" JSON dictionary, and does not represent the entire JSON body
 */
data class SearchResponse(
    /**
     * A [ResponseWrapper] that represents the “Response” JSON dictionary from the entire JSON body.
     *
     * It is contained in JSON under the key "Response".
     */
    @com.google.gson.annotations.SerializedName("Response")
    val response: ResponseWrapper
) {
    /**
     * A response wrapper that houses the list of containers that represent different sections of the search results
     */
    data class ResponseWrapper(
        /**
         * A list of [CatalogSearchTypeContainer] that represents the actual results for each section of the search results
         *
         * It is contained in JSON under the key "catalogSearchTypeContainers"
         */
        @com.google.gson.annotations.SerializedName("catalogSearchTypeContainers")
        @JvmField
        val results: ArrayList<CatalogSearchTypeContainer>?
    )

    /**
     * A container that houses the actual results for each section of the search results
     */
    data class CatalogSearchTypeContainer(
        /**
         * The match type of the search results
         *
         * It is contained in JSON under the key "matchType"
         */
        @com.google.gson.annotations.SerializedName("matchType")
        @JvmField
        val matchType: Int,

        /**
         * This list of [CatalogSearchContainer] represents the results that match the search query
         *
         * It is contained in JSON under the key "catalogSearchContainers"
         */
        @com.google.gson.annotations.SerializedName("catalogSearchContainers")
        @JvmField
        var results: ArrayList<CatalogSearchContainer>
    ) {
        /**
         * Returns the list of results of the search query
         *
         * @return the list of results of the search query
         */
        val searchResults: List<SearchResult>
            get() = results.map { it.buildContainer() }
    }

    /**
     * Plain Int constants for match types. CatalogSearchTypeContainer.matchType is an unrestricted
     * Int read from JSON, so it may hold a value outside 1..6 that matches none of these.
     */
    companion object {
        /**
         * Each constant is inlined wherever it is used, so changing a number here takes effect
         * only after the code that uses it is recompiled.
         */
        const val MATCH_TYPE_1: Int = 1
        const val MATCH_TYPE_2: Int = 2
        const val MATCH_TYPE_3: Int = 3
        const val MATCH_TYPE_4: Int = 4
        const val MATCH_TYPE_5: Int = 5
        const val MATCH_TYPE_6: Int = 6
    }
}
