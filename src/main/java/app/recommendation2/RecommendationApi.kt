package app.recommendation2

import response.ArtistResponse as Artist
import releases.ReleaseItem
import pagination.PaginationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import model.Track
import app.recommendation.TrendingResponse

/**
 * Describes a API which returns recommended resources like
 * an artists, albums, tracks, etc.
 */
interface RecommendationApi {

    /**
     * Return recommended artists.
     *
     * @param offset The offset of the sequence to be requested.
     * @return The next sequence of recommended artists.
     */
    @GET("api/v1/me/artists/recommendations")
    suspend fun getRecommendedArtists(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Artist>>

    /**
     * Return similar releases for a given [releaseId].
     *
     * @param releaseId The ID of the release.
     */
    @GET("api/v1/releases/{releaseId}/similar")
    suspend fun getSimilarReleases(
        @Path("releaseId") releaseId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<ReleaseItem>>

    /**
     * Return the artists similar to a given [artistId].
     */
    @GET("api/v1/artists/{artistId}/similar")
    suspend fun getSimilarArtists(
        @Path("artistId") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Artist>>

    /**
     * Return a list of trending recommendations.
     *
     * @param offset The offset of the sequence to be requested.
     */
    @GET("api/v1/me/trending")
    suspend fun getTrendingRecommendations(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<TrendingResponse>>

    /**
     * Return a list of recommended releases (EPs, albums, etc.).
     *
     * @param offset The offset of the sequence to be requested.
     */
    @GET("api/v1/me/releases/recommendations")
    suspend fun getRecommendedReleases(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<ReleaseItem>>

    /**
     * Return a list of shuffled tracks of the **same** [artistId].
     *
     * @param artistId The ID of the artist associated with the track.
     * @param limit The limit of the sequence to be requested.
     */
    @GET("api/v1/artists/{artistId}/tracks/popular/shuffled")
    suspend fun getShuffledTracks(
        @Path("artistId") artistId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Track>>

    /**
     * Return a list of shuffled tracks from all artists.
     *
     * @param limit The limit of the sequence to be requested.
     */
    @GET("api/v1/me/tracks/popular/mix")
    suspend fun getPopularMix(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Response<PaginationResponse<Track>>
}
