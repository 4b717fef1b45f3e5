package app.authorization

import kotlinx.coroutines.Deferred
import result.ApiResult

interface TokenSource {
    /**
     * Returns null when no access token can currently be provided.
     */
    fun getAccessToken(): String?

    /**
     * The signed-in user's claims, as [SessionSource.provideLegacyUserToken] gives them.
     */
    fun getTokenAsync(): Deferred<ApiResult<PlaybackState?>>
}
