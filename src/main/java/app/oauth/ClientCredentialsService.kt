/*
 * Requests a session token with the stored client id, leaving grant type and scope at the API
 * defaults. The call is wrapped by execute under a label and returned as a Deferred result.
 */
package app.oauth

import kotlinx.coroutines.Deferred
import oauth.model.ClientCredentialsRefreshTokenResponse
import result.ApiResult
import request.RetrofitResponseUtils

class ClientCredentialsService(
    private val clientId: String,
    private val service: ClientCredentialsApi
) {

    fun getSessionToken(): Deferred<ApiResult<ClientCredentialsRefreshTokenResponse>> {
        return RetrofitResponseUtils.instance.execute("get session token") {
            service.getSessionToken(clientId)
        }
    }
}
