/*
 * Supplies the preference store name for livestream debug flags.
 */
package app.config5

import app.prefs.KeyProvider

internal class TestDataStorageName : KeyProvider {
    override fun getKey(): String = "livestreams_test_data_config_storage"
}
