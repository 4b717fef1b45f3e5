/*
 * Supplies the preference store name for server environment choices.
 */
package app.config5

import app.prefs.KeyProvider

internal class ServerConfigStorageName : KeyProvider {
    override fun getKey(): String = "server_configs"
}
