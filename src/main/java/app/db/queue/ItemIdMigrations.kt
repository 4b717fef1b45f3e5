/*
 * Defines the Room migration from schema version 1 to 2, exposed alone and inside an array for
 * database setup.
 */
package app.db.queue

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object ItemIdMigrations {
    private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The empty-string default lets the NOT NULL column be added to existing rows; the
            // UPDATE after it then copies track_id, so old rows end with item_id equal to
            // track_id.
            database.execSQL("ALTER TABLE queue_tracks ADD COLUMN item_id TEXT NOT NULL DEFAULT ''")
            database.execSQL("UPDATE queue_tracks SET item_id = track_id")
            database.execSQL("ALTER TABLE history_tracks ADD COLUMN item_id TEXT NOT NULL DEFAULT ''")
            database.execSQL("UPDATE history_tracks SET item_id = track_id")
        }
    }

    private val MIGRATIONS = arrayOf(MIGRATION_1_2)

    fun getMigrations(): Array<Migration> = MIGRATIONS

    fun getMigration1To2(): Migration = MIGRATION_1_2
}
