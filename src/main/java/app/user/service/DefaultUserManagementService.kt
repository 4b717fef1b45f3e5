/*
 * Implements AccountService by running each UserApi call through
 * RetrofitResponseUtils.instance.execute with a short label, then awaiting it to yield an
 * ApiResult.
 */
package app.user.service

import app.account.AccountService
import app.preferences2.UserPreferencesRequest
import app.user.response.UserInfoResponse
import app.user.response.UserPreferencesResponse
import request.RetrofitResponseUtils
import result.ApiResult

class DefaultUserManagementService(private val userApi: UserApi) : AccountService {
    /**
     * The !! throws NullPointerException inside the execute block if the API returns a null
     * Response.
     */
    override suspend fun getProfile(): ApiResult<UserPreferencesResponse> = RetrofitResponseUtils.instance.execute(
        "get user preferences",
    ) { userApi.fetchPreferences()!! }.await()

    override suspend fun getPlan(): ApiResult<UserInfoResponse> = RetrofitResponseUtils.instance.execute("get user info") { userApi.fetchUserInfo()!! }.await()
    /**
     * Wraps the enable flag in a UserPreferencesRequest sent as the PUT body; the result carries
     * no body.
     */
    override suspend fun setEnabled(enable: Boolean): ApiResult<Void> =
        RetrofitResponseUtils.instance.execute("set user preferences") { userApi.updatePreferences(UserPreferencesRequest(enable))!! }.await()
}
