/*
 * Declares three form-encoded POSTs to the same /connect/token path, which differ only in the
 * fields they send. The grant type is always supplied by the caller: AuthenticatorService passes
 * "password", the social grant type it receives, or "refresh_token".
 */
package app.oauth

import oauth.model.RefreshTokenResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun passwordLogin(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Response<RefreshTokenResponse>

    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun exchangeExternalToken(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("id_token") idToken: String,
        @Field("access_token") accessToken: String
    ): Response<RefreshTokenResponse>

    @POST("/connect/token")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): Response<RefreshTokenResponse>
}
