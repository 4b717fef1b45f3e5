/*
 * Moves per-user preferences from a set named after the last user to a set named by that user's
 * id. The name is stored under last_user in the last_user set, and the id under user_id in the
 * named set; migration is needed only when both are non-empty. migrate records the id, copies each
 * listed key, deletes the old set and blanks last_user.
 */
package app.migration

import preferences.migration.PreferenceMigrator
import logging.Logger
import app.storage.KeyValueStore

class UserDataMigration(private val storage: KeyValueStore) : PreferenceMigrator(storage) {
    override fun needsMigration(): Boolean {
        return getLastUser().isNotEmpty() && getLastUserId().isNotEmpty()
    }

    private fun deleteLastUserData() {
        storage.deletePreferences(getLastUser())
    }

    private fun getLastUser(): String = storage.getString(LAST_USER_KEY, LAST_USER_KEY)

    private fun getLastUserId(): String = storage.getString(getLastUser(), USER_ID_KEY)

    /**
     * getLastUser and getLastUserId re-read storage on every call. Nothing rewrites last_user
     * until the last line, so every call below sees the same name and id.
     */
    override fun migrate() {
        storage.setString(LAST_USER_ID_KEY, LAST_USER_ID_KEY, getLastUserId())
        // Each helper gets the last-user name, the user id and one key. Which of the string,
        // boolean or long helpers is used depends on the type of that key's value.
        migrateString(getLastUser(), getLastUserId(), SUBSCRIPTION_ID)
        migrateString(getLastUser(), getLastUserId(), SUB_COST_PLAN_ID_LIST)
        migrateString(getLastUser(), getLastUserId(), TRIAL_START_DATE)
        migrateString(getLastUser(), getLastUserId(), TRIAL_END_DATE)
        migrateBoolean(getLastUser(), getLastUserId(), IS_SUBSCRIBER)
        migrateBoolean(getLastUser(), getLastUserId(), CANCEL_AT_PERIOD_END)
        migrateString(getLastUser(), getLastUserId(), SUB_GATEWAY_TYPE)
        migrateString(getLastUser(), getLastUserId(), QUALITY)
        migrateBoolean(getLastUser(), getLastUserId(), LOSSLESS)
        migrateBoolean(getLastUser(), getLastUserId(), MQA)
        migrateBoolean(getLastUser(), getLastUserId(), SONY360)
        migrateBoolean(getLastUser(), getLastUserId(), HAS_SONY360_PLAYED_FIRST_TIME)
        migrateString(getLastUser(), getLastUserId(), USER_ID_KEY)
        migrateString(getLastUser(), getLastUserId(), USER_GUID)
        migrateString(getLastUser(), getLastUserId(), PREF_AES_RAW_KEY)
        migrateLong(getLastUser(), getLastUserId(), LAST_TIME_LOGIN_KEY)
        migrateString(getLastUser(), getLastUserId(), SEARCH_HISTORY_KEY)
        migrateString(getLastUser(), getLastUserId(), UUID_KEY)
        Logger.errorReporter.info("Migration complete, clearing old file")
        // The old set must be deleted before last_user is blanked, because deleteLastUserData
        // reads that name. In the reverse order it would get the blank value and miss the old set.
        deleteLastUserData()
        // Blanking last_user makes needsMigration return false on later runs, so the copy happens
        // only once.
        storage.setString(LAST_USER_KEY, LAST_USER_KEY, "")
    }

    private companion object {
        const val LAST_USER_KEY = "last_user"
        const val USER_ID_KEY = "user_id"
        const val USER_GUID = "user_guid"
        const val SUBSCRIPTION_ID: String = "SUBSCRIPTION_ID"
        const val SUB_COST_PLAN_ID_LIST: String = "SUB_COST_PLAN_ID_LIST"
        const val TRIAL_START_DATE: String = "trial_start_date"
        const val TRIAL_END_DATE: String = "trial_end_date"
        const val IS_SUBSCRIBER: String = "is_subscriber"
        const val CANCEL_AT_PERIOD_END: String = "CANCEL_AT_PERIOD_END"
        const val QUALITY: String = "quality"
        const val LOSSLESS: String = "lossless"
        const val MQA: String = "MQA"
        const val SONY360: String = "SONY360"
        const val HAS_SONY360_PLAYED_FIRST_TIME = "HAS_SONY360_PLAYED_FIRST_TIME"
        const val SUB_GATEWAY_TYPE: String = "sub_gateway_type"
        const val LAST_USER_ID_KEY: String = "last_user_id"
        const val PREF_AES_RAW_KEY: String = "PREF_AES_RAW_KEY"
        const val LAST_TIME_LOGIN_KEY: String = "LAST_TIME_LOGIN_KEY"
        const val SEARCH_HISTORY_KEY: String = "search_history"
        const val UUID_KEY: String = "UUID"
    }
}
