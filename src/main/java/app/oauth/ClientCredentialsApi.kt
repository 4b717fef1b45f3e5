/*
 * Declares a form-encoded POST to /connect/token for a client-credentials token. Grant type and
 * scope have defaults, so callers need to supply only the client id.
 */
package app.oauth

import oauth.model.ClientCredentialsRefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ClientCredentialsApi {

    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun getSessionToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String = "client_credentials",
        @Field("scope") scope: String = "nugsnet:api"
    ): Response<ClientCredentialsRefreshTokenResponse>
}
