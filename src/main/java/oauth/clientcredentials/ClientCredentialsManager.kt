/*
 * Supplies authorization header values from a client-credentials token and caches the last stored
 * token with an absolute expiry time. getAccessToken reuses the cached token until it expires and
 * otherwise fetches a new one, while refreshToken always fetches. Each fetch caches a non-null
 * successful response before mapping it. Errors yield null and leave any earlier cached token in
 * place.
 */
package oauth.clientcredentials

import java.util.Calendar
import java.util.concurrent.TimeUnit
import oauth.TokenProvider
import oauth.model.ClientCredentialsRefreshTokenResponse
import app.oauth.ClientCredentialsService
import request.ResultWrapperUtils
import result.ApiResult
import timber.log.Timber

class ClientCredentialsManager(
    private val tokenSource: ClientCredentialsService
) : TokenProvider {

    private var cachedToken: AccessToken? = null
    /**
     * Absolute wall-clock time in milliseconds. It stays -1 until the first token is stored.
     */
    private var expiryMillis = -1L

    override suspend fun getAccessToken(): String? {
        return when (val result = doSessionTokenRequestIfNeed()) {
            is ApiResult.Success -> result.value?.authorizationValue
            is ApiResult.Error -> null
        }
    }

    override suspend fun refreshToken(): String? {
        return when (val result = doSessionTokenRequest()) {
            is ApiResult.Success -> result.value?.authorizationValue
            is ApiResult.Error -> null
        }
    }

    private suspend fun doSessionTokenRequest(): ApiResult<AccessToken?> {
        val sessionTokenResult = tokenSource.getSessionToken().await()
        storeTokenResult(sessionTokenResult)
        Timber.d("sessionTokenRequest result %s", sessionTokenResult)
        // A successful result whose value is null maps to a Success holding null, which the
        // callers also turn into null.
        return ResultWrapperUtils.map(sessionTokenResult) { it.extractToken() }
    }

    // Reuses the cached token while it has not expired, otherwise requests a new one
    private suspend fun doSessionTokenRequestIfNeed(): ApiResult<AccessToken?> {
        cachedToken?.let {
            // The comparison is strict, so the token counts as expired at exactly its expiry
            // millisecond.
            if (expiryMillis > currentTimeMillis()) {
                return ApiResult.Success(it)
            }
        }
        return doSessionTokenRequest()
    }

    private fun ClientCredentialsRefreshTokenResponse?.extractToken(): AccessToken? =
        this?.toTokenCredentials()

    private fun currentTimeMillis(): Long {
        return Calendar.getInstance().timeInMillis
    }

    private fun storeTokenResult(
        tokenResult: ApiResult<ClientCredentialsRefreshTokenResponse>
    ) {
        // Only a non-null Success value replaces the cache. An Error or a null value leaves it
        // untouched.
        when (tokenResult) {
            is ApiResult.Success -> tokenResult.value
            is ApiResult.Error -> null
        }?.let { newToken ->
            updateToken(newToken.toTokenCredentials())
        }
    }

    private fun updateToken(newToken: AccessToken) {
        cachedToken = newToken

        val expiresInMillis = TimeUnit.SECONDS.toMillis(newToken.expiresIn)
        val currentTime = currentTimeMillis()
        // For example, expiresIn 3600 becomes 3,600,000 ms, so at time 1,000 the expiry is
        // 3,601,000.
        this.expiryMillis = expiresInMillis + currentTime
        Timber.d(
            "next expiration time client credentials token at %d, current %d, expiresIn %d ",
            this.expiryMillis,
            currentTime,
            expiresInMillis
        )
    }

}
