/*
 * Stores downloaded shows, playlists and tracks per user in eight SQLite tables and serves four
 * DAOs over them through Room. createOpenHelper gives RoomOpenHelper a version 14 delegate that
 * creates the tables and cleanup triggers, checks the live schema table by table, and drops
 * everything for a destructive rebuild. Users reach shows and playlists through user_show and
 * user_playlist, and show_track and playlist_track tie tracks to those containers. The triggers
 * cascade a removed link down to shows, playlists and tracks that no remaining row refers to. The
 * four DAO getters share one lazy, lock-guarded creation pattern, so each DAO exists once per
 * database instance.
 */
package net.bravatec.downloaddatabase.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.PlaylistDao;
import app.dao.PlaylistDaoImpl;
import app.dao.ShowDao;
import app.dao.ShowDaoImpl;
import app.dao.TrackDao;
import app.dao.TrackDaoImpl;
import app.dao.UserDao;
import app.dao.UserDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of DownloadDatabase (schema version 14), in the shape Room generates. Fresh
 * databases also get the delete triggers that RebuildTablesMigration (11 to 12) creates, so a
 * removed user link clears its show, playlist and tracks on both fresh and migrated databases.
 */
public final class DownloadDatabase_Impl extends DownloadDatabase {
    /**
     * Each DAO field is volatile and written at most once, under the database lock, by its getter,
     * so readers on the lock-free path never see a half-built DAO.
     */
    private volatile PlaylistDao _playlistDao;

    private volatile ShowDao _showDao;

    private volatile TrackDao _trackDao;

    private volatile UserDao _userDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Builds but does not open the helper; when a connection is first requested,
        // RoomOpenHelper reads the file's stored version and runs onCreate for a new file, or
        // migrations or a destructive rebuild for an older one, before onOpen.
        final SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(
                                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
                                    @Override
                                    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                                        // container_id is the sole key and the only non-null
                                        // column; every other field, flags such as is_preorder and
                                        // has_svod included, is nullable INTEGER or TEXT and must
                                        // match the expectations in onValidateSchema.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`container_id` TEXT NOT NULL, `page_url` TEXT, `image_url` TEXT, `video_preview_url` TEXT, `title` TEXT, `prev_id` TEXT, `next_id` TEXT, `info` TEXT, `date` TEXT, `artist` TEXT, `is_preorder` INTEGER, `start_date` TEXT, `end_date` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `notes` TEXT, `artist_id` TEXT, `products` TEXT, `is_in_subscription_program` INTEGER, `has_svod` INTEGER, `released_year` TEXT, `is_album` INTEGER, `coming_soon_start_date` TEXT, `date_created` TEXT, PRIMARY KEY(`container_id`))");
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`playlist_id` TEXT NOT NULL, `title` TEXT, `total_running_time` INTEGER, `tracks_number` INTEGER, `image_url` TEXT, `create_date` TEXT, PRIMARY KEY(`playlist_id`))");
                                        // A track is stored once per track_id however many shows
                                        // or playlists hold it; membership lives in show_track and
                                        // playlist_track, which the triggers below count before
                                        // deleting a row here.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `tracks` (`track_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `title` TEXT, `subtitle` TEXT, `duration` INTEGER, `container_id` INTEGER, `image_url` TEXT, `artist_name` TEXT, `artist_id` TEXT, `info` TEXT, `summary` TEXT, `date_created` TEXT, `venue_name` TEXT, `city` TEXT, `state` TEXT, `url` TEXT, `container_title` TEXT, `offline_state` INTEGER, `is_hls` INTEGER, `set_number` INTEGER, PRIMARY KEY(`track_id`))");
                                        // The composite key (user, playlist_id) lets several users
                                        // link the same playlist, and the triggers count these
                                        // rows to decide when the playlist itself goes.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `user_playlist` (`user` TEXT NOT NULL, `playlist_id` TEXT NOT NULL, PRIMARY KEY(`user`, `playlist_id`))");
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `user_show` (`user` TEXT NOT NULL, `container_id` TEXT NOT NULL, PRIMARY KEY(`user`, `container_id`))");
                                        // Unlike show_track, playlist_track is keyed by an
                                        // autoincrement rowId, so the same track can appear in a
                                        // playlist more than once, and the trigger counts see
                                        // every copy.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_track` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `playlist_id` TEXT NOT NULL, `track_id` TEXT NOT NULL)");
                                        // The composite key (container_id, track_id) allows one
                                        // row per track in each show.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `show_track` (`container_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, PRIMARY KEY(`container_id`, `track_id`))");
                                        // business_model is a required integer for each (user,
                                        // track_id); no trigger touches this table, so its rows go
                                        // only through direct deletes, clearAllTables or a table
                                        // drop.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `user_track_business_model` (`user` TEXT NOT NULL, `track_id` TEXT NOT NULL, `business_model` INTEGER NOT NULL, PRIMARY KEY(`user`, `track_id`))");
                                        // Fires once per removed user_show row and deletes the
                                        // show only when no link for that container_id remains.
                                        // Example: with users A and B linked to show S, removing A
                                        // leaves a count of 1 and S stays; removing B gives 0 and
                                        // S is deleted.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_user_show_trigger_1 AFTER DELETE ON user_show WHEN ((select count() from user_show where container_id = OLD.container_id) = 0) BEGIN DELETE FROM shows WHERE container_id = OLD.container_id; END");
                                        // Same condition as the trigger above, but it removes the
                                        // show's track links; each deleted show_track row in turn
                                        // fires delete_show_track_trigger.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_user_show_trigger_2 AFTER DELETE ON user_show WHEN ((select count() from user_show where container_id = OLD.container_id) = 0) BEGIN DELETE FROM show_track WHERE container_id = OLD.container_id; END");
                                        // A track is deleted only when neither playlist_track nor
                                        // show_track still names it. Example: a track in show S
                                        // and playlist P survives S's removal, because after the
                                        // show_track row goes the playlist_track count is still 1.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_show_track_trigger AFTER DELETE ON show_track WHEN ((select count() from playlist_track where track_id = OLD.track_id) = 0) AND ((select count() from show_track where track_id = OLD.track_id) = 0) BEGIN DELETE FROM tracks WHERE track_id = OLD.track_id; END");
                                        // Mirrors delete_user_show_trigger_1 for playlists: the
                                        // playlist row goes once its last user link is removed.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_user_playlist_trigger_1 AFTER DELETE ON user_playlist WHEN ((select count() from user_playlist where playlist_id = OLD.playlist_id) = 0) BEGIN DELETE FROM playlists WHERE playlist_id = OLD.playlist_id; END");
                                        // Removing the last user link also drops the playlist's
                                        // track links, and each such delete fires
                                        // delete_playlist_track_trigger.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_user_playlist_trigger_2 AFTER DELETE ON user_playlist WHEN ((select count() from user_playlist where playlist_id = OLD.playlist_id) = 0) BEGIN DELETE FROM playlist_track WHERE playlist_id = OLD.playlist_id; END");
                                        // Uses the same two-table count as
                                        // delete_show_track_trigger; with duplicate playlist_track
                                        // rows, the track goes only after its last copy and any
                                        // show links are gone.
                                        db.execSQL("CREATE TRIGGER IF NOT EXISTS delete_playlist_track_trigger AFTER DELETE ON playlist_track WHEN ((select count() from playlist_track where track_id = OLD.track_id) = 0) AND ((select count() from show_track where track_id = OLD.track_id) = 0) BEGIN DELETE FROM tracks WHERE track_id = OLD.track_id; END");
                                        // RoomOpenHelper reads the hash in room_master_table on
                                        // every open; INSERT OR REPLACE on the fixed id keeps a
                                        // single row however often creation runs.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11b173e76fcf18312d719a0ed7422806')");
                                    }

                                    @Override
                                    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                                        // Dropping a table in SQLite also drops the triggers
                                        // defined on it, so the cascade triggers disappear with
                                        // their tables and createAllTables recreates them;
                                        // room_master_table is kept and overwritten.
                                        db.execSQL("DROP TABLE IF EXISTS `shows`");
                                        db.execSQL("DROP TABLE IF EXISTS `playlists`");
                                        db.execSQL("DROP TABLE IF EXISTS `tracks`");
                                        db.execSQL("DROP TABLE IF EXISTS `user_playlist`");
                                        db.execSQL("DROP TABLE IF EXISTS `user_show`");
                                        db.execSQL("DROP TABLE IF EXISTS `playlist_track`");
                                        db.execSQL("DROP TABLE IF EXISTS `show_track`");
                                        db.execSQL("DROP TABLE IF EXISTS `user_track_business_model`");
                                        // Callbacks hear about the destructive rebuild only after
                                        // all eight drops; mCallbacks can be null when no callback
                                        // was registered.
                                        final List<? extends RoomDatabase.Callback> _callbacks = DownloadDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onDestructiveMigration(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                                        // On a new file this runs after the tables are created,
                                        // validated and stamped with the identity hash, so
                                        // registered callbacks see the finished schema.
                                        final List<? extends RoomDatabase.Callback> _callbacks = DownloadDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onCreate(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                                        // Hands the connection to RoomDatabase and sets up
                                        // invalidation tracking before user callbacks run, so
                                        // queries and observers used inside an onOpen callback
                                        // work on this connection.
                                        DownloadDatabase_Impl.this.mDatabase = db;
                                        DownloadDatabase_Impl.this.internalInitInvalidationTracker(db);
                                        final List<? extends RoomDatabase.Callback> _callbacks = DownloadDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onOpen(db);
                                            }
                                        }
                                    }

                                    // Nothing has to be prepared before migrations run for this
                                    // schema.
                                    @Override
                                    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                                    }

                                    @Override
                                    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
                                        // Only triggers carrying Room's FTS sync name prefix are
                                        // dropped, so the delete_ cleanup triggers survive a
                                        // migration; this schema declares no FTS table.
                                        DBUtil.dropFtsSyncTriggers(db);
                                    }

                                    @Override
                                    @NonNull
                                    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                                        // Expected shape of shows: container_id holds primary-key
                                        // position 1 and is the only not-null column, and position
                                        // 0 marks the other 24 as outside the key; it has to agree
                                        // column for column with the CREATE statement.
                                        final HashMap<String, TableInfo.Column> _columnsShows = new HashMap<String, TableInfo.Column>(25);
                                        _columnsShows.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("page_url", new TableInfo.Column("page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("video_preview_url", new TableInfo.Column("video_preview_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("prev_id", new TableInfo.Column("prev_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("next_id", new TableInfo.Column("next_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("is_preorder", new TableInfo.Column("is_preorder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("venue_city", new TableInfo.Column("venue_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("venue_state", new TableInfo.Column("venue_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("artist_id", new TableInfo.Column("artist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("products", new TableInfo.Column("products", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("is_in_subscription_program", new TableInfo.Column("is_in_subscription_program", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("has_svod", new TableInfo.Column("has_svod", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("released_year", new TableInfo.Column("released_year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("is_album", new TableInfo.Column("is_album", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("coming_soon_start_date", new TableInfo.Column("coming_soon_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShows.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysShows = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesShows = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoShows = new TableInfo("shows", _columnsShows, _foreignKeysShows, _indicesShows);
                                        // TableInfo.read inspects the live table, and equals
                                        // compares columns, foreign keys and indices; validation
                                        // stops at the first table that differs and reports the
                                        // expected and found shapes for that table alone.
                                        final TableInfo _existingShows = TableInfo.read(db, "shows");
                                        if (!_infoShows.equals(_existingShows)) {
                                            return new RoomOpenHelper.ValidationResult(false, "shows(app.db.model.DBShow).\n"
                                                    + " Expected:\n" + _infoShows + "\n"
                                                    + " Found:\n" + _existingShows);
                                        }
                                        // Six playlist columns, with playlist_id as the sole key;
                                        // the counts of running time and tracks are nullable
                                        // integers, as in the CREATE statement.
                                        final HashMap<String, TableInfo.Column> _columnsPlaylists = new HashMap<String, TableInfo.Column>(6);
                                        _columnsPlaylists.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylists.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylists.put("total_running_time", new TableInfo.Column("total_running_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylists.put("tracks_number", new TableInfo.Column("tracks_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylists.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylists.put("create_date", new TableInfo.Column("create_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylists = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesPlaylists = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
                                        final TableInfo _existingPlaylists = TableInfo.read(db, "playlists");
                                        if (!_infoPlaylists.equals(_existingPlaylists)) {
                                            return new RoomOpenHelper.ValidationResult(false, "playlists(app.db.model.DBPlaylist).\n"
                                                    + " Expected:\n" + _infoPlaylists + "\n"
                                                    + " Found:\n" + _existingPlaylists);
                                        }
                                        // item_id is the one non-key column flagged not null here,
                                        // matching its NOT NULL in the CREATE statement.
                                        final HashMap<String, TableInfo.Column> _columnsTracks = new HashMap<String, TableInfo.Column>(20);
                                        _columnsTracks.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("container_id", new TableInfo.Column("container_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("artist_name", new TableInfo.Column("artist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("artist_id", new TableInfo.Column("artist_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("venue_name", new TableInfo.Column("venue_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("container_title", new TableInfo.Column("container_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("offline_state", new TableInfo.Column("offline_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("is_hls", new TableInfo.Column("is_hls", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsTracks.put("set_number", new TableInfo.Column("set_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysTracks = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesTracks = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoTracks = new TableInfo("tracks", _columnsTracks, _foreignKeysTracks, _indicesTracks);
                                        final TableInfo _existingTracks = TableInfo.read(db, "tracks");
                                        if (!_infoTracks.equals(_existingTracks)) {
                                            return new RoomOpenHelper.ValidationResult(false, "tracks(app.db.model.DBTrack).\n"
                                                    + " Expected:\n" + _infoTracks + "\n"
                                                    + " Found:\n" + _existingTracks);
                                        }
                                        // Composite key: user takes position 1 and playlist_id
                                        // position 2, in the order given in PRIMARY KEY(`user`,
                                        // `playlist_id`); both are required.
                                        final HashMap<String, TableInfo.Column> _columnsUserPlaylist = new HashMap<String, TableInfo.Column>(2);
                                        _columnsUserPlaylist.put("user", new TableInfo.Column("user", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsUserPlaylist.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesUserPlaylist = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoUserPlaylist = new TableInfo("user_playlist", _columnsUserPlaylist, _foreignKeysUserPlaylist, _indicesUserPlaylist);
                                        final TableInfo _existingUserPlaylist = TableInfo.read(db, "user_playlist");
                                        if (!_infoUserPlaylist.equals(_existingUserPlaylist)) {
                                            return new RoomOpenHelper.ValidationResult(false, "user_playlist(app.db.model.UserPlaylistCrossRef).\n"
                                                    + " Expected:\n" + _infoUserPlaylist + "\n"
                                                    + " Found:\n" + _existingUserPlaylist);
                                        }
                                        // Same two-column key layout as user_playlist, with
                                        // container_id in second position.
                                        final HashMap<String, TableInfo.Column> _columnsUserShow = new HashMap<String, TableInfo.Column>(2);
                                        _columnsUserShow.put("user", new TableInfo.Column("user", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsUserShow.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysUserShow = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesUserShow = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoUserShow = new TableInfo("user_show", _columnsUserShow, _foreignKeysUserShow, _indicesUserShow);
                                        final TableInfo _existingUserShow = TableInfo.read(db, "user_show");
                                        if (!_infoUserShow.equals(_existingUserShow)) {
                                            return new RoomOpenHelper.ValidationResult(false, "user_show(app.db.model.UserShowCrossRef).\n"
                                                    + " Expected:\n" + _infoUserShow + "\n"
                                                    + " Found:\n" + _existingUserShow);
                                        }
                                        // rowId holds key position 1 but is not flagged not null,
                                        // matching a CREATE statement that gives it no NOT NULL;
                                        // the two id columns are required but outside the key.
                                        final HashMap<String, TableInfo.Column> _columnsPlaylistTrack = new HashMap<String, TableInfo.Column>(3);
                                        _columnsPlaylistTrack.put("rowId", new TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylistTrack.put("playlist_id", new TableInfo.Column("playlist_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsPlaylistTrack.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistTrack = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesPlaylistTrack = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoPlaylistTrack = new TableInfo("playlist_track", _columnsPlaylistTrack, _foreignKeysPlaylistTrack, _indicesPlaylistTrack);
                                        final TableInfo _existingPlaylistTrack = TableInfo.read(db, "playlist_track");
                                        if (!_infoPlaylistTrack.equals(_existingPlaylistTrack)) {
                                            return new RoomOpenHelper.ValidationResult(false, "playlist_track(app.db.model.PlaylistTrackCrossRef).\n"
                                                    + " Expected:\n" + _infoPlaylistTrack + "\n"
                                                    + " Found:\n" + _existingPlaylistTrack);
                                        }
                                        // Both columns form the key and are required, so each
                                        // (container_id, track_id) pair appears at most once.
                                        final HashMap<String, TableInfo.Column> _columnsShowTrack = new HashMap<String, TableInfo.Column>(2);
                                        _columnsShowTrack.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsShowTrack.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysShowTrack = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesShowTrack = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoShowTrack = new TableInfo("show_track", _columnsShowTrack, _foreignKeysShowTrack, _indicesShowTrack);
                                        final TableInfo _existingShowTrack = TableInfo.read(db, "show_track");
                                        if (!_infoShowTrack.equals(_existingShowTrack)) {
                                            return new RoomOpenHelper.ValidationResult(false, "show_track(app.db.model.ShowTrackCrossRef).\n"
                                                    + " Expected:\n" + _infoShowTrack + "\n"
                                                    + " Found:\n" + _existingShowTrack);
                                        }
                                        // business_model is required but outside the key (position
                                        // 0), matching its NOT NULL in the CREATE statement.
                                        final HashMap<String, TableInfo.Column> _columnsUserTrackBusinessModel = new HashMap<String, TableInfo.Column>(3);
                                        _columnsUserTrackBusinessModel.put("user", new TableInfo.Column("user", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsUserTrackBusinessModel.put("track_id", new TableInfo.Column("track_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsUserTrackBusinessModel.put("business_model", new TableInfo.Column("business_model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTrackBusinessModel = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesUserTrackBusinessModel = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoUserTrackBusinessModel = new TableInfo("user_track_business_model", _columnsUserTrackBusinessModel, _foreignKeysUserTrackBusinessModel, _indicesUserTrackBusinessModel);
                                        final TableInfo _existingUserTrackBusinessModel = TableInfo.read(db, "user_track_business_model");
                                        if (!_infoUserTrackBusinessModel.equals(_existingUserTrackBusinessModel)) {
                                            return new RoomOpenHelper.ValidationResult(false, "user_track_business_model(app.db.model.UserTrackBusinessModelCrossRef).\n"
                                                    + " Expected:\n" + _infoUserTrackBusinessModel + "\n"
                                                    + " Found:\n" + _existingUserTrackBusinessModel);
                                        }
                                        // Reached only when all eight tables match; triggers and
                                        // room_master_table are not part of these TableInfo
                                        // comparisons.
                                        return new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                }, "11b173e76fcf18312d719a0ed7422806", "523e96d7cb1492929ae303cebffb4e24")
                        )
                        .build()
        );
        return _openHelper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist, so both maps stay empty; all eight tables are
        // tracked, including those the triggers delete from, so observers of shows or tracks are
        // told of cascaded removals too.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shows","playlists","tracks","user_playlist","user_show","playlist_track","show_track","user_track_business_model");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since eight deletes
        // and a VACUUM block on disk work.
        super.assertNotMainThread();
        // Requesting the writable database opens the file on first use, which can run the create
        // or migration steps of the delegate above.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All eight deletes share one transaction, so if any one throws, endTransaction rolls
            // all of them back and no table is left half cleared.
            super.beginTransaction();
            // The delete triggers still fire during these statements. By the time user_playlist
            // and user_show rows go, shows, playlists and tracks are already empty, so the
            // cascades only remove link rows that later statements would clear anyway.
            _db.execSQL("DELETE FROM `shows`");
            _db.execSQL("DELETE FROM `playlists`");
            _db.execSQL("DELETE FROM `tracks`");
            _db.execSQL("DELETE FROM `user_playlist`");
            _db.execSQL("DELETE FROM `user_show`");
            _db.execSQL("DELETE FROM `playlist_track`");
            _db.execSQL("DELETE FROM `show_track`");
            _db.execSQL("DELETE FROM `user_track_business_model`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves committed pages into the main file so the following
            // VACUUM can shrink it; the cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction; if the caller held an outer transaction,
            // endTransaction closed only the inner one, so VACUUM is skipped and the file keeps
            // its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so moving from an older version depends on migrations
        // supplied in the DatabaseConfiguration or on a destructive rebuild.
        return new ArrayList<Migration>();
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // One entry per DAO, listing the converter classes its implementation needs; at build time
        // Room checks that each was supplied and throws if one is missing.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(PlaylistDao.class, PlaylistDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ShowDao.class, ShowDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TrackDao.class, TrackDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public PlaylistDao downloadDao() {
        // Double-checked locking on the database object: the fast path reads the volatile field
        // without a lock, and the second null check stops two racing first callers from each
        // creating a PlaylistDaoImpl. All four getters share this lock.
        if (_playlistDao != null) {
            return _playlistDao;
        } else {
            synchronized(this) {
                if(_playlistDao == null) {
                    _playlistDao = new PlaylistDaoImpl(this);
                }
                return _playlistDao;
            }
        }
    }

    @Override
    public ShowDao trackDao() {
        // Same lazy pattern; the first caller builds ShowDaoImpl over this database, and later
        // callers get that same instance.
        if (_showDao != null) {
            return _showDao;
        } else {
            synchronized(this) {
                if(_showDao == null) {
                    _showDao = new ShowDaoImpl(this);
                }
                return _showDao;
            }
        }
    }

    @Override
    public TrackDao progressDao() {
        // Same lazy pattern; the TrackDaoImpl built here is cached in _trackDao for all later
        // calls.
        if (_trackDao != null) {
            return _trackDao;
        } else {
            synchronized(this) {
                if(_trackDao == null) {
                    _trackDao = new TrackDaoImpl(this);
                }
                return _trackDao;
            }
        }
    }

    @Override
    public UserDao stateDao() {
        // Same lazy pattern; the UserDaoImpl built on the first call is the one every later call
        // returns.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }
}
