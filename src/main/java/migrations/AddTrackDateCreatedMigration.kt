package migrations

import q7.f_2
import app.db.migration.UpgradeStep

class AddTrackDateCreatedMigration : UpgradeStep {
    override fun migrate(db: f_2) = performUpgrade {
        db.w1("ALTER TABLE tracks ADD COLUMN date_created TEXT")
        // Backfills existing rows so date_created reads as an empty string, not NULL.
        db.w1("UPDATE tracks SET date_created = ''")
    }
}
