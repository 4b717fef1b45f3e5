/*
 * Declares suspend account calls that each return an ApiResult: one reads a
 * UserPreferencesResponse, one reads a UserInfoResponse, and one toggles a boolean.
 */
package app.account

import result.ApiResult
import app.user.response.UserInfoResponse
import app.user.response.UserPreferencesResponse

interface AccountService {

    suspend fun getProfile(): ApiResult<UserPreferencesResponse>
    suspend fun getPlan(): ApiResult<UserInfoResponse>

    /**
     * The Void payload means a caller can only check whether the call succeeded.
     */
    suspend fun setEnabled(enabled: Boolean): ApiResult<Void>
}
