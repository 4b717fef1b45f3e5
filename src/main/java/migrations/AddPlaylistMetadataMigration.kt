package migrations

import q7.f_2
import app.db.migration.UpgradeStep

class AddPlaylistMetadataMigration : UpgradeStep {
    override fun migrate(db: f_2) = performUpgrade {
        // Existing playlists get NULL in all three new columns, with no backfill.
        db.w1("ALTER TABLE playlists ADD COLUMN image_url TEXT")
        db.w1("ALTER TABLE playlists ADD COLUMN total_running_time INTEGER")
        db.w1("ALTER TABLE playlists ADD COLUMN tracks_number INTEGER")
    }
}
