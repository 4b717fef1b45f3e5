/*
 * Defines what each handler in the wrapper must implement. The wrapper calls the two handle
 * methods and ignores their Boolean results.
 */
package app.analytics6

import android.net.Uri

interface AttributionHandler {
    fun handleDeepLink(link: Uri?): Boolean
    fun handleConversionData(conversionData: Map<String, String>): Boolean
    fun isActive(): Boolean
}
