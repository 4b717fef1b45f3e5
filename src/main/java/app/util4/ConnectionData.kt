/*
 * Wraps optional NetworkCapabilities so connection states can be checked for validated internet
 * access and compared with each other.
 */
package app.util4

import android.net.NetworkCapabilities
import android.os.Build

data class ConnectionData(
    val networkCapabilities: NetworkCapabilities? = null
) {
    // Capability codes are only available from Android 12 on
    private fun getCapabilityCodes(): IntArray? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) networkCapabilities?.capabilities else null

    /**
     * True only when capabilities exist and include VALIDATED. A null capabilities object counts
     * as no internet.
     */
    val hasInternet: Boolean
        get() = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

    /**
     * Below Android 12, both code arrays are null and compare equal, so only hasInternet decides
     * the result.
     */
    fun hasSameCapabilitiesAs(other: ConnectionData): Boolean =
        other.hasInternet == hasInternet &&
                other.getCapabilityCodes() contentEquals getCapabilityCodes()
}
