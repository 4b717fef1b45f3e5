/*
 * Keeps the ID in memory after the first lookup. An empty stored value is replaced by a new random
 * UUID, which is written back to preferences.
 */
package app.download

import app.preferences.UserPreferences
import java.util.UUID

/**
 * Provides a persistent unique device ID, generating one if absent.
 */
class DeviceIdProvider(
    private val preferences: UserPreferences,
) {
    private var cachedId: String = ""

    fun getDeviceId(): String {
        if (cachedId.isNotEmpty()) return cachedId

        var id = preferences.deviceId
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString()
            preferences.deviceId = id
        }
        cachedId = id
        return cachedId
    }
}
