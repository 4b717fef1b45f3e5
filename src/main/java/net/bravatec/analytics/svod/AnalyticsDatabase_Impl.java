/*
 * Opens a one-table SQLite database through Room and hands out its single DAO. createOpenHelper
 * gives RoomOpenHelper a version 1 delegate that creates, validates and drops svod_reports.
 * RoomOpenHelper picks which delegate step runs by comparing the file's version and stored
 * identity hash with the values passed to it. onOpen hands the connection to the base class and
 * starts invalidation tracking before user callbacks run. clearAllTables empties the table in a
 * transaction, and analyticsDao lazily builds one SvodReportDaoImpl that every caller then shares.
 */
package net.bravatec.analytics.svod;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import reporting.ReportDao;
import reporting.SvodReportDaoImpl;

/**
 * Room implementation of AnalyticsDatabase (schema version 1, the svod_reports table of
 * SvodReport), in the shape Room generates.
 */
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
    /**
     * Written at most once, under the database lock, by analyticsDao; volatile so a thread that
     * takes the lock-free path never sees a half-built DAO.
     */
    private volatile ReportDao _reportDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // The helper is only built here, not opened; the file is opened and the delegate below
        // invoked when a connection is first requested through getWritableDatabase or
        // getReadableDatabase.
        final SupportSQLiteOpenHelper _openHelper = config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context)
                        .name(config.name)
                        .callback(
                                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
                                    @Override
                                    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                                        // id is a non-null autoincrement key and the other five
                                        // columns are nullable TEXT; onValidateSchema below
                                        // expects exactly this shape, so a change here must be
                                        // mirrored there or opening fails.
                                        db.execSQL("CREATE TABLE IF NOT EXISTS `svod_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `showId` TEXT, `chapterName` TEXT, `chapterMarker` TEXT, `playInitDateTime` TEXT, `userId` TEXT)");
                                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                                        // INSERT OR REPLACE on a fixed id keeps a single row even
                                        // when createAllTables runs again after a destructive
                                        // rebuild; later opens compare the stored hash with the
                                        // first hash given to RoomOpenHelper.
                                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a085494481f7b7ff998531cf4d6cea6')");
                                    }

                                    @Override
                                    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                                        // Only the entity table is dropped; room_master_table
                                        // stays and is overwritten when createAllTables runs after
                                        // this during a destructive rebuild.
                                        db.execSQL("DROP TABLE IF EXISTS `svod_reports`");
                                        // Callbacks registered on the builder are told that data
                                        // was discarded; the null check covers a database built
                                        // with no callbacks.
                                        final List<? extends RoomDatabase.Callback> _callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onDestructiveMigration(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                                        final List<? extends RoomDatabase.Callback> _callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
                                        if (_callbacks != null) {
                                            for (final RoomDatabase.Callback _callback : _callbacks) {
                                                _callback.onCreate(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                                        // Set before the callbacks loop so that RoomDatabase
                                        // operations called from an onOpen callback already work
                                        // on this connection with invalidation tracking in place.
                                        AnalyticsDatabase_Impl.this.mDatabase = db;
                                        AnalyticsDatabase_Impl.this.internalInitInvalidationTracker(db);
                                        final List<? extends RoomDatabase.Callback> _callbacks = AnalyticsDatabase_Impl.this.mCallbacks;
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
                                        // Drops only triggers carrying Room's FTS sync prefix;
                                        // this schema declares no FTS table, so usually nothing
                                        // matches.
                                        DBUtil.dropFtsSyncTriggers(db);
                                    }

                                    @Override
                                    @NonNull
                                    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                                        // Expected shape: id holds primary-key position 1 and is
                                        // the only column flagged not null, while position 0 marks
                                        // the other five as outside the key.
                                        final HashMap<String, TableInfo.Column> _columnsSvodReports = new HashMap<String, TableInfo.Column>(6);
                                        _columnsSvodReports.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsSvodReports.put("showId", new TableInfo.Column("showId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsSvodReports.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsSvodReports.put("chapterMarker", new TableInfo.Column("chapterMarker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsSvodReports.put("playInitDateTime", new TableInfo.Column("playInitDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        _columnsSvodReports.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                                        final HashSet<TableInfo.ForeignKey> _foreignKeysSvodReports = new HashSet<TableInfo.ForeignKey>(0);
                                        final HashSet<TableInfo.Index> _indicesSvodReports = new HashSet<TableInfo.Index>(0);
                                        final TableInfo _infoSvodReports = new TableInfo("svod_reports", _columnsSvodReports, _foreignKeysSvodReports, _indicesSvodReports);
                                        // TableInfo.read inspects the live table, and equals
                                        // compares columns, foreign keys and indices; a difference
                                        // such as userId stored as INTEGER gives an invalid result
                                        // whose message prints both shapes.
                                        final TableInfo _existingSvodReports = TableInfo.read(db, "svod_reports");
                                        if (!_infoSvodReports.equals(_existingSvodReports)) {
                                            return new RoomOpenHelper.ValidationResult(false, "svod_reports(reporting.SvodReport).\n"
                                                    + " Expected:\n" + _infoSvodReports + "\n"
                                                    + " Found:\n" + _existingSvodReports);
                                        }
                                        return new RoomOpenHelper.ValidationResult(true, null);
                                    }
                                }, "5a085494481f7b7ff998531cf4d6cea6", "5497030ac0233a1073905aff2007da26")
                        )
                        .build()
        );
        return _openHelper;
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps stay empty and only svod_reports is
        // tracked for observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "svod_reports");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // VACUUM below block on disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, endTransaction in the finally block
            // rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `svod_reports`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves committed pages into the main file first so that VACUUM
            // can shrink it; the cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction; if the caller held an outer transaction,
            // endTransaction closed only the inner one, so the file keeps its size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so leaving another schema version depends on migrations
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
        // Maps each DAO to the converter classes it needs; at build time Room checks that every
        // listed converter was supplied and throws if one is missing.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ReportDao.class, SvodReportDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ReportDao analyticsDao() {
        // Double-checked locking: the fast path reads the volatile field without locking, and the
        // second null check inside the lock stops two racing first callers from each creating a
        // DAO.
        if (_reportDao != null) {
            return _reportDao;
        } else {
            synchronized(this) {
                if(_reportDao == null) {
                    _reportDao = new SvodReportDaoImpl(this);
                }
                return _reportDao;
            }
        }
    }
}
