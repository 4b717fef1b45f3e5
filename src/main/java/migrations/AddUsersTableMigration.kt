/*
 * Upgrade step that runs the single statement stored in SqlScripts.createShowsTable.
 */
package migrations

import app.database2.SqlScripts
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class AddUsersTableMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        db.execSQL(SqlScripts.createShowsTable)
    }
}
