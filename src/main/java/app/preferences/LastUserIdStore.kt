/*
 * Supplies, as the preference key, the last user id read from the store.
 */
package app.preferences

import app.prefs.KeyProvider
import app.storage.KeyValueStore

internal class LastUserIdStore(private val storage: KeyValueStore) : KeyProvider {

    override fun getKey(): String {
        return storage["last_user_id", "last_user_id"]
    }

}
