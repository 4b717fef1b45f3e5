package app.db.migration

import i7.b_2

import q7.f_2

object AddItemIdMigration : b_2(
    12,
    13
) {
    override fun a(database: f_2) {
        // A NOT NULL column added to an existing table needs a default.
        database.w1("ALTER TABLE tracks ADD COLUMN item_id TEXT NOT NULL DEFAULT ''")
        // Existing rows get their track_id as item_id.
        database.w1("UPDATE tracks SET item_id = track_id")
    }
}
