/*
 * Backs the playback state database with two tables, queue_tracks and history_tracks, and hands
 * out one lazily built DAO for each. createOpenHelper wires an open-helper delegate whose
 * callbacks create, drop, open and validate the schema. onOpen stores the opened database and
 * starts the invalidation tracker before any registered callbacks run. clearAllTables empties both
 * tables in one transaction, and createInvalidationTracker names the same two tables so observers
 * learn of writes to them. Each table is described twice, once as CREATE TABLE SQL and once as
 * expected column metadata in onValidateSchema. The two must stay in step, or validation reports a
 * mismatch.
 */
package net.bravatec.queue.common;

import androidx.annotation.NonNull;

import app.db.queue.QueueTrackDao;
import app.db.queue.QueueTrackDao_Impl;
import app.history.HistoryTrackDao;
import app.history.HistoryTrackDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the abstract PlaybackStateDatabase. Each DAO field starts null and is filled at most
 * once per instance by its getter.
 */
public final class PlaybackStateDatabase_Impl extends PlaybackStateDatabase {
    /**
     * Volatile so that a DAO published under the lock is visible to the unlocked null check in
     * getEventDao.
     */
    private volatile QueueTrackDao queueTrackDao;

    /**
     * Read without the lock by getStateDao, so it is volatile for the same reason.
     */
    private volatile HistoryTrackDao historyTrackDao;

    @Override
    public HistoryTrackDao getStateDao() {
        // Fast path: once the HistoryTrackDaoImpl is built, it is returned without locking, so
        // every caller shares one instance.
        if (historyTrackDao != null) {
            return historyTrackDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because two threads may both have seen null. Only
                // the first of them constructs the DAO.
                if(historyTrackDao == null) {
                    historyTrackDao = new HistoryTrackDaoImpl(this);
                }
                return historyTrackDao;
            }
        }
    }

    @Override
    public QueueTrackDao getEventDao() {
        // Same double-checked pattern as getStateDao, but for QueueTrackDao_Impl. Both getters
        // lock on this database object, so their first constructions also wait on each other.
        if (queueTrackDao != null) {
            return queueTrackDao;
        } else {
            synchronized (this) {
                if(queueTrackDao == null) {
                    queueTrackDao = new QueueTrackDao_Impl(this);
                }
                return queueTrackDao;
            }
        }
    }

    // Clears both tables, then checkpoints the WAL and vacuums once outside a transaction.
    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread, unless main-thread queries were allowed when the
        // database was built, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If the second throws, setTransactionSuccessful
            // is never reached and the first is rolled back, so neither table is left
            // half-cleared.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `queue_tracks`");
            _db.execSQL("DELETE FROM `history_tracks`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction is always ended and commits only if
            // setTransactionSuccessful was reached. The checkpoint and the VACUUM check also run
            // when a delete throws.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log back into the main database file. The
            // cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If the caller held an outer transaction,
            // endTransaction only closed the nested one, so the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Listing both tables lets observable queries on either one be re-run after writes to it.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "queue_tracks","history_tracks");
    }

    @Override
    @NonNull
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // Builds the SQLite helper from the configured factory, with a RoomOpenHelper as its
        // callback. RoomOpenHelper uses the delegate below to create, validate or drop tables
        // depending on what it finds on disk, and checks against the schema version passed to the
        // delegate, 2. The first hash string is the same one written into room_master_table in
        // createAllTables, and RoomOpenHelper compares the stored value with it when the database
        // opens.
        final androidx.sqlite.db.SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(
                androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(
                                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
                                    @Override
                                    public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // Columns and types here must match the metadata in
                                        // onValidateSchema, where each nullable SQL column has
                                        // notNull false. Because id is AUTOINCREMENT, SQLite never
                                        // reuses an id, even after rows are deleted.
                                        db.execSQL(
                                                "CREATE TABLE IF NOT EXISTS `queue_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `playlist_id` TEXT, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `path` TEXT, `addedVia` TEXT, `original_index` INTEGER NOT NULL, `exposed_index` INTEGER NOT NULL, `user_id` TEXT NOT NULL)"
                                        );
                                        // history_tracks is keyed on track_id alone, so it holds
                                        // at most one row per track and has no separate id column.
                                        db.execSQL(
                                                "CREATE TABLE IF NOT EXISTS `history_tracks` (`track_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))"
                                        );
                                        // Holds the schema identity hash that RoomOpenHelper reads
                                        // back when the database is opened again.
                                        db.execSQL(
                                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                                        );
                                        // INSERT OR REPLACE on a fixed id keeps a single identity
                                        // row, even if this runs again.
                                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3305c16c9c344c0cded4f8539c0315b')");
                                    }

                                    @Override
                                    public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // IF EXISTS lets the drop succeed even when a table is
                                        // already gone. All rows in both tables are lost.
                                        db.execSQL("DROP TABLE IF EXISTS `queue_tracks`");
                                        db.execSQL("DROP TABLE IF EXISTS `history_tracks`");
                                        // mCallbacks holds the callbacks registered when the
                                        // database was built and may be null, hence the check.
                                        // Each callback is told that the drop was a destructive
                                        // migration.
                                        final List<? extends RoomDatabase.Callback> _callbacks = PlaybackStateDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onDestructiveMigration(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // Only forwards the event to registered callbacks, because
                                        // the tables themselves are made in createAllTables.
                                        final List<? extends RoomDatabase.Callback> _callbacks = PlaybackStateDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onCreate(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // mDatabase is set first and the invalidation tracker
                                        // started next, so callbacks reached in onOpen can already
                                        // run queries and observe tables.
                                        PlaybackStateDatabase_Impl.this.mDatabase = db;
                                        PlaybackStateDatabase_Impl.this.internalInitInvalidationTracker(db);
                                        final List<? extends RoomDatabase.Callback> _callbacks = PlaybackStateDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onOpen(db);
                                            }
                                        }
                                    }

                                    // Left empty: nothing is prepared before migrations run.
                                    @Override
                                    public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                    }

                                    @Override
                                    public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // Once migrations have run, removes the full-text-search
                                        // sync triggers that DBUtil manages.
                                        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
                                    }

                                    @Override
                                    @NonNull
                                    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
                                        // Expected queue_tracks metadata, sized for its 26
                                        // columns. Each Column gives the name, the SQL type,
                                        // whether it is NOT NULL, and its primary-key position,
                                        // where 0 means the column is not part of the key.
                                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsQueueTracks = new HashMap<String, androidx.room.util.TableInfo.Column>(26);
                                        // id is the only key column in this table, at position 1.
                                        _columnsQueueTracks.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                                        _columnsQueueTracks.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 0, null, 1));
                                        // playlist_id has no NOT NULL in the CREATE TABLE, so
                                        // notNull is false here. The same holds for the other
                                        // optional columns, such as path and addedVia.
                                        _columnsQueueTracks.put("playlist_id", new androidx.room.util.TableInfo.Column("playlist_id", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("container_type_ordinal", new androidx.room.util.TableInfo.Column("container_type_ordinal", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("is_available_for_subs", new androidx.room.util.TableInfo.Column("is_available_for_subs", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("subtitle", new androidx.room.util.TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("artworkUrl", new androidx.room.util.TableInfo.Column("artworkUrl", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("publish_date", new androidx.room.util.TableInfo.Column("publish_date", "INTEGER", false, 0, null, 1));
                                        _columnsQueueTracks.put("container_title", new androidx.room.util.TableInfo.Column("container_title", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_city", new androidx.room.util.TableInfo.Column("venue_city", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_state", new androidx.room.util.TableInfo.Column("venue_state", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("performance_date", new androidx.room.util.TableInfo.Column("performance_date", "INTEGER", false, 0, null, 1));
                                        _columnsQueueTracks.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("artist_name", new androidx.room.util.TableInfo.Column("artist_name", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("path", new androidx.room.util.TableInfo.Column("path", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("addedVia", new androidx.room.util.TableInfo.Column("addedVia", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("original_index", new androidx.room.util.TableInfo.Column("original_index", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("exposed_index", new androidx.room.util.TableInfo.Column("exposed_index", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                                        // No foreign keys or indices are declared for this table,
                                        // so the expected sets are empty.
                                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysQueueTracks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                                        final HashSet<androidx.room.util.TableInfo.Index> _indicesQueueTracks = new HashSet<androidx.room.util.TableInfo.Index>(0);
                                        final androidx.room.util.TableInfo _infoQueueTracks = new androidx.room.util.TableInfo("queue_tracks", _columnsQueueTracks, _foreignKeysQueueTracks, _indicesQueueTracks);
                                        // Reads the table's actual columns, keys and indices from
                                        // the open database for comparison.
                                        final androidx.room.util.TableInfo _existingQueueTracks = androidx.room.util.TableInfo.read(db, "queue_tracks");
                                        // Any difference, such as a column added to the CREATE
                                        // TABLE but not to the map above, fails validation with
                                        // both descriptions in the message. history_tracks is then
                                        // not checked.
                                        if (!_infoQueueTracks.equals(_existingQueueTracks)) {
                                            return new RoomOpenHelper.ValidationResult(false, "queue_tracks(net.bravatec.queue.core.db.QueueTrack).\n"
                                                    + " Expected:\n" + _infoQueueTracks + "\n"
                                                    + " Found:\n" + _existingQueueTracks);
                                        }
                                        // Same check for history_tracks, sized for its 19 columns.
                                        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsHistoryTracks = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
                                        // track_id is at primary-key position 1, matching PRIMARY
                                        // KEY(`track_id`) in createAllTables.
                                        _columnsHistoryTracks.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 1, null, 1));
                                        _columnsHistoryTracks.put("item_id", new androidx.room.util.TableInfo.Column("item_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("container_id", new androidx.room.util.TableInfo.Column("container_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("container_type_ordinal", new androidx.room.util.TableInfo.Column("container_type_ordinal", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("label", new androidx.room.util.TableInfo.Column("label", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("is_available_for_subs", new androidx.room.util.TableInfo.Column("is_available_for_subs", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("title", new androidx.room.util.TableInfo.Column("title", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("artworkUrl", new androidx.room.util.TableInfo.Column("artworkUrl", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("duration", new androidx.room.util.TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("publish_date", new androidx.room.util.TableInfo.Column("publish_date", "INTEGER", false, 0, null, 1));
                                        _columnsHistoryTracks.put("container_title", new androidx.room.util.TableInfo.Column("container_title", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_name", new androidx.room.util.TableInfo.Column("venue_name", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_city", new androidx.room.util.TableInfo.Column("venue_city", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_state", new androidx.room.util.TableInfo.Column("venue_state", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("performance_date", new androidx.room.util.TableInfo.Column("performance_date", "INTEGER", false, 0, null, 1));
                                        _columnsHistoryTracks.put("artist_id", new androidx.room.util.TableInfo.Column("artist_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("artist_name", new androidx.room.util.TableInfo.Column("artist_name", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("updated_at", new androidx.room.util.TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
                                        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysHistoryTracks = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                                        final HashSet<androidx.room.util.TableInfo.Index> _indicesHistoryTracks = new HashSet<androidx.room.util.TableInfo.Index>(0);
                                        final androidx.room.util.TableInfo _infoHistoryTracks = new androidx.room.util.TableInfo("history_tracks", _columnsHistoryTracks, _foreignKeysHistoryTracks, _indicesHistoryTracks);
                                        final androidx.room.util.TableInfo _existingHistoryTracks = androidx.room.util.TableInfo.read(db, "history_tracks");
                                        if (!_infoHistoryTracks.equals(_existingHistoryTracks)) {
                                            return new RoomOpenHelper.ValidationResult(false, "history_tracks(net.bravatec.queue.history.db.HistoryTrack).\n"
                                                    + " Expected:\n" + _infoHistoryTracks + "\n"
                                                    + " Found:\n" + _existingHistoryTracks);
                                        }
                                        // Reached only when both tables match what is expected.
                                        return new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                }, "e3305c16c9c344c0cded4f8539c0315b", "d9ad31803e5c9e5a190090961a046273")
                        )
                        .build()
        );
        return _openHelper;
    }

    /**
     * No automatic migrations are declared, so an empty list is returned whatever specs are passed
     * in.
     */
    @Override
    @NonNull
    public List<androidx.room.migration.Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<androidx.room.migration.Migration>();
    }

    /**
     * Empty because no automatic migration needs a spec class.
     */
    @Override
    @NonNull
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO class to the converter classes that its implementation reports needing, so
        // the database can check that they were supplied.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(QueueTrackDao.class, QueueTrackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryTrackDao.class, HistoryTrackDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
