/*
 * Reads the catalog service through CatalogApi, returning each answer as an ApiResult. Each public
 * method names a catalog method on a QueryParamBuilder and chains the filters it needs before
 * reading params. It then runs the call through RequestUtils.requestAsync under a short label,
 * awaits it, and maps the wrapped response down to the list or object the caller asked for. Some
 * lists are converted to Show or webcast models on the way out. The featured list also writes
 * every container id into the shared AccessController.
 */
package app.playlist

import api.CatalogApi
import app.api.catalog.SearchResponse
import app.api2.AccessController
import app.api2.ContainerApi
import app.catalog.Artist
import app.catalog.LiveStreamEvent
import app.catalog2.ArtistItem
import app.util5.DateFormatter
import net.bravatec.livephish.backend.apimodel.containers.Container
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.ui.artist.loader.ArtistIdNotFoundException
import request.RequestUtils
import request.getOrNull
import request.map
import result.ApiResult
import video.player2.Show

/**
 * Implements ContainerApi over two collaborators: api is used for every request, while cache is
 * only written to, by getFeaturedContainers.
 */
class CatalogRepositoryImpl(
    private val api: CatalogApi,
    private val cache: AccessController,
): ContainerApi {
    override suspend fun getContainerByVenue(
        artistId: String?,
        artistName: String?,
    ): ApiResult<Artist> {
        // At least one key is needed, because the filter below matches nothing without one; this
        // failure is returned before any request is made.
        if (artistId == null && artistName == null) {
            return ApiResult.Failure(IllegalArgumentException("Both params cannot be null"))
        }
        val params = QueryParamBuilder("catalog.artists").params
        // Fetches the full artist list and filters it locally. A failed call or a missing response
        // or artists field ends in an IllegalStateException failure rather than a not-found one.
        val artists = RequestUtils.requestAsync("artist") { api.getContainersAll(params) }
            .await()
            .getOrNull()?.response?.artists
            ?: return ApiResult.Failure(IllegalStateException())
        return artists
            .filter {
                // artistId wins when both keys are given, so the name is then ignored. Matching
                // ignores case: artistId "abc" matches an entry whose id is "ABC".
                when {
                    artistId != null -> artistId.equals(it.artistId, ignoreCase = true)
                    artistName != null -> artistName.equals(it.artistName, ignoreCase = true)
                    else -> false
                }
            }
            .takeIf { it.isNotEmpty() }
            ?.let { ApiResult.Success(Artist(name = it.first().artistName, artistID = it.first().artistId)) }
            ?: ApiResult.Failure(ArtistIdNotFoundException())
    }

    override suspend fun searchContainers(
        showDates: String,
        startOffset: Int,
        limit: Int
    ): ApiResult<List<Container>?> {
        // Only shows on the given dates are returned, oldest performance first, paged by
        // startOffset and limit.
        val containerAllParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(startOffset)
            .withLimit(limit)
            .withSort(SORT_BY_PERF_DATE, "asc")
            .withShowDates(showDates)
            .withAvailType(1)
            .params
        return RequestUtils.requestAsync("shows by date") { api.getSearch(containerAllParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    override suspend fun getFeaturedContainers(): ApiResult<List<Container>?> {
        val featuredParams = QueryParamBuilder("catalog.featuredMain").params
        return RequestUtils.requestAsync("weekly archives") { api.getFeaturedMain(featuredParams) }
            .await()
            .map {
                // Every featured container is registered with the access cache
                it?.containers?.onEach { showContainer ->
                    cache.allow(showContainer.containerID)
                }
            }
    }

    override suspend fun getContainerDetails(
        containerId: String,
        full: Boolean,
    ): ApiResult<ContainerLong?> {
        // Fetches one container; full adds the vdisp filter. The value returned by withVdisp
        // inside apply is not used, so params is read from the builder returned by
        // withContainerId.
        val containerParams = QueryParamBuilder("catalog.container")
            .withContainerId(containerId)
            .apply {
                if (full) withVdisp(1)
            }
            .params
        return RequestUtils.requestAsync("container details") { api.getFeaturedContent(containerParams) }
            .await()
            .map { it?.container }
    }

    override suspend fun getContainersByArtist(
        songsPlayed: String,
        offset: Int,
        limit: Int,
    ): ApiResult<List<Container>?> {
        // No sort is set here, unlike the date and year searches, so the order is whatever the
        // service returns.
        val artistParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withSongsPlayed(songsPlayed)
            .withLimit(limit)
            .withAvailType(1)
            .params
        return RequestUtils.requestAsync("shows with song") { api.getSearch(artistParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    /**
     * Always asks for the full form, the same as getContainerDetails(containerId, true).
     */
    override suspend fun getContainer(containerId: String): ApiResult<ContainerLong?> {
        return getContainerDetails(containerId, true)
    }

    override suspend fun getContainerTags(year: String?): ApiResult<List<ArtistItem>?> {
        // A null year is passed straight to withYear; getPlaylists relies on this to ask for
        // artists without a year.
        val yearsParams = QueryParamBuilder("catalog.artists")
            .withYear(year)
            .params
        return RequestUtils.requestAsync("artists by year") { api.getContainersAll(yearsParams) }
            .await()
            .map { it?.response?.artists }
    }

    override suspend fun getContainerByUrl(containerUrl: String): ApiResult<ContainerLong?> {
        // containerUrl is requested as is with "&vdisp=1" appended, so it must already carry a
        // query string for the suffix to join it.
        return RequestUtils.requestAsync("container by url") { api.fetchRaw("${containerUrl}&vdisp=1") }
            .await()
            .map { it?.container }
    }

    override suspend fun getRecentShows(
        offset: Int,
        limit: Int,
    ): ApiResult<List<Show>?> {
        // Filters by release type and vdisp, then converts the containers to Show with
        // extractItems; a null list stays null.
        val videoParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withLimit(limit)
            .withVideoReleaseType(VideoReleaseType.Sony360VODs)
            .withVdisp(1)
            .params
        return RequestUtils.requestAsync("sony vod") { api.getSearch(videoParams) }
            .await()
            .map { extractItems(it?.responseWrapper?.containerShorts) }
    }

    override suspend fun getContainersByVenue(
        artistList: String,
        offset: Int,
        limit: Int,
    ): ApiResult<List<Container>?> {
        // Newest release first, filtered by the artist list, and sent through getVideoChapters
        // rather than getSearch.
        val albumsParams = QueryParamBuilder("catalog.containersAll")
            .withSort("releaseDate", "desc")
            .withStartOffset(offset)
            .withLimit(limit)
            .withAvailType(1)
            .withArtistList(artistList)
            .params
        return RequestUtils.requestAsync("artist albums") { api.getVideoChapters(albumsParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    override suspend fun searchContainersSorted(
        artistList: String,
        showYears: String,
        offset: Int,
        limit: Int,
        sortOrder: ContainerApi.SortOrder,
    ): ApiResult<List<Container>?> {
        // Like getContainersByTag but narrowed to an artist list, with the caller choosing the
        // direction of the performance date sort.
        val yearsParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withShowYears(showYears)
            .withArtistList(artistList)
            .withSort(SORT_BY_PERF_DATE, sortOrder.mapToSortOrderString())
            .withLimit(limit)
            .withAvailType(1)
            .params
        return RequestUtils.requestAsync("artist shows by years") { api.getSearch(yearsParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    override suspend fun getContainerStatus(searchText: String): ApiResult<SearchResponse> {
        val statusParams = QueryParamBuilder("catalog.search")
            .withSearchStr(searchText)
            .params
        // The search response is handed back whole, with no field picked out of it.
        return RequestUtils.requestAsync("search") { api.getContainer(statusParams) }.await()
    }

    override suspend fun getShowsByYear(
        offset: Int,
        limit: Int,
        artistList: String,
    ): ApiResult<List<Show>?> {
        val builder = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withLimit(limit)
            .withVideoReleaseType(VideoReleaseType.SVODs)
            .withVdisp(1)

        // An empty artistList adds no artist filter, so results then span all artists.
        if (artistList.isNotEmpty()) {
            builder.withArtistList(artistList)
        }

        val videosParams = builder.params
        // The second map gets a nullable list, so it resolves to the nullable extractItems
        // overload and a missing list stays null.
        return RequestUtils.requestAsync("artist svods") { api.getSearch(videosParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
            .map { extractItems(it) }
    }

    override suspend fun getPlaylists(): ApiResult<List<ArtistItem>?> {
        return getContainerTags(null)
    }

    override suspend fun getContainersPage(
        offset: Int,
        limit: Int
    ): ApiResult<List<Container>?> {
        // Newest first by the "date" field, filtered by a formats value rather than by release
        // type.
        val shows360Params = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withSort("date", "desc")
            .withLimit(limit)
            .withFormats("15")
            .params
        return RequestUtils.requestAsync("shows sony") { api.getSearch(shows360Params) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    override suspend fun getContainerTypes(containerId: String): ApiResult<List<Container.VideoChapter>> {
        val chaptersParams = QueryParamBuilder("catalog.container.videochapters")
            .withId(containerId)
            .params
        return RequestUtils.requestAsync("video chapters") { api.getArtists(chaptersParams) }
            .await()
            .map { it?.response ?: emptyList() }
    }

    override suspend fun getContainersByTag(
        showYears: String,
        offset: Int,
        limit: Int,
    ): ApiResult<List<Container>?> {
        val yearsParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withShowYears(showYears)
            .withSort(SORT_BY_PERF_DATE, "asc")
            .withLimit(limit)
            .withAvailType(1)
            .params
        return RequestUtils.requestAsync("shows by year") { api.getSearch(yearsParams) }
            .await()
            .map { it?.responseWrapper?.containerShorts }
    }

    override suspend fun getContainersByFilter(
        offset: Int,
        limit: Int,
        releaseType: VideoReleaseType
    ): ApiResult<List<LiveStreamEvent>?> {
        // Each container is turned into a webcast whose localPath is set to the requested release
        // type's value, recording which filter produced it.
        val livestreamsParams = QueryParamBuilder("catalog.containersAll")
            .withStartOffset(offset)
            .withSort(SORT_BY_PERF_DATE, "asc")
            .withVideoReleaseType(releaseType)
            .withLimit(limit)
            .params
        return RequestUtils.requestAsync("livestreams") { api.getSearch(livestreamsParams) }
            .await()
            .map {
                it?.responseWrapper?.containerShorts?.map { container ->
                    container.toWebcast().apply {
                        localPath = releaseType.value
                    }
                }
            }
    }

    /**
     * Builds one Show per container, in the same order. The date string is parsed and reformatted,
     * and the second field is always null. The picture field is null when the container has no pic
     * url. The song count comes from the songs list size. The last flag is true when
     * containerTypeStr equals "FreeWebcast" ignoring case, so "freewebcast" also counts.
     */
    private fun extractItems(containers: List<Container>): List<Show> {
        return containers.map { container ->
            Show(
                container.containerID,
                null,
                container.artistName,
                DateFormatter.format(DateFormatter.parse(container.dateString)),
                container.venue,
                container.venueName,
                container.venueCity,
                container.venueState,
                container.pic?.url?.let { pic -> "https://media.example$pic" },
                container.containerTitle,
                container.dateCreated,
                container.isShow,
                container.songs.size,
                container.hasSony360VOD,
                "FreeWebcast".equals(container.containerTypeStr, ignoreCase = true),
            )
        }
    }

    /**
     * Both overloads erase to the same JVM signature taking a List, so this one needs its own JVM
     * name to compile.
     */
    @JvmName("extractNullableItems")
    private fun extractItems(containers: List<Container>?): List<Show>? {
        return containers?.let { extractItems(it) }
    }

    /**
     * The when has no else branch, so adding a SortOrder constant makes this fail to compile until
     * the new constant is mapped here.
     */
    private fun ContainerApi.SortOrder.mapToSortOrderString(): String {
        return when (this) {
            ContainerApi.SortOrder.Asc -> "asc"
            ContainerApi.SortOrder.Desc -> "desc"
        }
    }

    companion object {
        /**
         * Sort field shared by the date, year, sorted-year and livestream searches.
         */
        private const val SORT_BY_PERF_DATE = "performanceDate"
    }
}
