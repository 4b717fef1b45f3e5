/*
 * Receives cast session events: a session starting, a session becoming active, and a network
 * reconnection.
 */
package app.cast.session

interface CastSessionListener {

    fun onSessionActive()

    fun onSessionStarting()

    fun onNetworkReconnected()
}
