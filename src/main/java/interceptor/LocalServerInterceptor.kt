package interceptor

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the app at the HTTP stand-in on this machine (stubs/server): when the
 * system property `stub.server` holds a base such as `http://127.0.0.1:8089`, every request keeps
 * its path and query and goes to that scheme, host and port instead. Without it, nothing changes.
 */
class LocalServerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return chain.proceed(chain.request())
        val request = chain.request()
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "stub.server"
    }
}
