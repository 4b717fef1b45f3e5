/*
 * Holds two livestream debug flags, each stored through storedBoolean under its own key in the
 * preference store named by TestDataStorageName. Both read false until set.
 */
package app.config5

import android.content.Context
import app.prefs.PreferenceDelegates
import app.storage.SharedPreferenceStorage

class LivestreamDebugSettings(context: Context) : PreferenceDelegates(SharedPreferenceStorage(context), TestDataStorageName()) {

    companion object {

        const val TEST_DATA_ENABLED_KEY = "livestream_test_data_enabled"
        const val RESET_START_DATE_ENABLED_KEY = "livestream_reset_start_date_enabled"
    }

    var isTestDataEnabled: Boolean by storedBoolean(
        TEST_DATA_ENABLED_KEY,
        default = false
    )

    var isResetStartDateEnabled: Boolean by storedBoolean(
        RESET_START_DATE_ENABLED_KEY,
        default = false
    )
}
