/*
 * Room migration from version 11 to 12 that drops non-offline rows, then splits the flat tracks,
 * shows and playlists tables into keyed entity tables plus join tables. All join tables are filled
 * from the old tracks, shows and playlists columns before those tables are dropped, because the
 * rebuilt tables no longer hold user, playlist or container links. Delete triggers then keep the
 * join tables and entity tables in step, so removing a user's last link to a show or playlist
 * removes the entity and any track nobody else references.
 */
package app.db.migration

import androidx.room.migration.Migration

import androidx.sqlite.db.SupportSQLiteDatabase

object RebuildTablesMigration : Migration(
    11,
    12
) {
    override fun migrate(database: SupportSQLiteDatabase) {
        with(database) {
            // Only rows stored offline survive; a NULL flag counts as not offline.
            execSQL("DELETE FROM tracks WHERE is_offline = 0 OR is_offline IS NULL;")

            execSQL("DELETE FROM shows WHERE is_offline = 0 OR is_offline IS NULL;")

            // This table's flag column is named if_offline, not is_offline.
            execSQL("DELETE FROM playlists WHERE if_offline = 0 OR if_offline IS NULL;")

            // 1.create user_track_business_model table
            execSQL(
                """CREATE TABLE user_track_business_model (user TEXT NOT NULL, track_id TEXT NOT NULL,
                    business_model INTEGER NOT NULL, PRIMARY KEY (user, track_id));"""
            )

            // OR IGNORE keeps the first row for each (user, track_id) pair, since the old tracks
            // table can hold the same track several times.
            execSQL(
                """INSERT OR IGNORE INTO user_track_business_model (user, track_id, business_model)
                    SELECT user, track_id, businessModel FROM tracks WHERE user IS NOT NULL AND 
                    track_id IS NOT NULL AND businessModel IS NOT NULL;"""
            )

            // 2.create playlist_track table
            execSQL("CREATE TABLE playlist_track (rowId INTEGER PRIMARY KEY, playlist_id TEXT NOT NULL, track_id TEXT NOT NULL);")

            // rowId fills itself, so one track may appear in a playlist more than once.
            execSQL(
                """INSERT INTO playlist_track (playlist_id, track_id) SELECT playlist_id, track_id 
                    FROM tracks WHERE playlist_id IS NOT NULL AND track_id IS NOT NULL;"""
            )

            // 3.create show_track table
            execSQL(
                """CREATE TABLE show_track (container_id TEXT NOT NULL, track_id TEXT NOT NULL, 
                    PRIMARY KEY (container_id, track_id));"""
            )

            // Only rows without a playlist_id become show links, so a track row that belongs to a
            // playlist is not also linked to its container here.
            execSQL(
                """INSERT OR IGNORE INTO show_track (container_id, track_id) SELECT container_id, 
                    track_id FROM tracks WHERE playlist_id IS NULL AND track_id IS NOT NULL AND
                    container_id IS NOT NULL;"""
            )

            // 4.create user_playlist table
            execSQL("CREATE TABLE user_playlist (user TEXT NOT NULL, playlist_id TEXT NOT NULL, PRIMARY KEY (user, playlist_id));")

            // The old playlists key _id becomes playlist_id in every new table.
            execSQL(
                "INSERT INTO user_playlist (user, playlist_id) SELECT user_login, _id FROM \n" +
                        "                    playlists WHERE user_login IS NOT NULL AND _id IS NOT NULL;"
            )

            // 5.create user_show table
            execSQL("CREATE TABLE user_show (user TEXT NOT NULL, container_id TEXT NOT NULL, PRIMARY KEY (user, container_id));")

            // DISTINCT collapses repeated shows rows for the same user and container, which the
            // composite primary key would otherwise reject.
            execSQL(
                "INSERT INTO user_show (user, container_id) SELECT DISTINCT user_login, container_id \n" +
                        "                    FROM shows WHERE user_login IS NOT NULL AND container_id IS NOT NULL;"
            )

            // 6.rebuild playlists table
            execSQL(
                "CREATE TABLE playlists_new (playlist_id TEXT PRIMARY KEY NOT NULL," +
                        "title TEXT,\n                    image_url TEXT,total_running_time INT,tracks_number INT," +
                        "create_date TEXT);"
            )

            // Rows without _id are dropped because playlist_id is the new non-null primary key.
            execSQL(
                "INSERT INTO playlists_new (playlist_id, title, image_url, total_running_time," +
                        "\n                    tracks_number, create_date) SELECT _id, title, image_url, total_running_time," +
                        "\n                    tracks_number, create_date FROM playlists WHERE _id IS NOT NULL;"
            )

            // The old table must go before the rename, as playlists_new cannot take a name still
            // in use.
            execSQL("DROP TABLE IF EXISTS playlists;")

            execSQL("ALTER TABLE playlists_new RENAME TO playlists;")

            // 7.rebuil tracks table
            execSQL("DELETE from tracks where _id not in (select min(_id) from tracks group by track_id);")

            execSQL(
                """CREATE TABLE tracks_new (track_id TEXT PRIMARY KEY NOT NULL,title TEXT,subtitle TEXT,
                    duration INTEGER,image_url TEXT,artist_name TEXT,info TEXT,venue_name TEXT,city TEXT,
                    state TEXT,url TEXT,container_title TEXT, container_id INTEGER , summary TEXT, 
                    offline_state INTEGER, is_hls INTEGER, artist_id TEXT, date_created TEXT);"""
            )

            // The old is_offline value moves into offline_state; columns not listed here, such as
            // user, playlist_id and businessModel, were already copied into the join tables.
            execSQL(
                """INSERT INTO tracks_new (track_id, title, subtitle, duration, image_url, artist_name,
                     info, venue_name, city, state, url, container_title,container_id, summary, offline_state, 
                     is_hls, artist_id, date_created) SELECT track_id, title, subtitle, duration, 
                     image_url, artist_name, info, venue_name, city, state, url, container_title, container_id,
                     summary, is_offline, is_hls, artist_id, date_created 
                     FROM tracks WHERE track_id IS NOT NULL;"""
            )

            execSQL("DROP TABLE IF EXISTS tracks;")

            execSQL("ALTER TABLE tracks_new RENAME TO tracks;")

            // 8.rebuild shows table
            execSQL("DELETE from shows where _id not in (select min(_id) from shows group by container_id);")

            execSQL(
                """CREATE TABLE shows_new (container_id TEXT PRIMARY KEY NOT NULL,page_url TEXT, 
                        image_url TEXT,video_preview_url TEXT,title TEXT,prev_id TEXT,next_id TEXT, 
                        info TEXT,date TEXT,artist TEXT,is_preorder INTEGER,start_date TEXT,end_date TEXT, 
                        venue_name TEXT,venue_city TEXT,venue_state TEXT,notes TEXT,artist_id TEXT, 
                        products TEXT,is_in_subscription_program INTEGER,has_svod INTEGER,released_year TEXT, 
                        is_album INTEGER,coming_soon_start_date TEXT,date_created TEXT);"""
            )

            // Every column except _id, user_login and is_offline carries over under the same name.
            execSQL(
                """INSERT INTO shows_new (container_id, page_url, image_url, video_preview_url, 
                    title, prev_id, next_id, info, date, artist, is_preorder, start_date, end_date, 
                    venue_name, venue_city, venue_state, notes, artist_id, products, is_in_subscription_program,
                    has_svod, released_year, is_album, coming_soon_start_date, date_created) SELECT container_id,
                    page_url, image_url, video_preview_url, title, prev_id, next_id, info, date, artist,
                    is_preorder, start_date, end_date, venue_name, venue_city, venue_state, notes,
                    artist_id, products, is_in_subscription_program, has_svod, released_year, is_album,
                    coming_soon_start_date, date_created FROM shows WHERE container_id IS NOT NULL;"""
            )

            execSQL("DROP TABLE IF EXISTS shows;")

            execSQL("ALTER TABLE shows_new RENAME TO shows;")

            // 9.create triggers for delete
            execSQL(
                """CREATE TRIGGER delete_user_show_trigger_1 AFTER DELETE ON user_show  
                        WHEN ((select count() from  user_show where container_id = OLD.container_id) = 0)  
                        BEGIN  
                        DELETE FROM shows WHERE container_id = OLD.container_id;  
                        END;"""
            )

            // Under the same condition, clears the container's show_track rows, and each of those
            // deletes fires delete_show_track_trigger in turn.
            execSQL(
                """CREATE TRIGGER delete_user_show_trigger_2 AFTER DELETE ON user_show  
                        WHEN ((select count() from  user_show where container_id = OLD.container_id) = 0)  
                        BEGIN  
                        DELETE FROM show_track WHERE container_id = OLD.container_id;  
                        END;"""
            )

            // Fires on each show_track delete and removes the track when neither playlist_track
            // nor show_track still references it.
            execSQL(
                """CREATE TRIGGER delete_show_track_trigger AFTER DELETE ON show_track  
                        WHEN ((select count() from  playlist_track where track_id = OLD.track_id) = 0) AND
                        ((select count() from  show_track where track_id = OLD.track_id) = 0)
                        BEGIN  
                        DELETE FROM tracks WHERE track_id = OLD.track_id;  
                        END;"""
            )

            // Mirrors the show triggers: the playlist row is removed only when its last user link
            // is gone.
            execSQL(
                """CREATE TRIGGER delete_user_playlist_trigger_1 AFTER DELETE ON user_playlist  
                        WHEN ((select count() from  user_playlist where playlist_id = OLD.playlist_id) = 0)  
                        BEGIN  
                        DELETE FROM playlists WHERE playlist_id = OLD.playlist_id;
                        END;"""
            )

            // Deleting these playlist_track rows in turn runs delete_playlist_track_trigger for
            // each track.
            execSQL(
                """CREATE TRIGGER delete_user_playlist_trigger_2 AFTER DELETE ON user_playlist  
                        WHEN ((select count() from  user_playlist where playlist_id = OLD.playlist_id) = 0)  
                        BEGIN  
                        DELETE FROM playlist_track WHERE playlist_id = OLD.playlist_id;  
                        END;"""
            )

            // A track shared by a playlist and a show survives until both links are gone,
            // whichever table loses its link last does the delete.
            execSQL(
                """CREATE TRIGGER delete_playlist_track_trigger AFTER DELETE ON playlist_track
                    WHEN ((select count() from  playlist_track where track_id = OLD.track_id) = 0) AND
                    ((select count() from  show_track where track_id = OLD.track_id) = 0)
                    BEGIN 
                	DELETE FROM tracks WHERE track_id = OLD.track_id;
                    END;"""
            )
        }
    }
}
