/*
 * Holds a refresh-token JSON response, keys mapped by SerializedName, and converts it into the
 * app's AuthToken.
 */
package oauth.model

import app.auth3.AuthToken
import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("refresh_token")
    val refreshToken: String,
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
     * Carries the refresh token along with type, access token and expiry; scope is dropped.
     */
    fun toTokenData(): AuthToken {
        return AuthToken(
            refreshToken = refreshToken,
            tokenType = tokenType,
            accessToken = accessToken,
            expiresIn = expiresIn
        )
    }
}
