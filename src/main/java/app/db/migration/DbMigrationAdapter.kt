package app.db.migration

import i7.b_2

import migrations.MigrationRegistry

import q7.f_2

class DbMigrationAdapter {
    /**
     * The fixed steps cover 10→14. They continue the registry chain only if it supplies exactly
     * ten steps.
     */
    fun getMigrations() =
        collectMigrations().plus(listOf(
            NoOpMigration,
            RebuildTablesMigration,
            AddItemIdMigration,
            AddSetNumberMigration
        ))

    /**
     * Registry steps get versions by position: the first runs 0→1, the second 1→2, and so on.
     */
    private fun collectMigrations(): Array<b_2> =
        MigrationRegistry.getMigrations().mapIndexed { index, upgradeStep ->
            object : b_2(index, index + 1) {
                override fun a(database: f_2) {
                    upgradeStep.migrate(database)
                }
            }
        }.toTypedArray()
}
