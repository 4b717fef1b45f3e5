/*
 * Subscribes to connectivity changes as soon as it is built and hands each reconnect to the
 * playlists controller; a lost connection keeps the listener's default handling.
 */
package app.observer

import app.download.LocalPlayListsController
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor

class LifecycleCleanup(
    connectivity: ConnectivityMonitor,
    private val host: LocalPlayListsController
) : ConnectivityListener {

    init {
        connectivity.addListener(this)
    }

    override fun onLost() {
        super.onLost()
    }

    /**
     * Each regained connection syncs track storage with the database.
     */
    override fun onAvailable() {
        finishHost()
    }

    fun finishHost() = host.syncTracksStorageWithDataBase()
}
