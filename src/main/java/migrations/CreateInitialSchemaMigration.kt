/*
 * Builds the starting schema in one step: a tracks table, the statement in
 * SqlScripts.createPlaylistsTable, a users table, and a trigger that removes a playlist's tracks
 * when the playlist row is deleted.
 */
package migrations

import app.database2.SqlScripts
import androidx.sqlite.db.SupportSQLiteDatabase
import app.db.migration.UpgradeStep

class CreateInitialSchemaMigration : UpgradeStep {
    override fun migrate(db: SupportSQLiteDatabase) = performUpgrade {
        // Because _id is declared INTEGER PRIMARY KEY, it becomes the SQLite rowid, so an insert
        // that leaves it out gets the next id automatically.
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
        db.execSQL(SqlScripts.createPlaylistsTable)
        db.execSQL(
            "CREATE TABLE users (" +
                    "_id INTEGER PRIMARY KEY," +
                    "login TEXT," +
                    "password_hash INTEGER," +
                    "last_login_time INTEGER" +
                    " )"
        )
        // The trigger is declared ON playlists, so SQLite rejects it unless that table already
        // exists; it has to stay after the playlists statement. For example, deleting playlist row
        // 5 removes every tracks row whose playlist_id is 5.
        db.execSQL(
            "CREATE TRIGGER delete_tracks_trigger" +
                    "\nAFTER DELETE ON playlists" +
                    "\nFOR EACH ROW" +
                    "\nBEGIN" +
                    "\nDELETE FROM tracks WHERE playlist_id = OLD._id; END;"
        )
    }
}
