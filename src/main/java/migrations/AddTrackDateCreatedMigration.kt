/*
 * Adds a date_created TEXT column to tracks and fills it on existing rows.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddTrackDateCreatedMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE tracks ADD COLUMN date_created TEXT")
        // Only rows present at this point get the empty string; later inserts that omit the column
        // still store NULL.
        db.execSQL("UPDATE tracks SET date_created = ''")
    }
}
