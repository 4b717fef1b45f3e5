/*
 * Adds a summary TEXT column to tracks, then sets it on every existing row.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddTrackSummaryMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE tracks ADD COLUMN summary TEXT")
        // Must follow the ALTER because it names the new column; rows inserted later without
        // summary still get NULL.
        db.execSQL("UPDATE tracks SET summary = ''")
    }
}
