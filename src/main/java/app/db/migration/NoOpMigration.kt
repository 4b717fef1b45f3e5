package app.db.migration

import i7.b_2

import q7.f_2

object NoOpMigration : b_2(
    10,
    11
) {
    /**
     * Changes nothing. Without it there is no path from 10 to 11.
     */
    override fun a(database: f_2) {}
}
