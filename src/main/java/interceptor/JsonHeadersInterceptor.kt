/*
 * Interceptor that marks every request as sending and accepting JSON.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response

class JsonHeadersInterceptor : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any existing Content-Type or Accept value rather than adding a second
        // one.
        val modifiedRequest = request.newBuilder().apply {
            header("Content-Type", "application/json")
            header("Accept", "application/json")
        }.build()
        
        return chain.proceed(modifiedRequest)
    }
}
