/*
 * Adds the current access token as the Authorization header on each outgoing request.
 */
package oauth

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val tokenProvider: TokenProvider
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This blocks the calling thread until the token lookup finishes.
        val headerValue = runBlocking {
            tokenProvider.getAccessToken()
        }
        // With a null token the request is sent unchanged.
        val request = headerValue?.let { chain.request().newBuilder().header("Authorization", it).build() }
            ?: chain.request()
        return chain.proceed(request)
    }
}
