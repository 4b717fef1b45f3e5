/*
 * Deletes a leftover login preference set. The set is named by the session's access token, or by
 * an empty string when there is none, and it is removed only if it still holds a non-empty
 * password entry.
 */
package app.migration

import app.authorization.TokenSource
import logging.Logger
import app.storage.KeyValueStore
import preferences.migration.PreferenceMigrator

class LoginCredentialMigration(private val storage: KeyValueStore,
                               private val userSession: TokenSource) : PreferenceMigrator(storage) {
    override fun needsMigration(): Boolean {
        return storage.getString(getEmail(), USER_PASSWORD).isNotEmpty()
    }

    override fun migrate() {
        storage.deletePreferences(getEmail())
    }

    private fun getEmail(): String {
        // The debug line is logged only on the null branch, not when a token exists.
        return userSession.getAccessToken() ?: "".also {
            Logger.errorReporter.debug("user email not provided")
        }
    }

    private companion object {
        const val USER_PASSWORD = "user_password"
    }
}
