/*
 * Room migration from version 12 to 13 that gives every tracks row an item_id equal to its
 * track_id.
 */
package app.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object AddItemIdMigration : Migration(
    12,
    13
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tracks ADD COLUMN item_id TEXT NOT NULL DEFAULT ''")
        // The empty default only satisfies NOT NULL while adding the column; this copy replaces it
        // for existing rows.
        database.execSQL("UPDATE tracks SET item_id = track_id")
    }
}
