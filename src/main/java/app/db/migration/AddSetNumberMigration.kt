package app.db.migration

import i7.b_2

import q7.f_2

object AddSetNumberMigration : b_2(
    13,
    14
) {
    override fun a(database: f_2) {
        // Nullable with no default, so existing rows get NULL.
        database.w1("ALTER TABLE tracks ADD COLUMN set_number INTEGER")
    }
}
