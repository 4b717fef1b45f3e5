/*
 * Contract for one database upgrade step, with a helper that runs a block and logs, rather than
 * rethrows, any Exception under the implementing class's name.
 */
package app.db.migration

import androidx.sqlite.db.SupportSQLiteDatabase

import timber.log.Timber

interface UpgradeStep {
    fun performUpgrade(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e, "Couldn't perform upgrade %s", this::class.java.canonicalName)
        }
    }

    fun migrate(database: SupportSQLiteDatabase)
}
