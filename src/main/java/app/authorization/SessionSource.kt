package app.authorization

import kotlinx.coroutines.Deferred
import result.ApiResult

/**
 * Gives the signed-in user's claims, refreshing the session first when it has expired.
 */
interface SessionSource {
    fun provideLegacyUserToken(): Deferred<ApiResult<PlaybackState?>>
}
