/*
 * Holds the Room schema migrations that take the playback database from version 1 to 11, exposed
 * in ascending order through MIGRATIONS for registration with the database builder. The step from
 * 2 to 3 creates the telemetry events table, its unique id index and a source table linked by a
 * cascading foreign key; 1→2 alters a Playback table, and 3→4 renames two subscription status
 * values. Most later steps are cleanup: deleteInvalidEvents drops events with negative durations
 * or progress along with their sources, then deleteOrphanEvents drops events left with no source
 * row. Page renames in source rows go through replaceSourcePage, which builds its UPDATE by string
 * interpolation.
 */
package app.playback.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import org.intellij.lang.annotations.Language

@Suppress("MagicNumber", "ForbiddenComment")
internal object PlaybackMigrations {

    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
        }
    }

    /**
     * Negative currentTimestamp values are clamped to 0, but only after invalid rows are gone; a
     * negative duration or progress still deletes the whole event rather than being clamped.
     */
    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
            resetNegativeCurrentTimestamp(database)
        }
    }

    /**
     * Repeats the search-to-release rename of 7→8; when upgrading from 8 it changes only the rows
     * whose page is exactly 'search' at that time.
     */
    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
            migrateSearchToRelease(database)
        }
    }

    /**
     * Maps two non-personalized pages onto 'release' and 'artist', then 'search' onto 'release';
     * each UPDATE touches only exact page matches.
     */
    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
            replaceSourcePage(
                database,
                originalPage = "non-personalized recommended show",
                replacementPage = "release"
            )
            replaceSourcePage(
                database,
                originalPage = "non-personalized recommended artist",
                replacementPage = "artist"
            )
            migrateSearchToRelease(database)
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
        }
    }

    /**
     * This step removes orphan events only and does not check for negative values, unlike its
     * neighbours.
     */
    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteOrphanEvents(database)
        }
    }

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            deleteInvalidEvents(database)
        }
    }

    /**
     * Values matching neither old spelling are left unchanged, and running the step again changes
     * nothing because the new values fail both WHERE clauses.
     */
    private val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "UPDATE playback_telemetry_events SET user_subscription_status='CancelsAtPeriodEnd' " +
                    "WHERE user_subscription_status = 'CancelAtPeriodEnd'"
            )
            database.execSQL(
                "UPDATE playback_telemetry_events SET user_subscription_status='InGracePeriod' " +
                    "WHERE user_subscription_status = 'GracePeriod'"
            )
        }
    }

    /**
     * IF NOT EXISTS makes each CREATE a no-op when the table is already present, in which case its
     * existing columns are kept.
     */
    private val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS playback_telemetry_events (" +
                    "localId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "id TEXT NOT NULL, " +
                    "time TEXT NOT NULL, " +
                    "type TEXT NOT NULL, " +
                    "serverRejected INTEGER NOT NULL, " +
                    "playbackId TEXT NOT NULL, " +
                    "accessType TEXT NOT NULL, " +
                    "duration REAL, " +
                    "maxTimestamp REAL, " +
                    "currentTimestamp REAL, " +
                    "progress REAL, " +
                    "reason TEXT, " +
                    "startTimestamp REAL, " +
                    "endTimestamp REAL, " +
                    "progressStatus TEXT, " +
                    "user_id TEXT, " +
                    "user_subscription_id TEXT, " +
                    "user_subscription_status TEXT, " +
                    "user_subscription_subscriptionPlan_id TEXT, " +
                    "client_version TEXT NOT NULL, " +
                    "client_name TEXT NOT NULL, " +
                    "client_platform TEXT NOT NULL, " +
                    "releaseId TEXT," +
                    "productId TEXT, " +
                    "videoType TEXT NOT NULL, " +
                    "chapter_title TEXT, " +
                    "chapter_marker REAL, " +
                    "chapter_id TEXT, " +
                    "chapter_duration REAL, " +
                    "chapter_maxTimestamp REAL, " +
                    "chapter_currentTimestamp REAL, " +
                    "chapter_progress REAL" +
                    ")"
            )

            // A unique index on the text id means two events with the same id violate the
            // constraint; localId, not id, is the key that source rows reference.
            database.execSQL(
                "CREATE UNIQUE INDEX IF NOT EXISTS index_playback_telemetry_events_id " +
                    "ON playback_telemetry_events (id)"
            )

            // Each source row points at an event's localId; SQLite applies ON DELETE CASCADE only
            // when foreign key enforcement is on, and deleteInvalidEvents removes sources itself
            // first, so its result does not depend on that setting.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS playback_telemetry_source (" +
                    "playbackEventId INTEGER NOT NULL, " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "page TEXT NOT NULL, " +
                    "section TEXT, " +
                    "releaseId TEXT, " +
                    "artistId TEXT, " +
                    "FOREIGN KEY(playbackEventId) REFERENCES playback_telemetry_events(localId) ON UPDATE NO ACTION ON DELETE CASCADE " +
                    ")"
            )
        }
    }

    private val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new column is nullable, so existing Playback rows get NULL for source.
            database.execSQL("ALTER TABLE Playback ADD COLUMN source TEXT")
        }
    }

    /**
     * Listed in ascending version order so Room can chain consecutive steps; for example, a
     * version 7 database runs 7→8, 8→9, 9→10 and then 10→11.
     */
    val MIGRATIONS = arrayOf(
        MIGRATION_1_2,
        MIGRATION_2_3,
        MIGRATION_3_4,
        MIGRATION_4_5,
        MIGRATION_5_6,
        MIGRATION_6_7,
        MIGRATION_7_8,
        MIGRATION_8_9,
        MIGRATION_9_10,
        MIGRATION_10_11
    )

    // Removes events with negative durations or progress, along with their sources
    @Suppress("detekt.NoEffect")
    private fun deleteInvalidEvents(database: SupportSQLiteDatabase) {
        // Delete the sources of those events first
        @Language("SQLite")
        val deleteSources = StringBuilder()
            .append("DELETE FROM playback_telemetry_source WHERE playbackEventId in ")
            .append("(SELECT localId FROM playback_telemetry_events ")
            .append("WHERE duration < 0 or progress < 0 or chapter_duration < 0 or chapter_progress < 0")
            .append(")")
        // This must run before the events are deleted, because its subquery selects the invalid
        // events' localIds and would match nothing once those rows are gone.
        database.execSQL(deleteSources.toString())

        @Language("SQLite")
        val deleteEvents = StringBuilder()
            .append("DELETE FROM playback_telemetry_events ")
            .append("WHERE duration < 0 or progress < 0 or chapter_duration < 0 or chapter_progress < 0")
        // Comparisons with NULL are not true, so an event whose nullable columns are all NULL is
        // kept; a single negative value among the four checked columns is enough to delete it.
        database.execSQL(deleteEvents.toString())

        // Ensures persisting data integrity
        deleteOrphanEvents(database)
    }

    /**
     * The LEFT JOIN keeps every event, and those with no matching source have a NULL
     * playbackEventId and are deleted by their unique string id; an empty source table therefore
     * deletes every event.
     */
    private fun deleteOrphanEvents(database: SupportSQLiteDatabase) {
        // Delete events with no sources
        @Language("SQLite")
        val sql =
            "DELETE FROM playback_telemetry_events WHERE id in (" +
                "SELECT events.id FROM playback_telemetry_events events " +
                "LEFT JOIN playback_telemetry_source source " +
                "ON events.localId = source.playbackEventId " +
                "WHERE source.playbackEventId is null)"
        database.execSQL(sql)
    }

    /**
     * Matches only the exact value 'search'; under SQLite's default binary comparison, 'Search' is
     * left alone.
     */
    private fun migrateSearchToRelease(database: SupportSQLiteDatabase) {
        replaceSourcePage(database, "search", "release")
    }

    private fun resetNegativeCurrentTimestamp(database: SupportSQLiteDatabase) {
        @Language("SQLite")
        val sql =
            "UPDATE playback_telemetry_events SET currentTimestamp = 0 WHERE currentTimestamp < 0"
        database.execSQL(sql)
    }

    /**
     * Inserts both page strings inside double quotes, relying on SQLite reading a double-quoted
     * token that names no column as text; for example, search→release yields SET page = "release"
     * ... WHERE page == "search".
     */
    private fun replaceSourcePage(
        database: SupportSQLiteDatabase,
        originalPage: String,
        replacementPage: String
    ) {
        @Language("SQLite")
        val sql =
            "UPDATE playback_telemetry_source " +
                "SET page = \"$replacementPage\" " +
                "WHERE id IN " +
                "(SELECT id FROM playback_telemetry_source " +
                "WHERE page == \"$originalPage\")"
        // The IN subquery selects the same rows a direct WHERE would, and rows already on the
        // replacement page are untouched.
        database.execSQL(sql)
    }
}
