package app.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object AddSetNumberMigration : Migration(
    13,
    14
) {
    override fun a(database: SupportSQLiteDatabase) {
        // Nullable with no default, so existing rows get NULL.
        database.w1("ALTER TABLE tracks ADD COLUMN set_number INTEGER")
    }
}
