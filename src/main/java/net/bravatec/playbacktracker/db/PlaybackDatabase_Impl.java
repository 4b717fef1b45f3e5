package net.bravatec.playbacktracker.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;

import app.playback.storage.PlaybackDao;
import app.playback.storage.PlaybackDao2;
import app.playback.storage.PlaybackEventDao;
import app.playback.storage.PlaybackSyncDao;
import app.playback.storage.RangeDao;
import app.playback.storage.TelemetryDao;

import g7.m_2;
import g7.y1_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaybackDatabase_Impl extends PlaybackDatabase {
  private volatile PlaybackDao _playbackDao;

  private volatile TelemetryDao _eventDao;

  private volatile PlaybackSyncDao _stateDao;

  @Override
  protected q7.g_2 j(@NonNull final m_2 config) {
    final y1_2 _openCallback = new y1_2(config, new y1_2.b_2(11) {
      @Override
      public void a(@NonNull final q7.f_2 db) {
        db.w1("CREATE TABLE IF NOT EXISTS `playback` (`started_at` TEXT NOT NULL, `user_id` TEXT NOT NULL, `track_id` TEXT NOT NULL, `format` TEXT, `source` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ended_at` TEXT)");
        // Deleting a playback row removes its range rows, but only because foreign keys are
        // switched on each time the database opens.
        db.w1("CREATE TABLE IF NOT EXISTS `range` (`playback_id` INTEGER NOT NULL, `start` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `end` REAL NOT NULL, FOREIGN KEY(`playback_id`) REFERENCES `playback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.w1("CREATE INDEX IF NOT EXISTS `index_range_playback_id` ON `range` (`playback_id`)");
        db.w1("CREATE TABLE IF NOT EXISTS `playback_telemetry_events` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `time` TEXT NOT NULL, `type` TEXT NOT NULL, `serverRejected` INTEGER NOT NULL, `playbackId` TEXT NOT NULL, `accessType` TEXT NOT NULL, `duration` REAL, `maxTimestamp` REAL, `currentTimestamp` REAL, `progress` REAL, `reason` TEXT, `startTimestamp` REAL, `endTimestamp` REAL, `progressStatus` TEXT, `user_id` TEXT, `user_subscription_id` TEXT, `user_subscription_status` TEXT, `user_subscription_subscriptionPlan_id` TEXT, `client_version` TEXT NOT NULL, `client_name` TEXT NOT NULL, `client_platform` TEXT NOT NULL, `releaseId` TEXT, `productId` TEXT, `videoType` TEXT NOT NULL, `chapter_title` TEXT, `chapter_marker` REAL, `chapter_id` TEXT, `chapter_duration` REAL, `chapter_maxTimestamp` REAL, `chapter_currentTimestamp` REAL, `chapter_progress` REAL)");
        // Unique on id, so a second event with the same id violates this index even though localId
        // differs.
        db.w1("CREATE UNIQUE INDEX IF NOT EXISTS `index_playback_telemetry_events_id` ON `playback_telemetry_events` (`id`)");
        // Source rows are removed with their telemetry event through the localId foreign key.
        db.w1("CREATE TABLE IF NOT EXISTS `playback_telemetry_source` (`playbackEventId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` TEXT NOT NULL, `section` TEXT, `releaseId` TEXT, `artistId` TEXT, FOREIGN KEY(`playbackEventId`) REFERENCES `playback_telemetry_events`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.w1("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash passed to the callback below; Room compares the
        // stored row with it on open, so changing one without the other makes the schema look
        // changed.
        db.w1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed434c90d72ff4d0867c211b9b191f18')");
      }

      @Override
      public void b(@NonNull final q7.f_2 db) {
        // Destructive reset: every table is dropped, then each registered callback is told. The
        // callback list may be null; its size is read once before the loop.
        db.w1("DROP TABLE IF EXISTS `playback`");
        db.w1("DROP TABLE IF EXISTS `range`");
        db.w1("DROP TABLE IF EXISTS `playback_telemetry_events`");
        db.w1("DROP TABLE IF EXISTS `playback_telemetry_source`");
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(@NonNull final q7.f_2 db) {
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(@NonNull final q7.f_2 db) {
        PlaybackDatabase_Impl.this.a = db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // CASCADE clauses above never fire.
        db.w1("PRAGMA foreign_keys = ON");
        PlaybackDatabase_Impl.this.D(db);
        if (PlaybackDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PlaybackDatabase_Impl.this.h.size(); _i < _size; _i++) {
            PlaybackDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(@NonNull final q7.f_2 db) {
      }

      @Override
      public void f(@NonNull final q7.f_2 db) {
        l7.b_2.b(db);
      }

      // Checks each table on disk against the expected schema.
      @Override
      @NonNull
      public y1_2.c_2 g(@NonNull final q7.f_2 db) {
        // Expected columns must mirror the CREATE statement exactly, including nullability and
        // which column is the primary key. The map capacity only matches the column count (7 here,
        // 32 for telemetry events) and does not limit it.
        final HashMap<String, l7.g_2.a_2> _columnsPlayback = new HashMap<String, l7.g_2.a_2>(7);
        _columnsPlayback.put("started_at", new l7.g_2.a_2("started_at", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("user_id", new l7.g_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("track_id", new l7.g_2.a_2("track_id", "TEXT", true, 0, null, 1));
        _columnsPlayback.put("format", new l7.g_2.a_2("format", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("source", new l7.g_2.a_2("source", "TEXT", false, 0, null, 1));
        _columnsPlayback.put("id", new l7.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlayback.put("ended_at", new l7.g_2.a_2("ended_at", "TEXT", false, 0, null, 1));
        final HashSet<l7.g_2.d_2> _foreignKeysPlayback = new HashSet<l7.g_2.d_2>(0);
        final HashSet<l7.g_2.f_2> _indicesPlayback = new HashSet<l7.g_2.f_2>(0);
        final l7.g_2 _infoPlayback = new l7.g_2("playback", _columnsPlayback, _foreignKeysPlayback, _indicesPlayback);
        // Checks stop at the first table that differs; later tables are not compared, and the
        // failing result carries both descriptions.
        final l7.g_2 _existingPlayback = l7.g_2.a(db, "playback");
        if (!_infoPlayback.equals(_existingPlayback)) {
          return new y1_2.c_2(false, "playback(net.bravatec.playbacktracker.db.entity.Playback).\n"
                  + " Expected:\n" + _infoPlayback + "\n"
                  + " Found:\n" + _existingPlayback);
        }
        final HashMap<String, l7.g_2.a_2> _columnsRange = new HashMap<String, l7.g_2.a_2>(4);
        _columnsRange.put("playback_id", new l7.g_2.a_2("playback_id", "INTEGER", true, 0, null, 1));
        _columnsRange.put("start", new l7.g_2.a_2("start", "REAL", true, 0, null, 1));
        _columnsRange.put("id", new l7.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRange.put("end", new l7.g_2.a_2("end", "REAL", true, 0, null, 1));
        final HashSet<l7.g_2.d_2> _foreignKeysRange = new HashSet<l7.g_2.d_2>(1);
        // Delete action comes before update action here, the reverse of their order in the DDL;
        // both must match what is on disk.
        _foreignKeysRange.add(new l7.g_2.d_2("playback", "CASCADE", "NO ACTION", Arrays.asList("playback_id"), Arrays.asList("id")));
        final HashSet<l7.g_2.f_2> _indicesRange = new HashSet<l7.g_2.f_2>(1);
        _indicesRange.add(new l7.g_2.f_2("index_range_playback_id", false, Arrays.asList("playback_id"), Arrays.asList("ASC")));
        final l7.g_2 _infoRange = new l7.g_2("range", _columnsRange, _foreignKeysRange, _indicesRange);
        final l7.g_2 _existingRange = l7.g_2.a(db, "range");
        if (!_infoRange.equals(_existingRange)) {
          return new y1_2.c_2(false, "range(net.bravatec.playbacktracker.db.entity.Range).\n"
                  + " Expected:\n" + _infoRange + "\n"
                  + " Found:\n" + _existingRange);
        }
        final HashMap<String, l7.g_2.a_2> _columnsPlaybackTelemetryEvents = new HashMap<String, l7.g_2.a_2>(32);
        _columnsPlaybackTelemetryEvents.put("localId", new l7.g_2.a_2("localId", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetryEvents.put("id", new l7.g_2.a_2("id", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("time", new l7.g_2.a_2("time", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("type", new l7.g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("serverRejected", new l7.g_2.a_2("serverRejected", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("playbackId", new l7.g_2.a_2("playbackId", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("accessType", new l7.g_2.a_2("accessType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("duration", new l7.g_2.a_2("duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("maxTimestamp", new l7.g_2.a_2("maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("currentTimestamp", new l7.g_2.a_2("currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progress", new l7.g_2.a_2("progress", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("reason", new l7.g_2.a_2("reason", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("startTimestamp", new l7.g_2.a_2("startTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("endTimestamp", new l7.g_2.a_2("endTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("progressStatus", new l7.g_2.a_2("progressStatus", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_id", new l7.g_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_id", new l7.g_2.a_2("user_subscription_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_status", new l7.g_2.a_2("user_subscription_status", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("user_subscription_subscriptionPlan_id", new l7.g_2.a_2("user_subscription_subscriptionPlan_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_version", new l7.g_2.a_2("client_version", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_name", new l7.g_2.a_2("client_name", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("client_platform", new l7.g_2.a_2("client_platform", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("releaseId", new l7.g_2.a_2("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("productId", new l7.g_2.a_2("productId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("videoType", new l7.g_2.a_2("videoType", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_title", new l7.g_2.a_2("chapter_title", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_marker", new l7.g_2.a_2("chapter_marker", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_id", new l7.g_2.a_2("chapter_id", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_duration", new l7.g_2.a_2("chapter_duration", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_maxTimestamp", new l7.g_2.a_2("chapter_maxTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_currentTimestamp", new l7.g_2.a_2("chapter_currentTimestamp", "REAL", false, 0, null, 1));
        _columnsPlaybackTelemetryEvents.put("chapter_progress", new l7.g_2.a_2("chapter_progress", "REAL", false, 0, null, 1));
        final HashSet<l7.g_2.d_2> _foreignKeysPlaybackTelemetryEvents = new HashSet<l7.g_2.d_2>(0);
        final HashSet<l7.g_2.f_2> _indicesPlaybackTelemetryEvents = new HashSet<l7.g_2.f_2>(1);
        _indicesPlaybackTelemetryEvents.add(new l7.g_2.f_2("index_playback_telemetry_events_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final l7.g_2 _infoPlaybackTelemetryEvents = new l7.g_2("playback_telemetry_events", _columnsPlaybackTelemetryEvents, _foreignKeysPlaybackTelemetryEvents, _indicesPlaybackTelemetryEvents);
        final l7.g_2 _existingPlaybackTelemetryEvents = l7.g_2.a(db, "playback_telemetry_events");
        if (!_infoPlaybackTelemetryEvents.equals(_existingPlaybackTelemetryEvents)) {
          return new y1_2.c_2(false, "playback_telemetry_events(net.bravatec.playbacktracker.db.entity.PlaybackTelemetryEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetryEvents + "\n"
                  + " Found:\n" + _existingPlaybackTelemetryEvents);
        }
        final HashMap<String, l7.g_2.a_2> _columnsPlaybackTelemetrySource = new HashMap<String, l7.g_2.a_2>(6);
        _columnsPlaybackTelemetrySource.put("playbackEventId", new l7.g_2.a_2("playbackEventId", "INTEGER", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("id", new l7.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlaybackTelemetrySource.put("page", new l7.g_2.a_2("page", "TEXT", true, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("section", new l7.g_2.a_2("section", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("releaseId", new l7.g_2.a_2("releaseId", "TEXT", false, 0, null, 1));
        _columnsPlaybackTelemetrySource.put("artistId", new l7.g_2.a_2("artistId", "TEXT", false, 0, null, 1));
        final HashSet<l7.g_2.d_2> _foreignKeysPlaybackTelemetrySource = new HashSet<l7.g_2.d_2>(1);
        _foreignKeysPlaybackTelemetrySource.add(new l7.g_2.d_2("playback_telemetry_events", "CASCADE", "NO ACTION", Arrays.asList("playbackEventId"), Arrays.asList("localId")));
        final HashSet<l7.g_2.f_2> _indicesPlaybackTelemetrySource = new HashSet<l7.g_2.f_2>(0);
        final l7.g_2 _infoPlaybackTelemetrySource = new l7.g_2("playback_telemetry_source", _columnsPlaybackTelemetrySource, _foreignKeysPlaybackTelemetrySource, _indicesPlaybackTelemetrySource);
        final l7.g_2 _existingPlaybackTelemetrySource = l7.g_2.a(db, "playback_telemetry_source");
        if (!_infoPlaybackTelemetrySource.equals(_existingPlaybackTelemetrySource)) {
          return new y1_2.c_2(false, "playback_telemetry_source(net.bravatec.playbacktracker.db.entity.TelemetrySourceEntity).\n"
                  + " Expected:\n" + _infoPlaybackTelemetrySource + "\n"
                  + " Found:\n" + _existingPlaybackTelemetrySource);
        }
        // Reached only when all four tables match.
        return new y1_2.c_2(true, null);
      }
    }, "ed434c90d72ff4d0867c211b9b191f18", "c6a0510354ebd417669137ffd2d17c3c");
    final q7.g_2.b_2 _sqliteConfig = q7.g_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final q7.g_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker i() {
    // No shadow tables or views. A new table must also be listed here, or observers of it are
    // never notified of changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "playback","range","playback_telemetry_events","playback_telemetry_source");
  }

  // Deletes all rows from every table, then checkpoints and vacuums outside a transaction.
  @Override
  public void f() {
    // Clears every table inside one transaction. Deferring foreign keys lets the parent tables be
    // emptied before their children without failing part way; constraints are checked at commit.
    super.c();
    final q7.f_2 _db = super.s().getWritableDatabase();
    try {
      super.e();
      _db.w1("PRAGMA defer_foreign_keys = TRUE");
      _db.w1("DELETE FROM `playback`");
      _db.w1("DELETE FROM `range`");
      _db.w1("DELETE FROM `playback_telemetry_events`");
      _db.w1("DELETE FROM `playback_telemetry_source`");
      super.Q();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed before the checkpoint
      // and VACUUM, which SQLite will not run inside a transaction.
      super.k();
      _db.Z7("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped when U8() returns true.
      if (!_db.U8()) {
        _db.w1("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public List<i7.b_2> m(
      @NonNull final Map<Class<? extends i7.a_2>, i7.a_2> autoMigrationSpecs) {
    // No auto-migrations; a new empty list is returned on each call.
    return new ArrayList<i7.b_2>();
  }

  @Override
  @NonNull
  public Set<Class<? extends i7.a_2>> u() {
    return new HashSet<Class<? extends i7.a_2>>();
  }

  // Type converters each DAO needs.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> v() {
    // Each DAO interface maps to the converters its generated implementation declares, for example
    // PlaybackSyncDao to the ones RangeDao needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PlaybackDao.class, PlaybackDao2.getRequiredConverters());
    _typeConvertersMap.put(PlaybackSyncDao.class, RangeDao.getRequiredConverters());
    _typeConvertersMap.put(TelemetryDao.class, PlaybackEventDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PlaybackDao getPlaybackDao() {
    // Lazily creates one DAO per database. The volatile field makes the unlocked read see a fully
    // built instance, and the null check is repeated under the lock so only one is ever created.
    // All three getters share the same lock.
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
