/*
 * Callbacks for network gain and loss; implementers may leave onLost empty, as it does nothing by
 * default.
 */
package app.util4

interface ConnectivityListener {
    fun onAvailable()

    fun onLost() {}
}
