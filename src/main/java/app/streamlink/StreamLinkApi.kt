/*
 * Retrofit suspend calls that fetch stream links. Four use subPlayer.aspx, one uses vidPlayer.aspx
 * and one uses secureApi.aspx. They differ in which query keys identify the content and the
 * access. Each returns a Response wrapper, so the caller checks the status and body. Retrofit
 * leaves out a query parameter whose value is null, and app is sent as "1" unless the caller
 * overrides it.
 */
package app.streamlink

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import stream.AuthorizedStreamLinkResponse
import stream.StreamLinkResponse as StreamLink

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path on that URL.
 */
interface StreamLinkApi {
    /**
     * The trackId argument is sent as a number under lxp, not as trackID. If either date stamp is
     * null, it is left out of the query.
     */
    @GET("/bigriver/subPlayer.aspx")
    suspend fun getContainerStreamLink(
        @Query("containerID") containerID: String,
        @Query("skuID") skuId: String,
        @Query("nn_userID") userId: String,
        @Query("subscriptionID") subscriptionId: String,
        @Query("subCostplanIDAccessList") costplanIdAccessList: String,
        @Query("startDateStamp") startDateStamp: Long?,
        @Query("endDateStamp") endDateStamp: Long?,
        @Query("lxp") trackId: Long,
        @Query("tk") token: String,
        @Query("platformID") platform: String?,
        @Query("app") isAppParam: String = "1"
    ): Response<StreamLink>

    /**
     * The track is sent as trackID text, together with di and sg, and there is no subscription or
     * token key. fdl is sent only when it is not null.
     */
    @GET("/bigriver/subPlayer.aspx")
    suspend fun getStashStreamLink(
        @Query("trackID") trackId: String,
        @Query("nn_userID") userId: String,
        @Query("di") audioChoice: String,
        @Query("sg") isSG: String,
        @Query("fdl") downloadTest: String?,

        @Query("platformID") platform: String?,
        @Query("app") isAppParam: String = "1"
    ): Response<StreamLink>

    /**
     * This call sends skuId with a lowercase d, while the subPlayer calls use skuID. Keep each
     * spelling as it is.
     */
    @GET("/bigriver/vidPlayer.aspx")
    suspend fun getLivestreamStreamLink(
        @Query("show") showCode: String,
        @Query("skuId") skuId: String,
        @Query("nn_userID") userId: String,
        @Query("uguid") uguid: String,
        @Query("app") isAppParam: String = "1"
    ): Response<StreamLink>

    /**
     * The track goes as trackID text; lxp carries the link's expiry time. Both date stamps are
     * required.
     */
    @GET("/bigriver/subPlayer.aspx")
    suspend fun getPaidStreamLink(
        @Query("trackID") trackId: String,
        @Query("nn_userID") userId: String,
        @Query("subscriptionID") subscriptionId: String,
        @Query("subCostplanIDAccessList") costplanIdAccessList: String,
        @Query("startDateStamp") startDateStamp: Long,
        @Query("endDateStamp") endDateStamp: Long,
        @Query("lxp") trackId2: Long,
        @Query("tk") token: String,
        @Query("platformID") platform: String?,
        @Query("fdl") downloadTest: String?,
        @Query("app") isAppParam: String = "1"
    ): Response<StreamLink>

    /**
     * This call works like getContainerStreamLink, but both date stamps are required. It adds an
     * optional s360v and a chap key that defaults to "1".
     */
    @GET("/bigriver/subPlayer.aspx")
    suspend fun getVideoStreamLink(
        @Query("containerID") containerID: String,
        @Query("skuID") skuId: String,
        @Query("nn_userID") userId: String,
        @Query("subscriptionID") subscriptionId: String,
        @Query("subCostplanIDAccessList") costplanIdAccessList: String,
        @Query("startDateStamp") startDateStamp: Long,
        @Query("endDateStamp") endDateStamp: Long,
        @Query("s360v") s360v: String?,
        @Query("lxp") trackId: Long,
        @Query("tk") token: String,
        @Query("chap") chap: String = "1",
        @Query("app") isAppParam: String = "1"
    ): Response<StreamLink>

    /**
     * method=user.player is fixed in the path, and Retrofit appends the query keys after it. The
     * user id goes under user, the token under token rather than tk, and passID defaults to 0. The
     * body parses into AuthorizedStreamLinkResponse.
     */
    @GET("/secureApi.aspx?method=user.player")
    suspend fun getFreeStreamLinkAuthorized(
        @Query("trackID") trackId: String,
        @Query("skuID") skuID: String,
        @Query("user") userId: String,
        @Query("token") token: String,
        @Query("developerKey") developerKey: String,
        @Query("passID") passId: Int = 0,
    ): Response<AuthorizedStreamLinkResponse>
}
