/*
 * Callback fired when a deeplink header's action is tapped.
 */
package ui.deeplink

import app.home.section2.DeeplinkHeaderData

interface DeeplinkClickListener {
    fun onDeeplinkClick(header: DeeplinkHeaderData)
}
