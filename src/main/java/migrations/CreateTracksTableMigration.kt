/*
 * Creates only the tracks table, with the same columns as the tracks statement in
 * CreateInitialSchemaMigration.
 */
package migrations

import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class CreateTracksTableMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        // This is a plain CREATE TABLE without IF NOT EXISTS, so SQLite raises an error if a
        // tracks table is already present.
        db.execSQL(
            "CREATE TABLE tracks (" +
                    "_id INTEGER PRIMARY KEY," +
                    "track_id TEXT," +
                    "title TEXT," +
                    "subtitle TEXT," +
                    "duration INTEGER," +
                    "image_url TEXT," +
                    "artist_name TEXT," +
                    "info TEXT," +
                    "venue_name TEXT," +
                    "city TEXT," +
                    "state TEXT," +
                    "url TEXT," +
                    "container_title TEXT," +
                    "is_offline INTEGER," +
                    "playlist_id INTEGER," +
                    "user TEXT," +
                    "container_id INTEGER" +
                    " )"
        )
    }
}
