/*
 * Adds three nullable columns to playlists in one step: image_url as TEXT, and total_running_time
 * and tracks_number as INTEGER.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddPlaylistMetadataMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL("ALTER TABLE playlists ADD COLUMN image_url TEXT")
        db.execSQL("ALTER TABLE playlists ADD COLUMN total_running_time INTEGER")
        db.execSQL("ALTER TABLE playlists ADD COLUMN tracks_number INTEGER")
    }
}
