/*
 * Manual Room migrations for the subscription table from version 1 to 3, exposed together as one
 * array.
 */
package subscription.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SubscriptionMigrations {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The column is nullable, so existing rows get null.
            database.execSQL("ALTER TABLE subscription ADD COLUMN trial_end_datestamp INTEGER")
        }
    }

    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE subscription ADD COLUMN is_video_available INTEGER NOT NULL DEFAULT 1")
            database.execSQL("ALTER TABLE subscription ADD COLUMN is_high_quality INTEGER NOT NULL DEFAULT 0")
            // Must run after is_high_quality is added; rows whose old quality text is HighQuality
            // get 1, and all others keep the default 0.
            database.execSQL("UPDATE subscription SET is_high_quality = 1 WHERE quality = 'HighQuality'")
        }
    }

    private val MIGRATIONS = arrayOf(
        MIGRATION_1_2,
        MIGRATION_2_3
    )

    val migrations: Array<Migration>
        get() = MIGRATIONS
}
