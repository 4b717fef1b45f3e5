/*
 * Auto-migration spec telling Room to drop the trial_end_datestamp and quality columns from the
 * subscription table.
 */
package subscription.room

import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec

@DeleteColumn.Entries(
    DeleteColumn(
        tableName = "subscription",
        columnName = "trial_end_datestamp"
    ),
    DeleteColumn(
        tableName = "subscription",
        columnName = "quality"
    )
)
class SubscriptionAutoMigration : AutoMigrationSpec
