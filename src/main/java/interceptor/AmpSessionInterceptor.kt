/*
 * OkHttp interceptor that adds a session header, built from a shared DeviceInfo, to requests when
 * that info is complete.
 */
package interceptor

import app.analytics4.DeviceInfo
import okhttp3.Interceptor
import okhttp3.Response

class AmpSessionInterceptor(
    private val session: DeviceInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val deviceId = session.deviceId
        // A blank device ID or a timestamp of -1 skips the header, so for example ID abc with
        // timestamp 42 yields the value abc|42.
        val request = if (deviceId.isNullOrBlank() || session.timestamp == -1L) {
            chain.request()
        } else {
            chain.request().newBuilder()
                .header("X-NugsNet-AmpSession", "${session.deviceId}|${session.timestamp}")
                .build()
        }
        return chain.proceed(request)
    }
}
