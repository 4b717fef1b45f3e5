package action

import retrofit2.Response
import retrofit2.http.DELETE

/**
 * Deletes the signed-in user's account (AuthorizationSession).
 */
interface ActionRemoteApi {
    @DELETE("/api/v1/user")
    suspend fun deleteAccount(): Response<Void>
}
