package api

import app.api.catalog.ArtistsCatalogResponse
import app.api.catalog.ContainerResponse
import app.api.catalog.ContainersAllResponse
import app.api.catalog.FeaturedMainResponse
import app.api.catalog.SearchResponse
import net.bravatec.livephish.backend.apimodel.containers.VideoChaptersResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url
import retrofit2.Response

/**
 * Retrofit API interface for Catalog endpoints.
 * Uses api.aspx endpoint for most requests.
 */
interface CatalogApi {

    /**
     * Every catalog call shares API_PATH, so the params map is the only thing that tells these
     * requests apart.
     */
    @GET(API_PATH)
    suspend fun getContainer(
        @QueryMap params: Map<String, String>
    ): Response<SearchResponse>

    /**
     * Fetches a catalog container from a full URL.
     */
    @GET
    suspend fun fetchRaw(@Url url: String): Response<ContainerResponse>

    @GET(API_PATH)
    suspend fun getFeaturedContent(
        @QueryMap params: Map<String, String>
    ): Response<ContainerResponse>

    /**
     * Featured main content request.
     */
    @GET(API_PATH)
    suspend fun getFeaturedMain(
        @QueryMap params: Map<String, String>
    ): Response<FeaturedMainResponse>

    /**
     * Catalog artists list request.
     */
    @GET(API_PATH)
    suspend fun getArtists(
        @QueryMap params: Map<String, String>
    ): Response<VideoChaptersResponse>

    /**
     * Container videos/chapters request.
     */
    @GET(API_PATH)
    suspend fun getVideoChapters(
        @QueryMap params: Map<String, String>
    ): Response<ContainersAllResponse>

    /**
     * All containers request.
     */
    @GET(API_PATH)
    suspend fun getContainersAll(
        @QueryMap params: Map<String, String>
    ): Response<ArtistsCatalogResponse>

    /**
     * Search request.
     */
    @GET(API_PATH)
    suspend fun getSearch(
        @QueryMap params: Map<String, String>
    ): Response<ContainersAllResponse>

    /**
     * Constants for API paths and method names.
     */
    companion object {
        // The leading slash makes Retrofit resolve this path against the host root, dropping any
        // path on the base URL.
        const val API_PATH = "/api.aspx"
        // These are method names for catalog requests, not paths; CONTAINER_VIDEO_CHAPTERS is
        // CONTAINER with a suffix, so the two must stay distinct.
        const val FEATURED_MAIN = "catalog.featuredMain"
        const val ARTISTS = "catalog.artists"
        const val CONTAINERS_ALL = "catalog.containersAll"
        const val SEARCH = "catalog.search"
        const val CONTAINER = "catalog.container"
        const val CONTAINER_VIDEO_CHAPTERS = "catalog.container.videochapters"
    }
}
