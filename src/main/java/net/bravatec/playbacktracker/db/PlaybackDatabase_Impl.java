/*
 * Builds the SQLite open helper for a four-table playback database at schema version 11. On a new
 * file it creates the tables; after migrations it checks that the tables on disk match the
 * expected columns, keys and indices. On every open it turns foreign keys on, so range rows and
 * telemetry source rows are deleted with their parent rows. The invalidation tracker watches the
 * same four tables, and clearAllTables empties them in one transaction. Three getters each create
 * their DAO lazily, once per database instance, and pass this object to it.
 */
package net.bravatec.playbacktracker.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import app.playback.storage.PlaybackDao;
import app.playback.storage.PlaybackDao2;
import app.playback.storage.PlaybackEventDao;
import app.playback.storage.PlaybackSyncDao;
import app.playback.storage.RangeDao;
import app.playback.storage.TelemetryDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaybackDatabase_Impl extends PlaybackDatabase {
  /**
   * Each cached DAO is built on its first request. The field is volatile so that the unlocked
   * first read in its getter sees a fully constructed object.
   */
  private volatile PlaybackDao _playbackDao;

  private volatile TelemetryDao _eventDao;

  private volatile PlaybackSyncDao _stateDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 11 is the schema version. RoomOpenHelper runs createAllTables for a new file and
    // onValidateSchema after migrations. On open it compares the hash stored in room_master_table
    // with the two hashes passed after this delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // playback uses an AUTOINCREMENT integer id as its key and stores its timestamps as TEXT.
        // format, source and ended_at may be null; the other columns may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playback` (`started_at` TEXT NOT NULL, `user_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, `format` TEXT, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ended_at` TEXT)");
        // A range row points at a playback row and is removed with it through ON DELETE CASCADE.
        // The cascade only takes effect because onOpen enables foreign keys. The index on
        // playback_id speeds up lookups and cascades by parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `range` (`playback_id` INTEGER NOT NULL, `start` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end` REAL NOT NULL, FOREIGN KEY(`playback_id`) REFERENCES `playback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_range_playback_id` ON `range` (`playback_id`)");
        // Events keep their own integer localId as primary key, while the text id gets the unique
        // index created next. Inserting a second event with an existing id therefore violates that
        // unique constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playback_telemetry_events` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `serverRejected` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `accessType` TEXT NOT NULL, `duration` REAL, `maxTimestamp` REAL, `currentTimestamp` REAL, `progress` REAL, `reason` TEXT, `startTimestamp` REAL, `endTimestamp` REAL, `progressStatus` TEXT, `user_id` TEXT, `user_subscription_id` TEXT, `user_subscription_status` TEXT, `user_subscription_subscriptionPlan_id` TEXT, `client_version` TEXT NOT NULL, `client_name` TEXT NOT NULL, `client_platform` TEXT NOT NULL, `releaseId` TEXT, `productId` TEXT, `videoType` TEXT NOT NULL, `chapter_title` TEXT, `chapter_marker` REAL, `chapter_id` TEXT, `chapter_duration` REAL, `chapter_maxTimestamp` REAL, `chapter_currentTimestamp` REAL, `chapter_progress` REAL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playback_telemetry_events_id` ON `playback_telemetry_events` (`id`)");
        // Source rows point at an event's localId, not its text id, and are removed when that
        // event is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playback_telemetry_source` (`playbackEventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` TEXT NOT NULL, `section` TEXT, `releaseId` TEXT, `artistId` TEXT, FOREIGN KEY(`playbackEventId`) REFERENCES `playback_telemetry_events`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under a fixed row id so later opens can compare it. INSERT OR
        // REPLACE overwrites any value left from an earlier schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed434c90d72ff4d0867c211b9b191f18')");
      }

      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Drops the tables without re-creating them, then tells each registered callback about the
        // destructive migration. Every stored playback and telemetry row is lost.
        db.execSQL("DROP TABLE IF EXISTS `playback`");
        db.execSQL("DROP TABLE IF EXISTS `range`");
        db.execSQL("DROP TABLE IF EXISTS `playback_telemetry_events`");
        db.execSQL("DROP TABLE IF EXISTS `playback_telemetry_source`");
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // mCallbacks can be null when no callbacks were added to the builder, so this hook,
        // dropAllTables and onOpen each guard against null before looping.
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        PlaybackDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        PlaybackDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (PlaybackDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers once migrations have finished.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Checks each table on disk against the expected schema.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Column arguments are, in order: name, SQL type, not-null flag, position in the primary
        // key (0 when not part of it), default value and a source marker. For example, id is the
        // only key column, at position 1, and format is TEXT and nullable.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlayback = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsPlayback.put("started_at", new androidx.room.util.TableInfo.Column("started_at", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("track_id", new androidx.room.util.TableInfo.Column("track_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("format", new androidx.room.util.TableInfo.Column("format", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("source", new androidx.room.util.TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayback.put("ended_at", new androidx.room.util.TableInfo.Column("ended_at", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlayback = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlayback = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlayback = new androidx.room.util.TableInfo("playback", _columnsPlayback, _foreignKeysPlayback, _indicesPlayback);
        final androidx.room.util.TableInfo _existingPlayback = androidx.room.util.TableInfo.read(db, "playback");
        if (!_infoPlayback.equals(_existingPlayback)) {
          return new RoomOpenHelper.ValidationResult(false, "playback(net.bravatec.playbacktracker.db.entity.Playback).\n"
                  + " Expected:\n" + _infoPlayback + "\n"
                  + " Found:\n" + _existingPlayback);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRange = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsRange.put("playback_id", new androidx.room.util.TableInfo.Column("playback_id", "INTEGER", true, 0, null, 1));
        _columnsRange.put("start", new androidx.room.util.TableInfo.Column("start", "REAL", true, 0, null, 1));
        _columnsRange.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRange.put("end", new androidx.room.util.TableInfo.Column("end", "REAL", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysRange = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // Arguments are, in order: referenced table, on-delete action, on-update action, child
        // columns, parent columns. They must match the FOREIGN KEY clause in createAllTables, or
        // validation fails.
        _foreignKeysRange.add(new androidx.room.util.TableInfo.ForeignKey("playback", "CASCADE", "NO ACTION", Arrays.asList("playback_id"), Arrays.asList("id")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesRange = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesRange.add(new androidx.room.util.TableInfo.Index("index_range_playback_id", false, Arrays.asList("playback_id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoRange = new androidx.room.util.TableInfo("range", _columnsRange, _foreignKeysRange, _indicesRange);
        final androidx.room.util.TableInfo _existingRange = androidx.room.util.TableInfo.read(db, "range");
        if (!_infoRange.equals(_existingRange)) {
          return new RoomOpenHelper.ValidationResult(false, "range(net.bravatec.playbacktracker.db.entity.Range).\n"
                  + " Expected:\n" + _infoRange + "\n"
                  + " Found:\n" + _existingRange);
        }
        // The map holds 32 columns, one for each column in the CREATE TABLE statement. A column
        // added to only one of the two makes validation fail after every migration.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlaybackTelemetryEvents = new HashMap<String, androidx.room.util.TableInfo.Column>(32);
        _columnsPlaybackTelemetryEvents.put("localId", new androidx.room.util.TableInfo.Column("localId", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetryEvents.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("time", new androidx.room.util.TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("type", new androidx.room.util.TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("serverRejected", new androidx.room.util.TableInfo.Column("serverRejected", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("playbackId", new androidx.room.util.TableInfo.Column("playbackId", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("accessType", new androidx.room.util.TableInfo.Column("accessType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("duration", new androidx.room.util.TableInfo.Column("duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("maxTimestamp", new androidx.room.util.TableInfo.Column("maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("currentTimestamp", new androidx.room.util.TableInfo.Column("currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progress", new androidx.room.util.TableInfo.Column("progress", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("reason", new androidx.room.util.TableInfo.Column("reason", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("startTimestamp", new androidx.room.util.TableInfo.Column("startTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("endTimestamp", new androidx.room.util.TableInfo.Column("endTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progressStatus", new androidx.room.util.TableInfo.Column("progressStatus", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_id", new androidx.room.util.TableInfo.Column("user_subscription_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_status", new androidx.room.util.TableInfo.Column("user_subscription_status", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_subscriptionPlan_id", new androidx.room.util.TableInfo.Column("user_subscription_subscriptionPlan_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_version", new androidx.room.util.TableInfo.Column("client_version", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_name", new androidx.room.util.TableInfo.Column("client_name", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_platform", new androidx.room.util.TableInfo.Column("client_platform", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("releaseId", new androidx.room.util.TableInfo.Column("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("productId", new androidx.room.util.TableInfo.Column("productId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("videoType", new androidx.room.util.TableInfo.Column("videoType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_title", new androidx.room.util.TableInfo.Column("chapter_title", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_marker", new androidx.room.util.TableInfo.Column("chapter_marker", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_id", new androidx.room.util.TableInfo.Column("chapter_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_duration", new androidx.room.util.TableInfo.Column("chapter_duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_maxTimestamp", new androidx.room.util.TableInfo.Column("chapter_maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_currentTimestamp", new androidx.room.util.TableInfo.Column("chapter_currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_progress", new androidx.room.util.TableInfo.Column("chapter_progress", "REAL", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlaybackTelemetryEvents = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlaybackTelemetryEvents = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // true marks the index unique, matching CREATE UNIQUE INDEX; columns are listed with their
        // sort order, here id ascending.
        _indicesPlaybackTelemetryEvents.add(new androidx.room.util.TableInfo.Index("index_playback_telemetry_events_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoPlaybackTelemetryEvents = new androidx.room.util.TableInfo("playback_telemetry_events", _columnsPlaybackTelemetryEvents, _foreignKeysPlaybackTelemetryEvents, _indicesPlaybackTelemetryEvents);
        final androidx.room.util.TableInfo _existingPlaybackTelemetryEvents = androidx.room.util.TableInfo.read(db, "playback_telemetry_events");
        if (!_infoPlaybackTelemetryEvents.equals(_existingPlaybackTelemetryEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "playback_telemetry_events(net.bravatec.playbacktracker.db.entity.PlaybackTelemetryEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetryEvents + "\n"
                  + " Found:\n" + _existingPlaybackTelemetryEvents);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPlaybackTelemetrySource = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsPlaybackTelemetrySource.put("playbackEventId", new androidx.room.util.TableInfo.Column("playbackEventId", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetrySource.put("page", new androidx.room.util.TableInfo.Column("page", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("section", new androidx.room.util.TableInfo.Column("section", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("releaseId", new androidx.room.util.TableInfo.Column("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("artistId", new androidx.room.util.TableInfo.Column("artistId", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysPlaybackTelemetrySource = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // Source rows cascade from events by localId, mirroring the range-to-playback key above.
        _foreignKeysPlaybackTelemetrySource.add(new androidx.room.util.TableInfo.ForeignKey("playback_telemetry_events", "CASCADE", "NO ACTION", Arrays.asList("playbackEventId"), Arrays.asList("localId")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesPlaybackTelemetrySource = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoPlaybackTelemetrySource = new androidx.room.util.TableInfo("playback_telemetry_source", _columnsPlaybackTelemetrySource, _foreignKeysPlaybackTelemetrySource, _indicesPlaybackTelemetrySource);
        final androidx.room.util.TableInfo _existingPlaybackTelemetrySource = androidx.room.util.TableInfo.read(db, "playback_telemetry_source");
        if (!_infoPlaybackTelemetrySource.equals(_existingPlaybackTelemetrySource)) {
          return new RoomOpenHelper.ValidationResult(false, "playback_telemetry_source(net.bravatec.playbacktracker.db.entity.TelemetrySourceEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetrySource + "\n"
                  + " Found:\n" + _existingPlaybackTelemetrySource);
        }
        // This is reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed434c90d72ff4d0867c211b9b191f18", "c6a0510354ebd417669137ffd2d17c3c");
    // Builds the helper with the database name from the configuration and this callback. The
    // configured factory chooses the underlying SQLite implementation.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The shadow-table and view maps are empty because the schema declares no FTS tables or views.
    // The four names are the tables whose changes notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playback","range","playback_telemetry_events","playback_telemetry_source");
  }

  // Deletes all rows from every table, then checkpoints and vacuums outside a transaction.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit, so deleting playback before range, or events
      // before source rows, is never rejected mid-transaction. The cascades also remove child rows
      // with their parents.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `playback`");
      _db.execSQL("DELETE FROM `range`");
      _db.execSQL("DELETE FROM `playback_telemetry_events`");
      _db.execSQL("DELETE FROM `playback_telemetry_source`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends first because SQLite refuses VACUUM inside a transaction. The WAL
      // checkpoint writes the deletions into the main file before it is compacted. If the caller
      // already holds an outer transaction, the inTransaction check skips VACUUM.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map is unused and a new empty list is returned.
    return new ArrayList<androidx.room.migration.Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, since no auto-migration needs a spec class.
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  // Type converters each DAO needs.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room uses this
    // to match them with converter instances added to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaybackDao.class, PlaybackDao2.getRequiredConverters());
    _typeConvertersMap.put(PlaybackSyncDao.class, RangeDao.getRequiredConverters());
    _typeConvertersMap.put(TelemetryDao.class, PlaybackEventDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PlaybackDao getPlaybackDao() {
    // Double-checked locking on this object: the unlocked read returns the cached DAO, and only
    // the first caller builds it, so every caller gets the same PlaybackDao2.
    if (_playbackDao != null) {
      return _playbackDao;
    } else {
      synchronized(this) {
        if(_playbackDao == null) {
          _playbackDao = new PlaybackDao2(this);
        }
        return _playbackDao;
      }
    }
  }

  @Override
  public TelemetryDao getEventDao() {
    // Uses the same locking as getPlaybackDao, so at most one PlaybackEventDao is created per
    // database instance.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new PlaybackEventDao(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public PlaybackSyncDao getStateDao() {
    // Also locks on this object, so concurrent first calls to different getters wait on each other
    // briefly; only one RangeDao is ever created.
    if (_stateDao != null) {
      return _stateDao;
    } else {
      synchronized(this) {
        if(_stateDao == null) {
          _stateDao = new RangeDao(this);
        }
        return _stateDao;
      }
    }
  }
}
