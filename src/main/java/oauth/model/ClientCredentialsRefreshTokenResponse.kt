/*
 * Holds the JSON body of a client-credentials token response and turns it into an AccessToken.
 */
package oauth.model

import com.google.gson.annotations.SerializedName
import oauth.clientcredentials.AccessToken

data class ClientCredentialsRefreshTokenResponse(
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("scope")
    val scope: String,
    @SerializedName("access_token")
    val accessToken: String
) {

    /**
     * Copies type, token and expiry; scope is read from JSON but not carried over.
     */
    fun toTokenCredentials(): AccessToken {
        return AccessToken(
            tokenType = tokenType,
            accessToken = accessToken,
            expiresIn = expiresIn
        )
    }
}
