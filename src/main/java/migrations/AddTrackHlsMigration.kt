package migrations

import q7.f_2
import app.db.migration.UpgradeStep

class AddTrackHlsMigration : UpgradeStep {
    override fun migrate(db: f_2) = performUpgrade {
        // Existing tracks get NULL for is_hls, and this step does no backfill.
        db.w1("ALTER TABLE tracks ADD COLUMN is_hls INTEGER")
    }
}
