/*
 * Builds a string map of query parameters for a request. The map starts with a fixed method entry,
 * and each chained call adds one key. Every with-call stores its value under a fixed key from the
 * companion and returns the same builder, so calls chain and the finished map is read from params.
 * Integers are stored through toString, and a repeated call for the same key overwrites the
 * earlier value.
 */
package app.playlist

class QueryParamBuilder(method: String) {
    /**
     * Holds every parameter added so far, including the method entry set at construction; callers
     * read the finished set of parameters from here.
     */
    val params: MutableMap<String, String> = mutableMapOf()

    init {
        params["method"] = method
    }

    /**
     * Null values are skipped rather than stored, so an absent optional value leaves any existing
     * entry for that key unchanged.
     */
    private fun put(key: String, value: String?): QueryParamBuilder {
        if (value != null) {
            params[key] = value
        }

        return this
    }

    private fun withSortBy(sortBy: String?): QueryParamBuilder {
        return put(SORT_BY, sortBy)
    }

    private fun withSortType(sortType: String?): QueryParamBuilder {
        return put(SORT_TYPE, sortType)
    }

    fun withArtistId(artistId: String): QueryParamBuilder {
        return put(ARTIST_ID, artistId)
    }

    fun withArtistList(artistList: String): QueryParamBuilder {
        return put(ARTIST_LIST, artistList)
    }

    fun withAvailType(availType: Int): QueryParamBuilder {
        return put(AVAIL_TYPE, availType.toString())
    }

    fun withContainerId(containerId: String): QueryParamBuilder {
        return put(CONTAINER_ID, containerId)
    }

    fun withFormats(formats: String): QueryParamBuilder {
        return put(FORMATS, formats)
    }

    fun withId(id: String): QueryParamBuilder {
        return put(ID, id)
    }

    fun withLimit(limit: Int): QueryParamBuilder {
        return put(LIMIT, limit.toString())
    }

    fun withSearchStr(searchStr: String): QueryParamBuilder {
        return put(SEARCH_STR, searchStr)
    }

    fun withShowDates(showDates: String): QueryParamBuilder {
        return put(SHOW_DATES, showDates)
    }

    fun withShowYears(showYears: String): QueryParamBuilder {
        return put(SHOW_YEARS, showYears)
    }

    fun withSongsPlayed(songsPlayed: String): QueryParamBuilder {
        return put(SONGS_PLAYED, songsPlayed)
    }

    /**
     * Writes both sort keys in one call; for example, withSort("title", ASC) adds sortBy=title and
     * sortType=asc to params.
     */
    fun withSort(sortBy: String, sortType: String): QueryParamBuilder {
        withSortType(sortType)
        return withSortBy(sortBy)
    }

    fun withStartOffset(startOffset: Int): QueryParamBuilder {
        return put(START_OFFSET, startOffset.toString())
    }

    fun withTitle(title: String): QueryParamBuilder {
        return put(TITLE, title)
    }

    fun withVdisp(vdisp: Int): QueryParamBuilder {
        return put(VDISP, vdisp.toString())
    }

    fun withVideoReleaseType(videoReleaseType: VideoReleaseType): QueryParamBuilder {
        return put(VIDEO_RELEASE_TYPE, videoReleaseType.value)
    }

    /**
     * A null year adds nothing, so the map keeps whatever year entry it had before.
     */
    fun withYear(year: String?): QueryParamBuilder {
        return if (year == null) this else put(YEAR, year)
    }

    companion object {
        private const val ARTIST_ID = "artistId"
        private const val ARTIST_LIST = "artistList"
        private const val AVAIL_TYPE = "availType"
        private const val CONTAINER_ID = "containerID"
        private const val FORMATS = "formats"
        private const val ID = "id"
        private const val LIMIT = "limit"
        private const val SEARCH_STR = "searchStr"
        private const val SHOW_DATES = "showDates"
        private const val SHOW_YEARS = "showYears"
        private const val SONGS_PLAYED = "songsPlayed"
        private const val SORT_BY = "sortBy"
        private const val SORT_TYPE = "sortType"
        private const val START_OFFSET = "startOffset"
        private const val TITLE = "title"
        private const val VDISP = "vdisp"
        private const val VIDEO_RELEASE_TYPE = "videoReleaseType"
        private const val YEAR = "year"
        private const val UTF8_CHARSET = "UTF-8"
        /**
         * Public sort directions for callers to pass to withSort as its sortType argument.
         */
        const val ASC = "asc"
        const val DESC = "desc"
    }
}
