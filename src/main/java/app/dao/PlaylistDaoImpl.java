/*
 * Stores playlists and the links between users and playlists in a Room database, and reads
 * playlists back with their tracks and per-user business-model values. The constructor builds
 * insert and update adapters and reusable statements bound to one database, and every method below
 * shares them. Suspend methods wrap their SQL in a Callable run through CoroutinesRoom.execute,
 * and each acquired query is released in a finally block once its cursor is closed. Playlist reads
 * make two passes over their cursor and call loadTracksForPlaylists between them to attach tracks.
 * Composite operations run the PlaylistDao.DefaultImpls bodies inside
 * RoomDatabaseKt.withTransaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.BusinessModelConverter;
import app.converter.EpochDateConverter;
import app.converter.OfflineStateConverter;

import app.db.model.PlaylistAccess;
import app.db.model.DBPlaylist;
import app.db.model.DBPlaylistWithTracks;
import app.db.model.DBPlaylistWithTracksWithBusinessModel;
import app.db.model.DBTrack;
import app.db.model.DBTrackWithBusinessModel;
import app.db.model.OfflineState;
import app.db.model.UserPlaylistCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every suspend method here returns Object and takes a Continuation, so Kotlin callers see
 * ordinary suspend functions. The result is either the value or a suspension marker supplied by
 * the coroutine helpers.
 */
public final class PlaylistDaoImpl implements PlaylistDao {
    /**
     * This is the single database that every adapter, shared statement and query in this class is
     * compiled against. Transactions begun in one method are ended on this same instance.
     */
    private final RoomDatabase __db;
    
    /**
     * Used only by insertUserPlaylist. REPLACE means inserting a user and playlist pair that
     * already exists overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<UserPlaylistCrossRef> __insertionAdapterOfUserPlaylistCrossRef;
    
    /**
     * Used only by insertPlaylist. A playlist whose id already exists is overwritten with every
     * column of the given object, so null fields become NULL in the stored row.
     */
    private final EntityInsertionAdapter<DBPlaylist> __insertionAdapterOfDbPlaylist;
    
    /**
     * This is the IGNORE twin of the cross-reference adapter, used by insertUserPlaylists. A pair
     * that already exists is left as it is and no error is raised.
     */
    private final EntityInsertionAdapter<UserPlaylistCrossRef> __insertionAdapterOfUserPlaylistCrossRef_1;
    
    /**
     * This is the IGNORE twin of the playlist adapter, used by insertPlaylistsReturningIds. A row
     * whose id already exists keeps its stored values.
     */
    private final EntityInsertionAdapter<DBPlaylist> __insertionAdapterOfDbPlaylist_1;
    
    /**
     * Used by insertOrReplacePlaylists. Each entity updates the row with the same playlist_id, and
     * an entity with no matching row changes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<DBPlaylist> __updateAdapterOfDbPlaylist;
    
    /**
     * A compiled statement that is kept and reused. Callers must acquire it, bind all three
     * parameters and release it in a finally block, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUnusedTracks;
    
    /**
     * Removes one user and playlist link. Parameter 1 is the user and parameter 2 is the playlist
     * id, which is the reverse of the method's argument order.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteUserPlaylist;
    
    /**
     * Parameter 1 is the new title and parameter 2 is the playlist id. Only the title column of a
     * matching row is changed.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePlaylistTitle;
    
    /**
     * Removes every link row of one user. Rows in the playlists table are not touched.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserPlaylists;
    
    /**
     * All adapters and shared statements are created here but hold only SQL text and binding
     * logic. They are compiled lazily against the database when first used.
     */
    public PlaylistDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Binds two non-null strings. The adapter's bind method never checks for null, so both ids
        // of the cross-reference must be set.
        this.__insertionAdapterOfUserPlaylistCrossRef = new EntityInsertionAdapter<UserPlaylistCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `user_playlist` (`user`,`playlist_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UserPlaylistCrossRef entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getPlaylistId());
            }
        };
        // Bind positions follow the column order in the INSERT text: 1 id, 2 title, 3 running
        // time, 4 track count, 5 image url and 6 create date. Reordering either side silently puts
        // values into the wrong columns.
        this.__insertionAdapterOfDbPlaylist = new EntityInsertionAdapter<DBPlaylist>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `playlists` (`playlist_id`,`title`,`total_running_time`,`tracks_number`,`image_url`,`create_date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DBPlaylist entity) {
                // The id is bound without a null check and acts as the row key. Every other column
                // falls back to bindNull when its getter returns null.
                statement.bindString(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getTotalRunningTime() == null) {
                    statement.bindNull(3);
                } else {
                    // The Integer is widened to a long for SQLite's integer binding. A running
                    // time of 3600 is stored as the integer 3600.
                    statement.bindLong(3, entity.getTotalRunningTime().intValue());
                }
                if (entity.getTracksNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTracksNumber().intValue());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getCreateDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCreateDate());
                }
            }
        };
        // Same SQL text as the REPLACE adapter apart from the conflict clause, and the binding is
        // identical.
        this.__insertionAdapterOfUserPlaylistCrossRef_1 = new EntityInsertionAdapter<UserPlaylistCrossRef>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `user_playlist` (`user`,`playlist_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final UserPlaylistCrossRef entity) {
                statement.bindString(1, entity.getUserId());
                statement.bindString(2, entity.getPlaylistId());
            }
        };
        // The binding repeats the six positions of the REPLACE playlist adapter. Any change to the
        // playlists columns must be made in all three playlist adapters.
        this.__insertionAdapterOfDbPlaylist_1 = new EntityInsertionAdapter<DBPlaylist>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `playlists` (`playlist_id`,`title`,`total_running_time`,`tracks_number`,`image_url`,`create_date`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DBPlaylist entity) {
                statement.bindString(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getTotalRunningTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getTotalRunningTime().intValue());
                }
                if (entity.getTracksNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTracksNumber().intValue());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getCreateDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCreateDate());
                }
            }
        };
        // The first six positions match the insert adapters. Position 7 feeds the WHERE clause.
        this.__updateAdapterOfDbPlaylist = new EntityDeletionOrUpdateAdapter<DBPlaylist>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR IGNORE `playlists` SET `playlist_id` = ?,`title` = ?,`total_running_time` = ?,`tracks_number` = ?,`image_url` = ?,`create_date` = ? WHERE `playlist_id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DBPlaylist entity) {
                statement.bindString(1, entity.getId());
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getTotalRunningTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getTotalRunningTime().intValue());
                }
                if (entity.getTracksNumber() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getTracksNumber().intValue());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getImageUrl());
                }
                if (entity.getCreateDate() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getCreateDate());
                }
                // The WHERE parameter reuses the entity's own id, so position 1 rewrites
                // playlist_id to the same value and the key never changes through this adapter.
                statement.bindString(7, entity.getId());
            }
        };
        // The SQL below deletes this user's business-model rows for tracks that appear in none of
        // the user's playlists or shows. For example, if the user's playlists hold tracks A and B,
        // a show holds C, and the user has models for A, C and D, only D is deleted.
        this.__preparedStmtOfDeleteUnusedTracks = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // UNION ALL keeps duplicate track ids, which is harmless inside NOT IN. The two
                // subquery filters and the outer AND all take the user id, so three parameters
                // must be bound.
                return "\n        DELETE FROM user_track_business_model WHERE track_id NOT IN\n            (SELECT tracks.track_id FROM user_playlist\n            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n            INNER JOIN tracks ON playlist_track.track_id  = tracks.track_id  \n            WHERE user_playlist.user = ?\n            UNION ALL\n            SELECT tracks.track_id FROM user_show \n            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n            INNER JOIN tracks ON show_track.track_id  = tracks.track_id  \n            WHERE user_show.user = ?) \n        AND user = ?\n        ";
            }
        };
        // The statement text is fixed, so one compiled copy can be shared between calls.
        this.__preparedStmtOfDeleteUserPlaylist = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user_playlist WHERE user = ? AND playlist_id = ?";
            }
        };
        // A title update for a single playlist row. No row is inserted when the id is absent.
        this.__preparedStmtOfUpdatePlaylistTitle = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE playlists SET title=? WHERE playlist_id = ?";
            }
        };
        // Only rows of user_playlist are affected. Track and business-model rows stay until the
        // statement above prunes them.
        this.__preparedStmtOfDeleteAllUserPlaylists = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM user_playlist WHERE user = ?";
            }
        };
    }
    
    /**
     * Fills each list in the map with the tracks of the playlist whose id is the key.
     */
    private final void loadTracksForPlaylists(@NonNull final ArrayMap<String, ArrayList<DBTrack>> _tmpMap) {
        // Returns at once for an empty map, so callers may pass playlists-free results without
        // issuing any SQL.
        final Set<String> __mapKeySet = _tmpMap.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind parameters: fetch in batches
        if (_tmpMap.size() > 999) {
            // The helper splits the map into batches of at most 999 keys and calls back into this
            // method for each batch. For example, 2500 keys become batches of 999, 999 and 502, so
            // every recursive call goes below the limit and takes the path below.
            RelationUtil.recursiveFetchArrayMap(_tmpMap, true, (map) -> {
                loadTracksForPlaylists(map);
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The select list fixes the column positions that the cursor loop reads. Positions 0 to 19
        // are the track columns in this order, and 20 is the junction's playlist_id, so editing
        // this list means editing every index below.
        _stringBuilder.append("SELECT `tracks`.`track_id` AS `track_id`,`tracks`.`item_id` AS `item_id`,`tracks`.`title` AS `title`,`tracks`.`subtitle` AS `subtitle`,`tracks`.`duration` AS `duration`,`tracks`.`container_id` AS `container_id`,`tracks`.`image_url` AS `image_url`,`tracks`.`artist_name` AS `artist_name`,`tracks`.`artist_id` AS `artist_id`,`tracks`.`info` AS `info`,`tracks`.`summary` AS `summary`,`tracks`.`date_created` AS `date_created`,`tracks`.`venue_name` AS `venue_name`,`tracks`.`city` AS `city`,`tracks`.`state` AS `state`,`tracks`.`url` AS `url`,`tracks`.`container_title` AS `container_title`,`tracks`.`offline_state` AS `offline_state`,`tracks`.`is_hls` AS `is_hls`,`tracks`.`set_number` AS `set_number`,_junction.`playlist_id` FROM `playlist_track` AS _junction INNER JOIN `tracks` ON (_junction.`track_id` = `tracks`.`track_id`) WHERE _junction.`playlist_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The argument count equals the number of keys, because the IN list holds the only
        // parameters. Three keys give "IN (?,?,?)" with three bound strings.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
        int _argIndex = 1;
        // Placeholders are filled in key-set iteration order starting at index 1. The order does
        // not matter for an IN list.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Neither cancellation nor cursor copying is requested here. The query runs inside
        // whatever transaction the caller already holds.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Column 20 is the playlist id of the junction row
                final ArrayList<DBTrack> _tmpRelation = _tmpMap.get(_cursor.getString(20));
                // A missing list would mean the row's playlist id is not a key, and such a row is
                // skipped rather than failing.
                if (_tmpRelation != null) {
                    // Track id and item id are read without null checks, so both are treated as
                    // always present in the tracks table.
                    final String _tmpTrackId = _cursor.getString(0);
                    final String _tmpItemId = _cursor.getString(1);
                    final String _tmpTitle = _cursor.isNull(2) ? null : _cursor.getString(2);
                    final String _tmpSubtitle = _cursor.isNull(3) ? null : _cursor.getString(3);
                    final Integer _tmpDuration = _cursor.isNull(4) ? null : Integer.valueOf(_cursor.getInt(4));
                    final Integer _tmpContainerId = _cursor.isNull(5) ? null : Integer.valueOf(_cursor.getInt(5));
                    final String _tmpImageUrl = _cursor.isNull(6) ? null : _cursor.getString(6);
                    final String _tmpArtistName = _cursor.isNull(7) ? null : _cursor.getString(7);
                    final String _tmpArtistId = _cursor.isNull(8) ? null : _cursor.getString(8);
                    final String _tmpInfo = _cursor.isNull(9) ? null : _cursor.getString(9);
                    final String _tmpSummaryString = _cursor.isNull(10) ? null : _cursor.getString(10);
                    // The summary column is read as text and turned into a Date by the same
                    // converter used for date_created. A NULL column passes null into the
                    // converter.
                    final Date _tmpSummary = EpochDateConverter.fromTimestamp(_tmpSummaryString);
                    final Date _tmpDateCreated = EpochDateConverter.fromTimestamp(_cursor.isNull(11) ? null : _cursor.getString(11));
                    final String _tmpVenueName = _cursor.isNull(12) ? null : _cursor.getString(12);
                    final String _tmpCity = _cursor.isNull(13) ? null : _cursor.getString(13);
                    final String _tmpState = _cursor.isNull(14) ? null : _cursor.getString(14);
                    final String _tmpUrl = _cursor.isNull(15) ? null : _cursor.getString(15);
                    final String _tmpContainerTitle = _cursor.isNull(16) ? null : _cursor.getString(16);
                    final Integer _tmpOfflineStateValue = _cursor.isNull(17) ? null : Integer.valueOf(_cursor.getInt(17));
                    // The stored integer is mapped through the converter, and a NULL column passes
                    // null into it.
                    final OfflineState _tmpOfflineState = OfflineStateConverter.fromValue(_tmpOfflineStateValue);
                    final Integer _tmpIsHlsValue;
                    if (_cursor.isNull(18)) {
                        _tmpIsHlsValue = null;
                    } else {
                        _tmpIsHlsValue = _cursor.getInt(18);
                    }
                    // SQLite stores booleans as integers. NULL stays null, 0 becomes false and any
                    // other value becomes true, so 2 also reads as true.
                    final Boolean _tmpIsHls = _tmpIsHlsValue == null ? null : Boolean.valueOf(_tmpIsHlsValue.intValue() != 0);
                    final Integer _tmpSetNumber = _cursor.isNull(19) ? null : Integer.valueOf(_cursor.getInt(19));
                    // One DBTrack is built per joined row and added to the list of that row's
                    // playlist. A track linked to two requested playlists is therefore built
                    // twice, once for each list.
                    final DBTrack _item_1 = new DBTrack(_tmpTrackId, _tmpItemId, _tmpTitle, _tmpSubtitle, _tmpDuration,
                            _tmpContainerId, _tmpImageUrl, _tmpArtistName, _tmpArtistId, _tmpInfo, _tmpSummary,
                            _tmpDateCreated, _tmpVenueName, _tmpCity, _tmpState, _tmpUrl, _tmpContainerTitle,
                            _tmpOfflineState, _tmpIsHls, _tmpSetNumber);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
    
    /**
     * Reports an empty list of required converter classes; the converters in this file are called
     * through static methods.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getPlaylistWithBusinessModels(final String playlistId, final String userId,
            final Continuation<? super DBPlaylistWithTracksWithBusinessModel> $completion) {
        // The DefaultImpls body runs inside one database transaction, so every query it issues
        // sees the same snapshot. A failure rolls back anything it wrote.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.getPlaylistWithBusinessModels(PlaylistDaoImpl.this, playlistId, userId, __cont),
                $completion);
    }

    @Override
    public Object getPlaylistsWithTracks(final String userId,
            final Continuation<? super List<DBPlaylistWithTracks>> $completion) {
        // Selects every playlist linked to the user through user_playlist. A playlist row without
        // a link is never returned, and a link without a playlist row yields nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist WHERE user = ?)", 1);
        _statement.bindString(1, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The true flag runs the callable in a transaction context, so the playlist query and the
        // track query inside it see consistent data. The cancellation signal lets a cancelled
        // coroutine interrupt the query.
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DBPlaylistWithTracks>>() {
            @Override
            @NonNull
            public List<DBPlaylistWithTracks> call() throws Exception {
                // The explicit transaction wraps both queries. It commits only if the whole
                // mapping finishes without throwing.
                __db.beginTransaction();
                final List<DBPlaylistWithTracks> _result;
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfTotalRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_running_time");
                        final int _cursorIndexOfTracksNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks_number");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                        // The first pass only collects distinct playlist ids and gives each an
                        // empty list. A playlist with no tracks therefore ends up with an empty
                        // list rather than null.
                        final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPlaylistId);
                            if (!_collectionTracks.containsKey(_tmpKey)) {
                                _collectionTracks.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Position -1 places the cursor before the first row. Without this rewind
                        // the second loop's moveToNext would return false and the result would be
                        // empty.
                        _cursor.moveToPosition(-1);
                        // The track query fills the lists in place, so it must run after the key
                        // pass and before the result pass.
                        loadTracksForPlaylists(_collectionTracks);
                        // Sized to the cursor's row count, which is one entry per linked playlist
                        // in query order.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                            final Integer _tmpTotalRunningTime = _cursor.isNull(_cursorIndexOfTotalRunningTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalRunningTime));
                            final Integer _tmpTracksNumber = _cursor.isNull(_cursorIndexOfTracksNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTracksNumber));
                            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                            final String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                            final DBPlaylist _tmpPlaylist = new DBPlaylist(_tmpPlaylistId, _tmpTitle, _tmpTotalRunningTime,
                                    _tmpTracksNumber, _tmpImageUrl, _tmpCreateDate);
                            // The lookup uses the same playlist_id column as the first pass, so it
                            // always finds the list created there.
                            final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfPlaylistId));
                            _result.add(new DBPlaylistWithTracks(_tmpPlaylist, _tmpTracksCollection));
                        }
                        // Reached only after every row is mapped. An exception skips it, and
                        // endTransaction then rolls back.
                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    // Runs after the cursor is closed and the query released, so the transaction
                    // outlives both.
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object getBusinessModelsByTrackIds(final String userId, final List<String> trackIds,
            final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
        // Wraps the DefaultImpls body in a transaction. Its reads of tracks and business models
        // are therefore consistent with each other.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.getBusinessModelsByTrackIds(PlaylistDaoImpl.this, userId, trackIds, __cont),
                $completion);
    }

    @Override
    public Object insertPlaylistsReturningIds(final List<DBPlaylist> playlists,
            final Continuation<? super List<Long>> $completion) {
        // No cancellation signal is passed, so the insert runs to completion once it starts.
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                final List<Long> _result;
                try {
                    // One row id is returned per input playlist, in input order. A playlist
                    // ignored because its id already exists typically yields -1 instead of a row
                    // id.
                    _result = __insertionAdapterOfDbPlaylist_1.insertAndReturnIdsList(playlists);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object insertUserPlaylist(final UserPlaylistCrossRef userPlaylist,
            final Continuation<? super Unit> $completion) {
        // Writes a single link row inside its own transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // With REPLACE, a repeated user and playlist pair rewrites the existing row
                    // rather than raising a constraint error.
                    __insertionAdapterOfUserPlaylistCrossRef.insert(userPlaylist);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryBusinessModels(final String userId, final List<String> tracksIds,
            final Continuation<? super Map<String, ? extends PlaylistAccess>> $completion) {
        // The SQL is built before the coroutine starts because the number of IN placeholders
        // depends on the list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT track_id, business_model FROM user_track_business_model WHERE user = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND track_id IN (");
        final int _inputSize = tracksIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // The argument count is one for the user plus one per track id. Three track ids give "IN
        // (?,?,?)" and four bound values.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 1);
        _statement.bindString(1, userId);
        // Track ids start at index 2 because index 1 holds the user id. Shifting this start would
        // bind the user into the IN list.
        int _argIndex = 2;
        for (String _item : tracksIds) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs this read outside a transaction context, since it is a single query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Map<String, PlaylistAccess>>() {
            @Override
            @NonNull
            public Map<String, PlaylistAccess> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                final Map<String, PlaylistAccess> _result;
                try {
                    final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
                    final int _cursorIndexOfBusinessModel = CursorUtil.getColumnIndexOrThrow(_cursor, "business_model");
                    // A LinkedHashMap keeps the first-seen order of track ids as returned by the
                    // cursor.
                    _result = new LinkedHashMap<>();
                    while (_cursor.moveToNext()) {
                        final String _key = _cursor.getString(_cursorIndexOfTrackId);
                        // A NULL business_model stores null for that track id, overwriting any
                        // earlier value. Callers must therefore expect null values in the map, not
                        // only missing keys.
                        if (_cursor.isNull(_cursorIndexOfBusinessModel)) {
                            _result.put(_key, null);
                            continue;
                        }
                        final Integer _tmpBusinessModel = _cursor.isNull(_cursorIndexOfBusinessModel) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfBusinessModel));
                        // The stored integer is mapped to an access value. An integer the
                        // converter cannot map gives null, which the next check turns into an
                        // exception.
                        final PlaylistAccess _value = BusinessModelConverter.fromOrdinal(_tmpBusinessModel);
                        // The whole read fails, and the finally block still closes the cursor and
                        // releases the query.
                        if (_value == null) {
                            throw new IllegalStateException("Expected NON-NULL 'com.example.downloaddatabase.model.DBBusinessModel', but it was NULL.");
                        }
                        // When several rows share a track id, the first non-null value is kept and
                        // later ones are ignored.
                        if (!_result.containsKey(_key)) {
                            _result.put(_key, _value);
                        }
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object updatePlaylistTitle(final String title, final String playlistId,
            final Continuation<? super Unit> $completion) {
        // The update runs in its own transaction on the transaction context.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquire may hand back the shared compiled statement. Both parameters are bound
                // before the transaction begins, and title must be non-null because bindString is
                // used.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaylistTitle.acquire();
                _stmt.bindString(1, title);
                _stmt.bindString(2, playlistId);
                final Unit _result;
                try {
                    // The transaction sits inside the try whose finally releases the statement, so
                    // the statement is returned even when beginTransaction or the update throws.
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Release must follow endTransaction. It makes the shared statement available
                    // to the next caller.
                    __preparedStmtOfUpdatePlaylistTitle.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object getPlaylistsWithBusinessModels(final String userId,
            final Continuation<? super List<DBPlaylistWithTracksWithBusinessModel>> $completion) {
        // The DefaultImpls body runs inside one transaction, so playlists, tracks and business
        // models are read from the same state.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.getPlaylistsWithBusinessModels(PlaylistDaoImpl.this, userId, __cont),
                $completion);
    }

    @Override
    public Object deletePlaylistsNotIn(final List<String> playlistIds, final String userId,
            final Continuation<? super Unit> $completion) {
        // Runs the DefaultImpls body in one transaction, so all its deletions commit together or
        // not at all.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.deletePlaylistsNotIn(PlaylistDaoImpl.this, playlistIds, userId, __cont),
                $completion);
    }

    @Override
    public Object deleteUserPlaylistsNotIn(final List<String> playlistIds, final String userId,
            final Continuation<? super Unit> $completion) {
        // The statement is compiled inside the callable on each call because its placeholder count
        // follows the list size, so it cannot be a shared statement.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Deletes this user's links except those named. If the user links p1, p2 and p3
                // and the list is [p2], the p1 and p3 links go and the playlist rows stay.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM user_playlist WHERE user = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND playlist_id NOT IN (");
                StringUtil.appendPlaceholders(_stringBuilder, playlistIds.size());
                final String _sql = _stringBuilder.append(")").toString();
                // The compiled statement is local to this call and is not released back to any
                // pool.
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                _stmt.bindString(1, userId);
                int _argIndex = 2;
                for (String _item : playlistIds) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Parameters are bound before the transaction begins. Only the delete itself runs
                // inside it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPlaylistWithTracks(final String playlistId, final String user,
            final Continuation<? super DBPlaylistWithTracks> $completion) {
        // Both conditions sit in the subquery, so a playlist is returned only when this user is
        // linked to this exact id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM playlists WHERE playlist_id IN (SELECT playlist_id FROM user_playlist\n        WHERE user = ? AND playlist_id = ?)",
                2);
        _statement.bindString(1, user);
        _statement.bindString(2, playlistId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<DBPlaylistWithTracks>() {
            @Override
            @Nullable
            public DBPlaylistWithTracks call() throws Exception {
                __db.beginTransaction();
                DBPlaylistWithTracks _result;
                try {
                    // Stays null when the cursor has no rows, which is how the method reports an
                    // unknown or unlinked playlist.
                    _result = null;
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfTotalRunningTime = CursorUtil.getColumnIndexOrThrow(_cursor, "total_running_time");
                        final int _cursorIndexOfTracksNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "tracks_number");
                        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                        final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                        final ArrayMap<String, ArrayList<DBTrack>> _collectionTracks = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfPlaylistId);
                            if (!_collectionTracks.containsKey(_tmpKey)) {
                                _collectionTracks.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // The rewind makes moveToFirst below valid after the key-collecting pass,
                        // and the tracks are loaded before it so the lookup finds a filled list.
                        _cursor.moveToPosition(-1);
                        loadTracksForPlaylists(_collectionTracks);
                        // Only the first row is mapped. The subquery matches one playlist id, so
                        // at most one row comes back.
                        if (_cursor.moveToFirst()) {
                            final String _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
                            final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                            final Integer _tmpTotalRunningTime = _cursor.isNull(_cursorIndexOfTotalRunningTime) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTotalRunningTime));
                            final Integer _tmpTracksNumber = _cursor.isNull(_cursorIndexOfTracksNumber) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfTracksNumber));
                            final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
                            final String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                            final DBPlaylist _tmpPlaylist = new DBPlaylist(_tmpPlaylistId, _tmpTitle, _tmpTotalRunningTime,
                                    _tmpTracksNumber, _tmpImageUrl, _tmpCreateDate);
                            // The list was created in the key pass for this id. It is empty rather
                            // than null when the playlist has no tracks.
                            final ArrayList<DBTrack> _tmpTracksCollection = _collectionTracks.get(_cursor.getString(_cursorIndexOfPlaylistId));
                            _result = new DBPlaylistWithTracks(_tmpPlaylist, _tmpTracksCollection);
                        }
                        __db.setTransactionSuccessful();
                    } finally {
                        _cursor.close();
                        _statement.release();
                    }
                } finally {
                    __db.endTransaction();
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object insertOrReplacePlaylists(final List<DBPlaylist> playlists, final Continuation<? super Unit> $completion) {
        // Runs every update in one transaction, so a failure part-way rolls back the earlier
        // updates.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each entity runs the UPDATE OR IGNORE statement against its own id. Entities
                    // with no stored row are not inserted, and a row whose update hits a
                    // constraint conflict is skipped.
                    __updateAdapterOfDbPlaylist.handleMultiple(playlists);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getPlaylistImageUrl(final String playlistId, final Continuation<? super String> $completion) {
        // Reads a single column, so the cursor index 0 below refers to image_url.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT image_url FROM playlists WHERE playlist_id = ?", 1);
        _statement.bindString(1, playlistId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
            @Override
            @Nullable
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Returns null both when no playlist has that id and when its image_url is
                    // NULL, so callers cannot tell these cases apart.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object countUserPlaylists(final String userId, final Continuation<? super Integer> $completion) {
        // COUNT always yields one row, which is 0 when the user has no links.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_playlist WHERE user = ?", 1);
        _statement.bindString(1, userId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            @NonNull
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The fallback of 0 covers an empty cursor, so the method never returns null.
                    return _cursor.moveToFirst() ? Integer.valueOf(_cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePlaylist(final String playlistId, final String userId,
            final Continuation<? super Unit> $completion) {
        // The DefaultImpls body runs in one transaction, so the steps that remove the playlist and
        // its links commit together.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.deletePlaylist(PlaylistDaoImpl.this, playlistId, userId, __cont),
                $completion);
    }

    @Override
    public Object deleteUserPlaylistsByUserId(final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is bound before the transaction and released in the outer
                // finally, as in the other shared-statement methods.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserPlaylists.acquire();
                _stmt.bindString(1, userId);
                final Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAllUserPlaylists.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object insertReplace(final DBPlaylist dbPlaylist, final String userId,
            final Continuation<? super Unit> $completion) {
        // Wraps the DefaultImpls body in a transaction, so the playlist write and any link it
        // makes for the user commit together.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.insertReplace(PlaylistDaoImpl.this, dbPlaylist, userId, __cont),
                $completion);
    }

    @Override
    public Object deletePlaylistsWithTracks(final List<String> playlistIds, final String userId,
            final Continuation<? super Unit> $completion) {
        // Every deletion in the DefaultImpls body for the listed ids commits together or not at
        // all.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.deletePlaylistsWithTracks(PlaylistDaoImpl.this, playlistIds, userId, __cont),
                $completion);
    }

    @Override
    public List<DBTrackWithBusinessModel> attachBusinessModels(final List<DBTrack> dbTrackList,
            final Map<String, ? extends PlaylistAccess> businessModels) {
        // Not a suspend call, and no transaction is opened here. It only combines the two inputs
        // in memory through the DefaultImpls body.
        return PlaylistDao.DefaultImpls.attachBusinessModels(this, dbTrackList, businessModels);
    }

    @Override
    public Object deleteAllPlaylistsWithTracksByUserId(final String userId, final Continuation<? super Unit> $completion) {
        // Runs the user-wide DefaultImpls cleanup in one transaction.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.deleteAllPlaylistsWithTracksByUserId(PlaylistDaoImpl.this, userId, __cont),
                $completion);
    }

    @Override
    public Object deleteUserPlaylist(final String playlistId, final String userId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Parameter 1 takes the user id and parameter 2 takes the playlist id, matching
                // the SQL text rather than the argument order.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPlaylist.acquire();
                _stmt.bindString(1, userId);
                _stmt.bindString(2, playlistId);
                final Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteUserPlaylist.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object upsert(final List<DBPlaylist> dbPlaylists, final String userId,
            final Continuation<? super Unit> $completion) {
        // The DefaultImpls body runs inside one transaction, so the playlists and the user's links
        // are written as a single unit.
        return RoomDatabaseKt.withTransaction(__db,
                (__cont) -> PlaylistDao.DefaultImpls.upsert(PlaylistDaoImpl.this, dbPlaylists, userId, __cont),
                $completion);
    }

    @Override
    public Object insertPlaylist(final DBPlaylist playlist, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Uses the REPLACE adapter, so an existing row with the same id is overwritten
                    // in full.
                    __insertionAdapterOfDbPlaylist.insert(playlist);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    public Object isPlaylistForUser(final String playlistId, final String userId,
            final Continuation<? super Boolean> $completion) {
        // EXISTS yields exactly one row holding 0 or 1, whether or not a link exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT EXISTS (SELECT * FROM user_playlist WHERE user = ? AND playlist_id = ?)", 2);
        _statement.bindString(1, userId);
        _statement.bindString(2, playlistId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            @NonNull
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Any non-zero value counts as true, and an empty cursor falls back to false.
                    return _cursor.moveToFirst() ? Boolean.valueOf(_cursor.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertUserPlaylists(final List<UserPlaylistCrossRef> userPlaylists,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is inserted in one transaction. Pairs already present, or
                    // repeated in the list, are skipped without an error.
                    __insertionAdapterOfUserPlaylistCrossRef_1.insert(userPlaylists);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteUnlinkedBusinessModels(final String userId, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction starts, and it is
                // released in the outer finally.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnusedTracks.acquire();
                // The same user id fills all three placeholders of the query
                _stmt.bindString(1, userId);
                _stmt.bindString(2, userId);
                _stmt.bindString(3, userId);
                final Unit _result;
                try {
                    __db.beginTransaction();
                    try {
                        // The number of deleted rows is not passed back. The method only reports
                        // completion.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        _result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteUnusedTracks.release(_stmt);
                }
                return _result;
            }
        }, $completion);
    }

    @Override
    public Object deleteUserPlaylistsIn(final List<String> playlistIds, final String userId,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Deletes only the named links of this user. If the user links p1 and p2 and the
                // list is [p2, p9], only the p2 link goes, and p9 matches nothing.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM user_playlist WHERE user = ");
                _stringBuilder.append("?");
                _stringBuilder.append(" AND playlist_id IN (");
                StringUtil.appendPlaceholders(_stringBuilder, playlistIds.size());
                final String _sql = _stringBuilder.append(")").toString();
                // The statement is compiled fresh for each call because the IN list length follows
                // playlistIds.size().
                final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
                _stmt.bindString(1, userId);
                int _argIndex = 2;
                for (String _item : playlistIds) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // Only the delete runs inside the transaction. The SQL building and binding above
                // happen before it.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }
}
