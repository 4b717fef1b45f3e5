/*
 * Runs one migration for each outcome of an action: confirming runs the login credential migration
 * and cancelling runs the user data migration, each only when its needsMigration check is true.
 */
package app.migration

import app.core.ActionListener
import preferences.migration.PreferenceMigrator

class MigrationRunner(private val userDataMigration: PreferenceMigrator,
                      private val loginCredentialMigration: LoginCredentialMigration
) : ActionListener {
    override fun onAction() {
        if(loginCredentialMigration.needsMigration())
            loginCredentialMigration.migrate()
    }

    override fun onCancel() {
        if(userDataMigration.needsMigration())
            userDataMigration.migrate()
    }
}
