/*
 * Reports whether the active network advertises internet capability, and returns false when there
 * is no active network or its capabilities are unavailable.
 */
package app.util5

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.hasAnyNetworkCapability(): Boolean {
    val network = activeNetwork ?: return false
    val capabilities = getNetworkCapabilities(network) ?: return false

    return listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET).any { capability ->
        capabilities.hasCapability(capability)
    }
}
