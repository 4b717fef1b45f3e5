package net.bravatec.queue.common;

import androidx.annotation.NonNull;

import app.db.queue.QueueTrackDao;
import app.db.queue.QueueTrackDao_Impl;
import app.history.HistoryTrackDao;
import app.history.HistoryTrackDaoImpl;

import g7.m_2;
import g7.w1_2;
import g7.y1_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database over two tables, queue_tracks and history_tracks, with each DAO created lazily and then
 * shared.
 */
public final class PlaybackStateDatabase_Impl extends PlaybackStateDatabase {
    private volatile QueueTrackDao queueTrackDao;

    private volatile HistoryTrackDao historyTrackDao;

    @Override
    public HistoryTrackDao getStateDao() {
        // Double-checked locking on this instance. The volatile field lets the fast path skip the
        // lock, and the recheck under the lock stops two first callers from each creating a DAO.
        if (historyTrackDao != null) {
            return historyTrackDao;
        } else {
            synchronized (this) {
                if(historyTrackDao == null) {
                    historyTrackDao = new HistoryTrackDaoImpl(this);
                }
                return historyTrackDao;
            }
        }
    }

    @Override
    public QueueTrackDao getEventDao() {
        // Same once-only creation as the history DAO getter, guarded by the same lock.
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
    public void f() {
        super.c();
        final q7.f_2 _db = s().getWritableDatabase();
        try {
            super.e();
            // The finally block runs even when a delete throws, so the checkpoint and VACUUM still
            // happen after a failed clear.
            _db.w1("DELETE FROM `queue_tracks`");
            _db.w1("DELETE FROM `history_tracks`");
            super.Q();
        } finally {
            super.k();
            _db.Z7("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.U8()) {
                // SQLite refuses VACUUM while a transaction is open, so any move of this statement
                // must keep it outside one.
                _db.w1("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected androidx.room.InvalidationTracker i() {
        // There are no shadow tables or views, so both maps stay empty and only the two real
        // tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "queue_tracks","history_tracks");
    }

    @Override
    @NonNull
    protected q7.g_2 j(@NonNull final m_2 config) {
        final q7.g_2 _openHelper = config.c.a(
                q7.g_2.b_2.a(config.a)
                        .d(config.b)
                        .c(
                                new y1_2(config, new y1_2.b_2(2) {
                                    @Override
                                    public void a(@NonNull final q7.f_2 db) {
                                        // These column definitions must agree with the
                                        // expected-column maps in the validation method below. A
                                        // change on one side only makes that comparison report the
                                        // table as different.
                                        db.w1(
                                                "CREATE TABLE IF NOT EXISTS `queue_tracks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `track_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `playlist_id` TEXT, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `path` TEXT, `addedVia` TEXT, `original_index` INTEGER NOT NULL, `exposed_index` INTEGER NOT NULL, `user_id` TEXT NOT NULL)"
                                        );
                                        db.w1(
                                                "CREATE TABLE IF NOT EXISTS `history_tracks` (`track_id` TEXT NOT NULL, `item_id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `container_type_ordinal` INTEGER NOT NULL, `label` TEXT NOT NULL, `is_available_for_subs` INTEGER NOT NULL, `title` TEXT NOT NULL, `artworkUrl` TEXT NOT NULL, `duration` INTEGER NOT NULL, `publish_date` INTEGER, `container_title` TEXT, `venue_name` TEXT, `venue_city` TEXT, `venue_state` TEXT, `performance_date` INTEGER, `artist_id` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `user_id` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`track_id`))"
                                        );
                                        db.w1(
                                                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                                        );
                                        // Row 42 holds the schema hash. The same literal is passed
                                        // as the first hash in the helper's constructor below, so
                                        // a schema change means editing both together.
                                        db.w1("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e3305c16c9c344c0cded4f8539c0315b')");
                                    }

                                    @Override
                                    public void b(@NonNull final q7.f_2 db) {
                                        // Both tables are dropped before the registered callbacks
                                        // are told. A null callback list is skipped.
                                        db.w1("DROP TABLE IF EXISTS `queue_tracks`");
                                        db.w1("DROP TABLE IF EXISTS `history_tracks`");
                                        final List<? extends w1_2.b_2> _callbacks = PlaybackStateDatabase_Impl.this.h;
                                        if (_callbacks != null) {
                                            for (final w1_2.b_2 _callback : _callbacks) {
                                                _callback.b(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void c(@NonNull final q7.f_2 db) {
                                        final List<? extends w1_2.b_2> _callbacks = PlaybackStateDatabase_Impl.this.h;
                                        if (_callbacks != null) {
                                            for (final w1_2.b_2 _callback : _callbacks) {
                                                _callback.a(db);
                                            }
                                        }
                                    }

                                    @Override
                                    public void d(@NonNull final q7.f_2 db) {
                                        // The database is stored in the field before D and the
                                        // callbacks run, so it is already set if any of them reads
                                        // it.
                                        PlaybackStateDatabase_Impl.this.a = db;
                                        PlaybackStateDatabase_Impl.this.D(db);
                                        final List<? extends w1_2.b_2> _callbacks = PlaybackStateDatabase_Impl.this.h;
                                        if (_callbacks != null) {
                                            for (final w1_2.b_2 _callback : _callbacks) {
                                                _callback.c(db);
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

                                    @Override
                                    @NonNull
                                    public y1_2.c_2 g(@NonNull final q7.f_2 db) {
                                        // The capacity of 26 equals the number of queue_tracks
                                        // columns put below. Each entry mirrors the CREATE TABLE:
                                        // the boolean follows NOT NULL, and the fourth argument is
                                        // 1 only for the primary key id.
                                        final HashMap<String, l7.g_2.a_2> _columnsQueueTracks = new HashMap<String, l7.g_2.a_2>(26);
                                        _columnsQueueTracks.put("id", new l7.g_2.a_2("id", "INTEGER", true, 1, null, 1));
                                        _columnsQueueTracks.put("track_id", new l7.g_2.a_2("track_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("item_id", new l7.g_2.a_2("item_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("container_id", new l7.g_2.a_2("container_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("playlist_id", new l7.g_2.a_2("playlist_id", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("container_type_ordinal", new l7.g_2.a_2("container_type_ordinal", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("label", new l7.g_2.a_2("label", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("is_available_for_subs", new l7.g_2.a_2("is_available_for_subs", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("title", new l7.g_2.a_2("title", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("subtitle", new l7.g_2.a_2("subtitle", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("description", new l7.g_2.a_2("description", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("artworkUrl", new l7.g_2.a_2("artworkUrl", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("duration", new l7.g_2.a_2("duration", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("publish_date", new l7.g_2.a_2("publish_date", "INTEGER", false, 0, null, 1));
                                        _columnsQueueTracks.put("container_title", new l7.g_2.a_2("container_title", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_name", new l7.g_2.a_2("venue_name", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_city", new l7.g_2.a_2("venue_city", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("venue_state", new l7.g_2.a_2("venue_state", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("performance_date", new l7.g_2.a_2("performance_date", "INTEGER", false, 0, null, 1));
                                        _columnsQueueTracks.put("artist_id", new l7.g_2.a_2("artist_id", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("artist_name", new l7.g_2.a_2("artist_name", "TEXT", true, 0, null, 1));
                                        _columnsQueueTracks.put("path", new l7.g_2.a_2("path", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("addedVia", new l7.g_2.a_2("addedVia", "TEXT", false, 0, null, 1));
                                        _columnsQueueTracks.put("original_index", new l7.g_2.a_2("original_index", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("exposed_index", new l7.g_2.a_2("exposed_index", "INTEGER", true, 0, null, 1));
                                        _columnsQueueTracks.put("user_id", new l7.g_2.a_2("user_id", "TEXT", true, 0, null, 1));
                                        // The expected table has no foreign keys or indices, so
                                        // adding either to the DDL means adding it here too.
                                        final HashSet<l7.g_2.d_2> _foreignKeysQueueTracks = new HashSet<l7.g_2.d_2>(0);
                                        final HashSet<l7.g_2.f_2> _indicesQueueTracks = new HashSet<l7.g_2.f_2>(0);
                                        final l7.g_2 _infoQueueTracks = new l7.g_2("queue_tracks", _columnsQueueTracks, _foreignKeysQueueTracks, _indicesQueueTracks);
                                        final l7.g_2 _existingQueueTracks = l7.g_2.a(db, "queue_tracks");
                                        // On a mismatch this returns at once with both shapes in
                                        // the message, so history_tracks is only checked once
                                        // queue_tracks matches.
                                        if (!_infoQueueTracks.equals(_existingQueueTracks)) {
                                            return new y1_2.c_2(false, "queue_tracks(net.bravatec.queue.core.db.QueueTrack).\n"
                                                    + " Expected:\n" + _infoQueueTracks + "\n"
                                                    + " Found:\n" + _existingQueueTracks);
                                        }
                                        // There are 19 columns here, with track_id as the only
                                        // primary key (fourth argument 1) and updated_at required.
                                        final HashMap<String, l7.g_2.a_2> _columnsHistoryTracks = new HashMap<String, l7.g_2.a_2>(19);
                                        _columnsHistoryTracks.put("track_id", new l7.g_2.a_2("track_id", "TEXT", true, 1, null, 1));
                                        _columnsHistoryTracks.put("item_id", new l7.g_2.a_2("item_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("container_id", new l7.g_2.a_2("container_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("container_type_ordinal", new l7.g_2.a_2("container_type_ordinal", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("label", new l7.g_2.a_2("label", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("is_available_for_subs", new l7.g_2.a_2("is_available_for_subs", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("title", new l7.g_2.a_2("title", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("artworkUrl", new l7.g_2.a_2("artworkUrl", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("duration", new l7.g_2.a_2("duration", "INTEGER", true, 0, null, 1));
                                        _columnsHistoryTracks.put("publish_date", new l7.g_2.a_2("publish_date", "INTEGER", false, 0, null, 1));
                                        _columnsHistoryTracks.put("container_title", new l7.g_2.a_2("container_title", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_name", new l7.g_2.a_2("venue_name", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_city", new l7.g_2.a_2("venue_city", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("venue_state", new l7.g_2.a_2("venue_state", "TEXT", false, 0, null, 1));
                                        _columnsHistoryTracks.put("performance_date", new l7.g_2.a_2("performance_date", "INTEGER", false, 0, null, 1));
                                        _columnsHistoryTracks.put("artist_id", new l7.g_2.a_2("artist_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("artist_name", new l7.g_2.a_2("artist_name", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("user_id", new l7.g_2.a_2("user_id", "TEXT", true, 0, null, 1));
                                        _columnsHistoryTracks.put("updated_at", new l7.g_2.a_2("updated_at", "INTEGER", true, 0, null, 1));
                                        final HashSet<l7.g_2.d_2> _foreignKeysHistoryTracks = new HashSet<l7.g_2.d_2>(0);
                                        final HashSet<l7.g_2.f_2> _indicesHistoryTracks = new HashSet<l7.g_2.f_2>(0);
                                        final l7.g_2 _infoHistoryTracks = new l7.g_2("history_tracks", _columnsHistoryTracks, _foreignKeysHistoryTracks, _indicesHistoryTracks);
                                        final l7.g_2 _existingHistoryTracks = l7.g_2.a(db, "history_tracks");
                                        if (!_infoHistoryTracks.equals(_existingHistoryTracks)) {
                                            return new y1_2.c_2(false, "history_tracks(net.bravatec.queue.history.db.HistoryTrack).\n"
                                                    + " Expected:\n" + _infoHistoryTracks + "\n"
                                                    + " Found:\n" + _existingHistoryTracks);
                                        }
                                        // Reached only when both tables match their expected shape
                                        // exactly.
                                        return new y1_2.c_2(true, null);
                                    }
                                }, "e3305c16c9c344c0cded4f8539c0315b", "d9ad31803e5c9e5a190090961a046273")
                        )
                        .b()
        );
        return _openHelper;
    }

    @Override
    @NonNull
    public List<i7.b_2> m(
            @NonNull final Map<Class<? extends i7.a_2>, i7.a_2> autoMigrationSpecs) {
        // There are no automatic migrations, and a new empty list is returned on every call.
        return new ArrayList<i7.b_2>();
    }

    @Override
    @NonNull
    public Set<Class<? extends i7.a_2>> u() {
        // No auto-migration spec classes are needed, which matches the empty migration list above.
        return new HashSet<Class<? extends i7.a_2>>();
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> v() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each DAO is mapped to the converters its implementation declares. A new DAO needs its
        // own entry here.
        _typeConvertersMap.put(QueueTrackDao.class, QueueTrackDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(HistoryTrackDao.class, HistoryTrackDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
