/*
 * Adds a nullable businessModel INTEGER column to tracks, which is NULL on rows already present.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddTrackBusinessModelMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE tracks ADD COLUMN businessModel INTEGER")
    }
}
