package app.db.migration

/**
 * Supplies a list of UpgradeStep instances.
 */
interface MigrationProvider {
    val migrations: List<UpgradeStep>
}
