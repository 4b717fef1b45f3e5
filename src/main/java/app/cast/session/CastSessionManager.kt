/*
 * Abstracts cast session state, namely connection, availability, volume capability and receiver
 * custom data, together with a setMuted call and listener registration.
 */
package app.cast.session

import org.json.JSONObject

interface CastSessionManager {

    val sessionInfo: JSONObject?
    val isCastAvailable: Boolean
    val hasVolumeControl: Boolean

    val isConnected: Boolean
    fun setMuted(isMuted: Boolean)
    fun addListener(listener: CastSessionListener)
    fun removeListener(listener: CastSessionListener)
}
