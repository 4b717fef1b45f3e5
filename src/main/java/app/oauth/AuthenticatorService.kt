/*
 * Wraps TokenApi calls for three token requests: password login, external token exchange and
 * refresh. Each one runs through RetrofitResponseUtils.execute under a label and returns a
 * Deferred ApiResult. Password and social requests send the stored client id and every AuthScope.
 * A refresh sends the token, client id and a refresh_token grant type, with no scope.
 */
package app.oauth

import kotlinx.coroutines.Deferred
import oauth.model.RefreshTokenResponse
import result.ApiResult
import request.RetrofitResponseUtils

class AuthenticatorService(
    private val api: TokenApi,
    private val clientId: String
) {

    fun authorizeByEmail(username: String, password: String): Deferred<ApiResult<RefreshTokenResponse>> {
        return RetrofitResponseUtils.instance.execute("authorize by email") {
            api.passwordLogin(
                clientId,
                "password",
                AuthScope.values().join(),
                username,
                password
            )
        }
    }

    /**
     * The grant type comes from the caller. Both tokens default to empty strings, and both are
     * always sent, so a caller passes only the one it has.
     */
    fun authorizeBySocial(
        grantType: String,
        idToken: String = "",
        accessToken: String = ""
    ): Deferred<ApiResult<RefreshTokenResponse>> {
        return RetrofitResponseUtils.instance.execute("authorize by social") {
            api.exchangeExternalToken(
                clientId,
                grantType,
                AuthScope.values().join(),
                idToken,
                accessToken
            )
        }
    }

    fun refreshToken(token: String): Deferred<ApiResult<RefreshTokenResponse>> {
        return RetrofitResponseUtils.instance.execute("refresh token") {
            api.refreshToken(token, clientId, "refresh_token")
        }
    }

    /**
     * Produces the three scope strings in declaration order, separated by single spaces.
     */
    private fun Array<AuthScope>.join(): String {
        return joinToString(separator = " ") { it.scope }
    }

    /**
     * Reordering or adding constants changes the scope string sent on password and social
     * requests.
     */
    private enum class AuthScope(val scope: String) {
        offline("offline_access"),
        api("nugsnet:api"),
        legacyapi("nugsnet:legacyapi")
    }
}
