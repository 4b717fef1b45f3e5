package migrations

import q7.f_2
import app.db.migration.UpgradeStep

class AddTrackBusinessModelMigration : UpgradeStep {
    override fun migrate(db: f_2) = performUpgrade {
        // Existing tracks get NULL here. Running it twice fails because the column exists.
        db.w1("ALTER TABLE tracks ADD COLUMN businessModel INTEGER")
    }
}
