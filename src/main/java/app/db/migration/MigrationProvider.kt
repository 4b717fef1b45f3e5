/*
 * Contract for anything that supplies an ordered list of UpgradeStep objects.
 */
package app.db.migration

interface MigrationProvider {
    fun getMigrations(): List<UpgradeStep>
}
