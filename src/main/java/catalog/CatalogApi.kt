/*
 * Retrofit interface whose suspend calls reach the catalog server. Most calls hit /api.aspx and
 * choose the server operation through the "method" query parameter. Only getTours and
 * getArtistYears give that parameter a default. The two /secureApi.aspx calls fix their method in
 * the path's query string instead. Each call returns a Retrofit Response, so callers must check
 * the HTTP status and a possibly null body themselves.
 */
package catalog

import api.response.ArtistSvodResponse
import api.response.ArtistsCatalogResponse
import api.response.ArtistsYearsResponse
import api.response.ContainerCategoriesResponse
import api.response.ContainersAllResponse
import api.response.FeaturedMainResponse
import api.response.GetContainerResponse
import api.response.PostReviewResponse
import api.response.SessionTokenResponse
import api.response.SongCatalogResponse
import api.response.YearCatalogResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CatalogApi {
    /**
     * The caller picks the method, so one endpoint can serve any operation whose reply parses as
     * YearCatalogResponse.
     */
    @GET("/api.aspx")
    suspend fun getMainCatalog(@Query("method") method: String): Response<YearCatalogResponse>

    @GET("/api.aspx")
    suspend fun getTours(
        @Query("method") method: String = "catalog.containerCategories"
    ): Response<ContainerCategoriesResponse>

    /**
     * All three values go into the query string, so the containerId passed here arrives as
     * "containerID".
     */
    @GET("/api.aspx")
    suspend fun getContainerDetails(
        @Query("method") method: String,
        @Query("vdisp") vdisp: String,
        @Query("containerID") containerId: String,
    ): Response<GetContainerResponse>

    /**
     * The map supplies every query parameter, including "method", which has no default here and
     * must be in the map.
     */
    @GET("/api.aspx")
    suspend fun getCatalogByQuery(@QueryMap query: Map<String, String>): Response<ContainersAllResponse>

    @FormUrlEncoded
    @POST("/secureApi.aspx?method=user.review.add")
    suspend fun addReview(
        @Query("developerKey") developerKey: String,
        @Query("token") token: String,
        @Query("user") user: String,
        @Query("reviewername") reviewerName: String,
        @Query("containerID") containerId: String,
        @Field("review") review: String,
    ): Response<PostReviewResponse>

    @GET("/api.aspx")
    suspend fun getCatalogList(@Query("method") method: String): Response<FeaturedMainResponse>

    /**
     * The method is fixed in the path, so only the client id and developer key are added as query
     * parameters.
     */
    @GET("/secureApi.aspx?method=session.getToken")
    suspend fun getSessionToken(
        @Query("clientID") clientId: String,
        @Query("developerKey") developerKey: String,
    ): Response<SessionTokenResponse>

    /**
     * The artist id comes first, so a caller can pass just the id and keep the default method.
     */
    @GET("/api.aspx")
    suspend fun getArtistYears(
        @Query("artistID") artistId: String,
        @Query("method") method: String = "catalog.artist.years",
    ): Response<ArtistsYearsResponse>

    @GET("/api.aspx")
    suspend fun getCatalogSummary(
        @Query("method") method: String
    ): Response<ArtistsCatalogResponse>

    @GET("/api.aspx")
    suspend fun getCatalogItems(
        @Query("method") method: String
    ): Response<SongCatalogResponse>

    @GET("/api.aspx")
    suspend fun getCatalogArtists(
        @Query("method") method: String
    ): Response<ArtistSvodResponse>
}
