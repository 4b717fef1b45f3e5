/*
 * Answers an authentication challenge by refreshing the token and retrying the request with the
 * new value.
 */
package oauth

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

class OAuthAuthenticator(
    private val tokenProvider: TokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        Timber.v("authenticate, response %s", response)
        // let's run in blocking style, since authenticator can't work with suspend functions
        return runBlocking {
            tokenProvider.refreshToken()
        } .also {
            // Only a placeholder or an empty string is logged, never the token itself.
            Timber.d("authenticate result %s, response %s", it?.let { "[redacted]" }.orEmpty(), response)
        }?.let { response.request.newBuilder().header("Authorization", it).build() }
    }
}
