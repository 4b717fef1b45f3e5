package app.user.service

import app.preferences2.UserPreferencesRequest
import app.user.response.UserInfoResponse
import app.user.response.UserPreferencesResponse
import rl0.w_2
import vl0.a_2
import vl0.f_2
import vl0.p_2

/**
 * Every call returns a nullable wrapper. The two preferences calls share one path, so a change to
 * it affects both.
 */
interface UserApi {
    @f_2("/api/v1/user/preferences")
    suspend fun fetchPreferences(): w_2<UserPreferencesResponse>?

    @p_2("/api/v1/user/preferences")
    suspend fun updatePreferences(@a_2 request: UserPreferencesRequest): w_2<Void>?

    @f_2("/api/v1/user/info")
    suspend fun fetchUserInfo(): w_2<UserInfoResponse>?
}
