/*
 * Retrofit endpoints for user preferences and user info; each suspends and returns a nullable
 * Response.
 */
package app.user.service

import app.preferences2.UserPreferencesRequest
import app.user.response.UserInfoResponse
import app.user.response.UserPreferencesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface UserApi {
    /**
     * A leading slash makes Retrofit resolve each path from the base URL's root, dropping any path
     * the base URL has.
     */
    @GET("/api/v1/user/preferences")
    suspend fun fetchPreferences(): Response<UserPreferencesResponse>?

    @PUT("/api/v1/user/preferences")
    suspend fun updatePreferences(@Body request: UserPreferencesRequest): Response<Void>?

    @GET("/api/v1/user/info")
    suspend fun fetchUserInfo(): Response<UserInfoResponse>?
}
