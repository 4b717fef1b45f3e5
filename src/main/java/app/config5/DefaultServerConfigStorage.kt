/*
 * Stores two separate environment choices as string keys in the preference store named by
 * ServerConfigStorageName. One choice drives the base and catalog URLs and the other drives the
 * receiver id. Each getter reads its stored key, turns it back into an Environment2 by matching
 * the key, then picks a fixed URL or id for that environment. The setters and clear only write
 * keys, so every read reflects the latest write. Both keys default to Production until something
 * is stored.
 */
package app.config5

import android.content.Context
import app.prefs.PreferenceDelegates
import app.storage.SharedPreferenceStorage

class DefaultServerConfigStorage(context: Context) : PreferenceDelegates(SharedPreferenceStorage(context), ServerConfigStorageName()), ServerConfigProvider, ServerEnvironmentSettings {
    companion object {

        const val BASE_URL_CONFIGURATION_KEY = "BASE_URL_CONFIGURATION"
        const val RECEIVER_ID_CONFIGURATION_KEY = "RECEIVER_ID_CONFIGURATION"
    }

    private val defaultBaseUrlEnvironment: ServerEnvironmentSettings.Environment2
        get() {
        return ServerEnvironmentSettings.Environment2.Production
        }

    /**
     * This backs baseEnvironment. While nothing is stored it falls back to Production's key,
     * "production".
     */
    private var baseUrlConfigurationStored: String by storedString(
        BASE_URL_CONFIGURATION_KEY,
        default = defaultBaseUrlEnvironment.key
    )

    private val defaultReceiverIdEnvironment: ServerEnvironmentSettings.Environment2
        get() {
        return ServerEnvironmentSettings.Environment2.Production
        }

    /**
     * This backs environment, which only the receiver id uses. It has the same Production default
     * as the base URL choice.
     */
    private var receiverIdConfigurationStored: String by storedString(
        RECEIVER_ID_CONFIGURATION_KEY,
        default = defaultReceiverIdEnvironment.key
    )

    /**
     * first throws NoSuchElementException when no constant's key equals the stored string, so only
     * "production" or "development" can be read back.
     */
    private fun findEnvironmentByKey(key: String): ServerEnvironmentSettings.Environment2 {
        return ServerEnvironmentSettings.Environment2.values().first { it.key == key }
    }

    private fun storeBaseUrlKey(key: String) {
        baseUrlConfigurationStored = key
    }

    private fun storeReceiverIdKey(key: String) {
        receiverIdConfigurationStored = key
    }

    /**
     * The URLs follow baseEnvironment, while receiverId follows environment. So a Development base
     * can sit alongside a Production receiver id.
     */
    override val baseUrl: String
        get() {
        return with(baseEnvironment) {
            when (this) {
                ServerEnvironmentSettings.Environment2.Production -> "https://streamapi.musicservice.example"
            ServerEnvironmentSettings.Environment2.Development -> "https://devapistream2.musicservice.example"
            }
        }
        }

    override val environment: ServerEnvironmentSettings.Environment2
        get() {
        return findEnvironmentByKey(receiverIdConfigurationStored)
        }

    /**
     * This value is fixed whatever the environment and matches catalogUrl under Production.
     */
    override val defaultCatalogUrl: String
        get() {
        return "https://catalog.musicservice.example/"
        }

    override fun setReceiverIdEnvironment(environment: ServerEnvironmentSettings.Environment2) {
        storeReceiverIdKey(environment.key)
    }

    override fun setBaseEnvironment(environment: ServerEnvironmentSettings.Environment2) {
        storeBaseUrlKey(environment.key)
    }

    override val catalogUrl: String
        get() {
        return with(baseEnvironment) {
            when (this) {
                ServerEnvironmentSettings.Environment2.Production -> "https://catalog.musicservice.example/"
            ServerEnvironmentSettings.Environment2.Development -> "https://catalog.musicservice-dev.example/"
            }
        }
        }

    override val baseEnvironment: ServerEnvironmentSettings.Environment2
        get() {
        return findEnvironmentByKey(baseUrlConfigurationStored)
        }

    override val receiverId: String
        get() {
        return with(environment) {
            when (this) {
                ServerEnvironmentSettings.Environment2.Production -> "YOUR_PRODUCTION_RECEIVER_ID"
            ServerEnvironmentSettings.Environment2.Development -> "YOUR_DEVELOPMENT_RECEIVER_ID"
            }
        }
        }

    /**
     * Writes Production's key back to both choices rather than removing entries.
     */
    override fun clear() {
        storeBaseUrlKey(defaultBaseUrlEnvironment.key)
        storeReceiverIdKey(defaultReceiverIdEnvironment.key)
    }
}
