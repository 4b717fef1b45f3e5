/*
 * Hands the Date header, Server header and request URL of responses to ServerClock for syncing.
 */
package interceptor

import okhttp3.Interceptor
import okhttp3.Response
import util.ServerClock

class ServerTimeInterceptor : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val communication = chain.proceed(chain.request())
        // Responses without a Date header skip the sync and are returned unchanged.
        communication.header("Date")?.let { date ->
            val source = communication.request.url
            val server = communication.header("Server")
            ServerClock.syncWithServer(date, source, server)
        }
        return communication
    }
}
