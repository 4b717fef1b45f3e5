/*
 * Extends Volley's HurlStack so that every request it executes carries a User-Agent header, built
 * once per instance from the app context and its display density bucket.
 */
package net.bravatec.livephish.backend.utils

import android.content.Context
import app.util5.getUserAgent
import com.android.volley.AuthFailureError
import com.android.volley.Request
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.HurlStack
import app.display.DisplayDensity

class DefaultHurlStack(context: Context) : HurlStack() {

    private val userAgent =
        getUserAgent(context, "NugsNet", DisplayDensity.getDensityBucket(context.resources).decimalQualifier)

    override fun createConnection(url: URL): HttpURLConnection = super.createConnection(url)

    @Throws(AuthFailureError::class, IOException::class)
    override fun executeRequest(
        request: Request<*>?,
        additionalHeaders: MutableMap<String, String>?
    ): HttpResponse {
        val headers = mutableMapOf<String, String>()
        // Caller headers are copied into a fresh map, so the passed-in map is never changed, and a
        // null map just adds no extra headers.
        additionalHeaders?.let { headers += additionalHeaders }
        // This is set after the copy, so it replaces any User-Agent the additional headers
        // supplied.
        headers["User-Agent"] = userAgent
        return super.executeRequest(request, headers)
    }
}
