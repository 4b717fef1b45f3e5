/*
 * Handles the auth token: it logs in by email or social provider, refreshes the access token on
 * demand or only once it has expired, and stores each successful response in sessionStorage. Every
 * public method runs through synchronizeBlock, so all logins and refreshes share the network
 * scope's context and one mutex, and run one at a time. After each network response, handleResult
 * either stores the new token or, for a 400 "invalid_grant" error, asks sessionStore to reset the
 * session on the main dispatcher.
 */
package app.auth3

import result.ApiResult
import app.auth4.ApiErrorBody
import app.oauth.AuthenticatorService
import app.util5.CoroutineScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.bravatec.apiresult.exception.SessionInfoNotExist
import oauth.model.RefreshTokenResponse
import request.ResultWrapperUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SessionRepository(
    private val authService: AuthenticatorService,
    private val sessionStore: SessionCallback
) {

    /**
     * Must be assigned before any public method is called, since each path reads or writes the
     * token through it.
     */
    lateinit var sessionStorage: TokenObserver

    /**
     * Mutex is not reentrant, so code run under it must not call another public method of this
     * class.
     */
    private val mutex = Mutex()

    private fun logTokenExpiration(refreshTokenResponse: RefreshTokenResponse) {
        sessionStorage.onTokenUpdated(refreshTokenResponse.toTokenData())
        // The token is read back after it is stored, so the log shows the stored expiration; a
        // missing token or payload logs 0.
        val token = sessionStorage.getCurrentToken()?.decodePayload()?.expirationTimeInSeconds ?: 0L
        Timber.d("next expiration time of access token at %d, current %d", token, currentTimeSeconds())
    }

    private suspend fun <T> synchronizeBlock(block: suspend () -> T): T {
        // The context switches before locking, so callers waiting for the mutex suspend instead of
        // blocking a thread.
        return kotlinx.coroutines.withContext(CoroutineScopes.NetworkScope.coroutineContext) {
            mutex.withLock {
                block()
            }
        }
    }

    private suspend fun doForceRefreshTokenRequest(): ApiResult<RefreshTokenResponse> {
        val refreshToken = sessionStorage.getCurrentToken()?.refreshToken
        Timber.d("forceMakeRefreshTokenRequest")

        // With no stored token or no refresh token, a Failure is returned and no request is made.
        if (refreshToken == null) {
            return ApiResult.Failure(
                SessionInfoNotExist(
                    "refresh token doesn't exist"
                )
            )
        }

        return doRefreshTokenRequestAndStoreResultIfNeed(refreshToken)
    }

    private suspend fun doRefreshTokenRequestAndStoreResultIfNeed(refreshToken: String): ApiResult<RefreshTokenResponse> {
        val resultWrapper = authService.refreshToken(refreshToken).await()
        handleResult(resultWrapper)

        return resultWrapper

    }

    private suspend fun doRefreshTokenRequestIfNeed(): ApiResult<AuthToken?> {
        val token = sessionStorage.getCurrentToken()
        if (token != null) {
            // An undecodable payload counts as expiration 0, which forces a refresh. The check is
            // strict: expiration 1000 with current time 999 keeps the stored token, but at 1000 it
            // refreshes.
            val accessTokenExpirationTime = token.decodePayload()?.expirationTimeInSeconds ?: 0L
            if (accessTokenExpirationTime > currentTimeSeconds()) {
                return ApiResult.Success(token)
            } else {

                Timber.d(
                        "makeRefreshTokenRequestIfNeed, access token time expired %d, current %d",
                        accessTokenExpirationTime,
                        currentTimeSeconds()
                    )

                // Refresh Token
            }
        }

        // Reached when no token is stored or it has expired; with no stored token,
        // doForceRefreshTokenRequest returns its Failure.
        return doForceRefreshTokenRequest().mapToSession()
    }

    private fun currentTimeSeconds(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
    }

    private suspend fun ApiResult.HttpError<*>.handleApiError() {
        // Only a 400 whose body has error "invalid_grant" resets the session; any other error is
        // just returned to the caller.
        if (statusCode == 400) {
            val errorBody = bodyAs(ApiErrorBody::class.java)

            if (errorBody?.error == "invalid_grant") {
                withContext(Dispatchers.Main) {
                    sessionStore.onSessionReset()
                }

            }
        }
    }

    private suspend fun handleResult(result: ApiResult<RefreshTokenResponse?>) {
        when (result) {
            is ApiResult.Success -> result.value?.let {
                logTokenExpiration(it)

            }

            is ApiResult.HttpError<*> -> result.handleApiError()

            else -> Unit
        }
    }

    private fun ApiResult<RefreshTokenResponse?>.mapToSession(): ApiResult<AuthToken?> {
        return ResultWrapperUtils.map(this) {
            it?.toTokenData()
        }
    }
    suspend fun refreshToken(): ApiResult<AuthToken?> = synchronizeBlock {
        doForceRefreshTokenRequest().mapToSession()
    }

    suspend fun refreshTokenIfNeed(): ApiResult<AuthToken?> = synchronizeBlock {
        doRefreshTokenRequestIfNeed()
    }

    /**
     * The return type is inferred as ApiResult<AuthToken?> from mapToSession.
     */
    suspend fun authorizeByEmail(email: String, password: String) = synchronizeBlock {
        val result = authService.authorizeByEmail(
            username = email,
            password = password
        ).await()

        handleResult(result)

        result.mapToSession()
    }

    suspend fun authorizeBySocial(provider: String, token: String, tokenSecret: String): ApiResult<AuthToken?> = synchronizeBlock {
        authService.authorizeBySocial(provider, token, tokenSecret)
            .await()
            .also {
                handleResult(it)
            }
            .mapToSession()
    }
}
