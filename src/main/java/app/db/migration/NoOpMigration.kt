/*
 * Room migration from version 10 to 11 with no schema change.
 */
package app.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object NoOpMigration : Migration(
    10,
    11
) {
    override fun migrate(database: SupportSQLiteDatabase) {}
}
