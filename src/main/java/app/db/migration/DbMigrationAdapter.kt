/*
 * Builds the full Room migration list by wrapping registry upgrade steps as numbered migrations
 * and appending the fixed 10-to-14 migrations.
 */
package app.db.migration

import androidx.room.migration.Migration

import migrations.MigrationRegistry

import androidx.sqlite.db.SupportSQLiteDatabase

class DbMigrationAdapter {
    fun getMigrations() =
        collectMigrations().plus(listOf(
            NoOpMigration,
            RebuildTablesMigration,
            AddItemIdMigration,
            AddSetNumberMigration
        ))

    private fun collectMigrations(): Array<Migration> =
        MigrationRegistry.getMigrations().mapIndexed { index, upgradeStep ->
            object : Migration(index, index + 1) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    upgradeStep.migrate(database)
                }
            }
        }.toTypedArray()
}
