/*
 * Adds a nullable is_hls INTEGER column to tracks, which is NULL on existing rows.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddTrackHlsMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
    }
}
