package sonyoptimize

import android.net.Uri
import app.analytics6.AttributionHandler
import callback.StringCallback
import logging.Logger

/**
 * Takes the Sony Headphones Connect return link (`.../start-optimize?hrtf=…&cp=…`), directly or
 * from attribution data, and hands its query string, the optimization parameters, to the listener.
 * Without a listener the latest parameters wait for the next one.
 */
class SonyOptimizeHandler : AttributionHandler {

    private var listener: StringCallback? = null
    private var pendingInfo: String? = null

    /** True only while optimization parameters wait for a listener. */
    override fun isActive(): Boolean = pendingInfo != null

    /** Null detaches the listener but keeps waiting parameters for the next one. */
    fun setListener(listener: StringCallback?) {
        this.listener = listener
        val info = pendingInfo ?: return
        if (listener != null) {
            pendingInfo = null
            listener.onValue(info)
        }
    }

    /** False for any link that is not a start-optimize link with parameters. */
    fun handleUri(uri: Uri): Boolean {
        if (uri.path != OPTIMIZE_PATH) return false
        val info = uri.encodedQuery?.takeIf { it.isNotEmpty() } ?: return false
        val current = listener
        if (current == null) {
            Logger.info("Sony optimize link waits for a listener")
            pendingInfo = info
        } else {
            current.onValue(info)
        }
        return true
    }

    override fun handleDeepLink(link: Uri?): Boolean = link != null && handleUri(link)

    override fun handleConversionData(conversionData: Map<String, String>): Boolean {
        val link = conversionData["af_dp"]?.takeIf { it.isNotEmpty() } ?: return false
        return handleUri(Uri.parse(link))
    }

    private companion object {
        const val OPTIMIZE_PATH = "/start-optimize"
    }
}
