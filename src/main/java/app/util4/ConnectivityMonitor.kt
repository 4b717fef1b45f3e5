/*
 * Watches the default network through a system callback, turns each capability change or loss into
 * a ConnectionData snapshot and notifies weakly held listeners on the main thread. dispatchState
 * drops a snapshot whose capabilities match the stored one, stores the new one, then posts onLost
 * when it has no capabilities or onAvailable when it reports internet. The callback is registered
 * in the constructor and stays active until stop() unregisters it and clears the listeners.
 * describeNetwork and isOnline query the ConnectivityManager directly and do not read the stored
 * snapshot.
 */
package app.util4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import logging.Logger
import app.util5.hasAnyNetworkCapability
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

class ConnectivityMonitor(val context: Context) {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private var connectionData = ConnectionData()
    /**
     * Weak references let a listener that was never removed still be garbage collected; cleared
     * entries stay in the list and are skipped by the null-safe get(). The copy-on-write list lets
     * the main thread iterate while listeners are added or removed elsewhere.
     */
    private val listeners = CopyOnWriteArrayList<WeakReference<ConnectivityListener>>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * onAvailable is ignored; notifications come from onCapabilitiesChanged, which carries the
     * capabilities needed to build a snapshot.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, capabilities)
            dispatchState(ConnectionData(capabilities))
        }

        override fun onLost(network: Network) {
            dispatchState(ConnectionData())
        }

        override fun onAvailable(network: Network) {}
    }

    init {
        // A SecurityException is logged and swallowed, so the monitor is still built but receives
        // no callbacks.
        try {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } catch (securityException: SecurityException) {
            Logger.error(securityException, "Android 11 issue")
        }
    }

    private fun dispatchState(connectionData: ConnectionData) {
        // Repeated callbacks with unchanged capabilities return here, so listeners are not
        // notified twice for the same state.
        if (this.connectionData.hasSameCapabilitiesAs(connectionData)) {
            return
        }
        // A snapshot that has capabilities but no internet updates the state without notifying any
        // listener.
        setState(connectionData)
        // Listeners are notified on the main thread
        if (connectionData.networkCapabilities == null) mainHandler.post { listeners.forEach { it.get()?.onLost() } }
        else if (connectionData.hasInternet) mainHandler.post {
            listeners.forEach { it.get()?.onAvailable() }
        }
    }

    private fun setState(connectionData: ConnectionData) {
        if (connectionData != this.connectionData) Logger.log("Network connection data: $connectionData")
        this.connectionData = connectionData
    }

    fun stop() {
        connectivityManager.unregisterNetworkCallback(callback)
        listeners.clear()
    }

    fun describeNetwork(): String {
        connectivityManager.let {
            it.activeNetwork?.let { network ->
                val caps = it.getNetworkCapabilities(network) ?: return "No network connection"
                val modes = mutableListOf<String>()
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) modes += "VPN"
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) modes += "WiFi"
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) modes += "Cellular"
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) modes += "Ethernet"
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) modes += "Bluetooth"
                // For example, a VPN over Wi-Fi gives "[VPN, WiFi]", and a network with none of
                // these five transports gives "[]".
                return modes.toString()
            }
        }
        return "No network connection"
    }

    fun isOnline(): Boolean = connectivityManager.hasAnyNetworkCapability()

    fun addListener(listener: ConnectivityListener) {
        // A listener already present by equality is not added again, so registering it twice keeps
        // one entry.
        if (listeners.none { it.get() == listener })
            listeners.add(WeakReference(listener)) }

    fun removeListener(listener: ConnectivityListener) {
        // Removes every entry equal to the listener; entries whose referent has been collected are
        // left in place.
        listeners.removeAll(listeners.filter { it.get() == listener })
    }
}
