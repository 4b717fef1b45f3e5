package attribution

import android.net.Uri
import app.analytics6.AttributionHandler
import timber.log.Timber

/**
 * The first attribution listener: it takes no deep links and records the install's conversion
 * data in the log.
 */
class DefaultAttributionHandler : AttributionHandler {

    override fun handleDeepLink(link: Uri?): Boolean = false

    override fun handleConversionData(conversionData: Map<String, String>): Boolean {
        Timber.i("Install attribution: %s", conversionData)
        return true
    }

    override fun isActive(): Boolean = true
}
