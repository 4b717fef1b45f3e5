/*
 * Combines token storage, a session repository and an SSO sign-in flow into one TokenProvider. At
 * construction it gives the repository an observer, so tokens the repository reports are written
 * to storage and its current token is read back from storage. Token requests return header values,
 * and any non-success result maps to null.
 */
package app.auth3

import android.app.Activity
import android.content.Intent
import oauth.TokenProvider
import sso.identity.IdentityProvider
import sso.identity.SsoAuthorizationManager
import result.ApiResult

class AuthorizationSessionManager(
    private val storage: AuthTokenStorage,
    private val sessionRepository: SessionRepository,
    private val authFlow: SsoAuthorizationManager,
) : TokenProvider {

    /**
     * Assigned to the repository in init, so it is in place from construction onward.
     */
    private val listener = object : TokenObserver {

        override fun onTokenUpdated(token: AuthToken) {
            handleTokenUpdate(token)
        }

        override fun getCurrentToken(): AuthToken? {
            return storage.loadStoredToken()
        }
    }

    init {
        sessionRepository.sessionStorage = listener
    }

    private fun handleTokenUpdate(token: AuthToken) {
        storage.persistToken(token)
    }

    /**
     * Returns null if any of the three string fields is missing; expiresIn is taken with no null
     * check.
     */
    private fun AuthTokenStorage.loadStoredToken(): AuthToken? {
        val refreshToken = this.refreshToken ?: return null
        val tokenType = this.tokenType ?: return null
        val accessToken = this.accessToken ?: return null
        val expiresIn = this.expiresIn
        return AuthToken(refreshToken, tokenType, accessToken, expiresIn)
    }

    private fun AuthTokenStorage.persistToken(token: AuthToken) {
        accessToken = token.accessToken
        tokenType = token.tokenType
        refreshToken = token.refreshToken
        expiresIn = token.expiresIn
    }

    /**
     * Success with a null value gives null, as does any other result; a Success holding type
     * Bearer and token abc gives "Bearer abc".
     */
    override suspend fun getAccessToken(): String? {
        return when (val response = sessionRepository.refreshTokenIfNeed()) {
            is ApiResult.Success -> {
                response.value?.authorizationHeaderValue
            }
            else -> null
        }
    }

    /**
     * Calls the repository's refreshToken rather than refreshTokenIfNeed, then maps the result the
     * same way.
     */
    override suspend fun refreshToken(): String? {
        return when (val response = sessionRepository.refreshToken()) {
            is ApiResult.Success -> {
                response.value?.authorizationHeaderValue
            }
            else -> null
        }
    }

    suspend fun requestToken(email: String, password: String) = sessionRepository.authorizeByEmail(email, password)

    suspend fun requestTokenWithIdp(idp: String, token: String = "", userId: String = "") = sessionRepository.authorizeBySocial(idp, token, userId)

    suspend fun launchAuthorization(activity: Activity, requestCode: Int, identityProvider: IdentityProvider) = authFlow.signIn(activity, requestCode, identityProvider)

    fun clearSession() {
        storage.clear()
    }

    fun getStoredToken() = storage.loadStoredToken()

    /**
     * Persists the token before returning it, so getStoredToken sees it right away.
     */
    suspend fun processDataIntent(intent: Intent): AuthToken {
        val token = authFlow.processDataIntent(intent)
        storage.persistToken(token)
        return token
    }

    /**
     * Unlike getAccessToken, returns the repository result unchanged, including failures.
     */
    suspend fun loadToken(): ApiResult<AuthToken?> {
        return sessionRepository.refreshTokenIfNeed()
    }
}
