/*
 * Looks up routes for a path, answered as a string-to-flag map, and manages the connection.
 */
package playback.remote

interface DeviceRouter {

    fun requestRoutes(path: List<String>, receivePathUpdate: Boolean, callback: (Map<String, Boolean>) -> Unit)

    fun connect()

    fun disconnect()

    fun isConnected(): Boolean
}
