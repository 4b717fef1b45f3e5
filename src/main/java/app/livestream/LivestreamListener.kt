/*
 * Callback interface through which a LivestreamData is handed to an implementer.
 */
package app.livestream

interface LivestreamListener {
    fun onData(livestream: LivestreamData)
}
