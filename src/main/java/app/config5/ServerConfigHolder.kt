/*
 * Builds one DefaultServerConfigStorage on first access and returns that same instance as both
 * views, so settings changes show up in the provider.
 */
package app.config5

import android.content.Context

class ServerConfigHolder(private val context: Context) {
    private val storageLazy: Lazy<DefaultServerConfigStorage> = lazy {
        DefaultServerConfigStorage(context)
    }
    private val storage: DefaultServerConfigStorage
        get() = storageLazy.value

    val serverConfig: ServerConfigProvider
        get() = storage

    val environmentConfig: ServerEnvironmentSettings
        get() = storage
}
