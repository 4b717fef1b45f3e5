/*
 * Supplies the ordered list of upgrade steps through MigrationProvider.
 */
package migrations

import app.db.migration.MigrationProvider
import app.db.migration.UpgradeStep

object MigrationRegistry : MigrationProvider {

    /**
     * Order matters because the later ALTER TABLE tracks steps need the tracks table that the
     * first step creates. The list is built once, and getMigrations returns that same instance on
     * every call.
     */
    private val migrations = listOf(
        CreateInitialSchemaMigration(),
        AddPlaylistMetadataMigration(),
        AddTrackSummaryMigration(),
        AddTrackHlsMigration(),
        AddTrackHasSony360Migration(),
        AddPlaylistCreateDateMigration(),
        AddTrackArtistIdMigration(),
        AddTrackDateCreatedMigration(),
        AddUsersTableMigration(),
        AddTrackBusinessModelMigration()
    )

    override fun getMigrations(): List<UpgradeStep> = migrations
}
