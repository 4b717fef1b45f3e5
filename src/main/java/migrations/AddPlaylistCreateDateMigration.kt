/*
 * Upgrade step that adds a nullable create_date TEXT column to playlists, which is NULL on rows
 * already stored.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddPlaylistCreateDateMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE playlists ADD COLUMN create_date TEXT")
    }
}
