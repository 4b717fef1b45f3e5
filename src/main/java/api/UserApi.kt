package api

import app.api.catalog.ContainerResponse
import app.catalog.ShowRedemptionResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Single

/**
 * Retrofit API interface for user endpoints.
 */
interface UserApi {

    /**
     * Redeems a code for the given user.
     */
    @GET("/secureApi.aspx?method=user.redeem&developerKey=YOUR_DEVELOPER_KEY")
    fun redeemCode(
        @Query("token") accessToken: String,
        @Query("user") userID: String,
        @Query("ccode") code: String
    ): Single<ShowRedemptionResponse>

    /**
     * Fetches a catalog container from a full URL.
     */
    @GET
    fun getUser(@Url userUrl: String): Single<ContainerResponse>
}
