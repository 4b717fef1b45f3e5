package migrations

import app.database2.SqlScripts
import q7.f_2
import app.db.migration.UpgradeStep

class AddUsersTableMigration : UpgradeStep {
    override fun migrate(db: f_2) = performUpgrade {
        // Runs the shared SqlScripts statement once, with no backfill of existing rows.
        db.w1(SqlScripts.createShowsTable)
    }
}
