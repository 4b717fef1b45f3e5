/*
 * Builds the old layout straight through Android SharedPreferences: a "last_user" file naming
 * "pat", and a "pat" file holding user id 42 and a key. It then runs UserDataMigration over
 * SharedPreferenceStorage and reads the result back through the same storage.
 */
package app.migration

import app.storage.SharedPreferenceStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The last user's stored values move under the user's id, and the old file goes with its key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDataMigrationTest {
    @Test
    fun theLastUsersValuesMoveAndTheOldFileIsDeleted() {
        val context = RuntimeEnvironment.getApplication()
        val storage = SharedPreferenceStorage(context)
        // commit() writes synchronously, so both files are complete before the migration reads
        // them.
        context.getSharedPreferences("last_user", 0).edit().putString("last_user", "pat").commit()
        context.getSharedPreferences("pat", 0).edit().putString("user_id", "42").putString("PREF_AES_RAW_KEY", "a2V5").commit()
        val migration = UserDataMigration(storage)
        migration.migrate()
        assertEquals("a2V5", storage.getString("42", "PREF_AES_RAW_KEY"))
        assertFalse(storage.containsKey("pat", "PREF_AES_RAW_KEY"))
        // After one run the migration reports nothing left to move.
        assertFalse(migration.needsMigration())
    }
}
