/*
 * Gives preference migrations helpers that copy one typed value from a key in an old store to a
 * key in a new one, logging each copy. Subclasses decide in needsMigration whether a move is due
 * and perform it in migrate. This class never calls either method, so the caller sets the order.
 * The helpers do not remove the old value.
 */
package preferences.migration

import app.storage.KeyValueStore
import logging.Logger

abstract class PreferenceMigrator(private val store: KeyValueStore) {
    abstract fun needsMigration(): Boolean
    abstract fun migrate()

    /**
     * Reads the boolean under oldKey in oldPrefsName and writes it under newKey in newPrefsName.
     * When newKey is omitted it equals oldKey, so only the store changes.
     */
    protected fun migrateBoolean(
        oldPrefsName: String,
        newPrefsName: String,
        oldKey: String,
        newKey: String = oldKey
    ) {
        val oldValue = store.getBoolean(oldPrefsName, oldKey)
        store.setBoolean(newPrefsName, newKey, oldValue)
        Logger.log("Migrated boolean from $oldPrefsName to $newPrefsName, old key $oldKey, new key $newKey, value: $oldValue")
    }

    /**
     * Copies an int in the same way as migrateBoolean, keeping oldKey as the new key by default.
     */
    protected fun migrateInt(
        oldPrefsName: String,
        newPrefsName: String,
        oldKey: String,
        newKey: String = oldKey
    ) {
        val oldValue = store.getInt(oldPrefsName, oldKey)
        store.setInt(newPrefsName, newKey, oldValue)
        Logger.log("Migrated int from $oldPrefsName to $newPrefsName, old key $oldKey, new key $newKey, value: $oldValue")
    }

    /**
     * Copies a long in the same way as migrateBoolean, keeping oldKey as the new key by default.
     */
    protected fun migrateLong(
        oldPrefsName: String,
        newPrefsName: String,
        oldKey: String,
        newKey: String = oldKey
    ) {
        val oldValue = store.getLong(oldPrefsName, oldKey)
        store.setLong(newPrefsName, newKey, oldValue)
        Logger.log("Migrated long from $oldPrefsName to $newPrefsName, old key $oldKey, new key $newKey, value: $oldValue")
    }

    /**
     * Copies a string in the same way, passing on whatever the store returns for the old key.
     */
    protected fun migrateString(
        oldPrefsName: String,
        newPrefsName: String,
        oldKey: String,
        newKey: String = oldKey
    ) {
        val oldValue = store.getString(oldPrefsName, oldKey)
        store.setString(newPrefsName, newKey, oldValue)
        // The log line includes the value that was copied.
        Logger.log("Migrated string from $oldPrefsName to $newPrefsName, old key $oldKey, new key $newKey, value: $oldValue")
    }
}
