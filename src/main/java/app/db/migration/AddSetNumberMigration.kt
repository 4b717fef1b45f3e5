/*
 * Room migration from version 13 to 14 that adds a nullable set_number column to tracks.
 */
package app.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object AddSetNumberMigration : Migration(
    13,
    14
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tracks ADD COLUMN set_number INTEGER")
    }
}
