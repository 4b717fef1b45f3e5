/*
 * Gson model that unwraps the "Response" key into a nested object holding the session token
 * string.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class SessionTokenResponse(
        @SerializedName("Response")
        val tokenResponse: TokenResponse
) {
    data class TokenResponse(
            @SerializedName("tokenValue")
            val tokenValue: String
    )
}
