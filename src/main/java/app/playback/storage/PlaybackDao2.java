/*
 * Room data-access implementation for the playback table. It inserts, updates and deletes Playback
 * rows, and reads them back either alone by id or, per user, as PlaybackTelemetryEvent objects
 * with their Range lists attached. SQL for insert, update, delete and delete-by-id is set up once
 * in the constructor as adapters and a shared statement, all bound to the RoomDatabase held in
 * __db. Each write runs inside its own beginTransaction/endTransaction pair and marks success only
 * after the statement returns, so a thrown error rolls that transaction back. getAllByUserId reads
 * the user's rows in two cursor passes around loadRanges, which fetches the matching range rows
 * with one IN query, or in chunks for more than 999 keys.
 */
package app.playback.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;

import app.model.Playback;
import app.model.Range;
import app.playback.db.PlaybackTelemetryEvent;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import androidx.collection.LongSparseArray;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlaybackDao2 implements PlaybackDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Playback> __deletionAdapterOfPlayback;
    private final EntityInsertionAdapter<Playback> __insertionAdapterOfPlayback;
    /**
     * Reusable statement for deleteById. Every acquire() must be matched by a release() so it can
     * be handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;
    private final EntityDeletionOrUpdateAdapter<Playback> __updateAdapterOfPlayback;

    /**
     * Creates the three entity adapters and the shared delete statement once per DAO. Each one
     * supplies its SQL through createQuery, and the adapters copy Playback fields into numbered
     * parameters through bind.
     */
    public PlaybackDao2(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPlayback = new EntityInsertionAdapter<Playback>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) stores NULL in id when the entity's id is 0, and stores any other
                // id as given. With OR ABORT, a constraint conflict aborts the statement and
                // raises an error.
                return "INSERT OR ABORT INTO `playback` (`started_at`,`user_id`,`track_id`,`format`,`source`,`id`,`ended_at`) VALUES (?,?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Playback entity) {
                // started_at, user_id and track_id are bound without a null check. format, source
                // and ended_at bind SQL NULL when their getter returns null.
                stmt.bindString(1, entity.getStartedAt());
                stmt.bindString(2, entity.getUserId());
                stmt.bindString(3, entity.getTrackId());
                if (entity.getFormat() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFormat());
                }
                if (entity.getSource() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSource());
                }
                // This is the value nullif compares to 0: id 0 is stored as NULL, while id 12 is
                // stored as 12.
                stmt.bindLong(6, entity.getId());
                if (entity.getEndedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getEndedAt());
                }
            }
        };
        this.__deletionAdapterOfPlayback = new EntityDeletionOrUpdateAdapter<Playback>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // Deletion matches on id alone, so the other fields of the passed entity are never
                // compared.
                return "DELETE FROM `playback` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Playback entity) {
                stmt.bindLong(1, entity.getId());
            }
        };
        this.__updateAdapterOfPlayback = new EntityDeletionOrUpdateAdapter<Playback>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The id appears twice, as parameter 6 in SET and parameter 8 in WHERE. Both get
                // the same value, so the matched row keeps its id.
                return "UPDATE OR ABORT `playback` SET `started_at` = ?,`user_id` = ?,`track_id` = ?,`format` = ?,`source` = ?,`id` = ?,`ended_at` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Playback entity) {
                stmt.bindString(1, entity.getStartedAt());
                stmt.bindString(2, entity.getUserId());
                stmt.bindString(3, entity.getTrackId());
                if (entity.getFormat() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getFormat());
                }
                if (entity.getSource() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getSource());
                }
                // id is read once and bound to both positions. For example, entity id 7 yields SET
                // … id = 7 … WHERE id = 7, which can touch only row 7.
                long id = entity.getId();
                stmt.bindLong(6, id);
                if (entity.getEndedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getEndedAt());
                }
                stmt.bindLong(8, id);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM playback WHERE id =?";
            }
        };
    }

    @Override
    public void insertAll(final List<Playback> list) {
        // endTransaction() runs in finally, so it pairs with beginTransaction() on every path. setTransactionSuccessful() is reached only when the
        // adapter call returns normally.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction. If any row throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every row of that list.
            this.__insertionAdapterOfPlayback.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(final Playback entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The result is the rowid SQLite reports for the new row. It is computed before
            // success is marked, and the finally still ends the transaction after the return value
            // exists.
            long result = this.__insertionAdapterOfPlayback.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final Playback entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle reports how many rows changed, but the count is dropped. An entity whose id
            // matches no row therefore updates nothing and raises no error.
            this.__updateAdapterOfPlayback.handle(entity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteById(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is taken before beginTransaction(). The outer finally returns it through release() even if
        // execution or endTransaction() throws.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteById.acquire();
        stmt.bindLong(1, id);
        try {
            this.__db.beginTransaction();
            try {
                // The affected-row count is ignored, so an id with no row deletes nothing and
                // returns normally.
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteById.release(stmt);
        }
    }

    @Override
    public void deleteByIds(final List<Long> ids) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM playback WHERE id IN (");
        // Adds one placeholder per list element, bound in list order from index 1. For example,
        // three ids give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
            // Each Long is unboxed for bindLong, so a null element throws NullPointerException
            // before the transaction begins.
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Playback getById(final long id) {
        // Pooled query with one argument slot. The finally below closes the cursor and releases
        // the query on every path.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playback WHERE id = ?", 1);
        _statement.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Playback _result = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            // getColumnIndexOrThrow throws if a column is absent.
            int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            // Only the first row is read. With no match, _result stays null and null is returned.
            if (_cursor.moveToFirst()) {
                String _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
                String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                String _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                String _tmpFormat;
                if (_cursor.isNull(_cursorIndexOfFormat)) {
                    _tmpFormat = null;
                } else {
                    _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                }
                String _tmpSource;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSource = null;
                } else {
                    _tmpSource = _cursor.getString(_cursorIndexOfSource);
                }
                // id and ended_at are not constructor arguments, so they are set on the built
                // Playback afterwards.
                _result = new Playback(_tmpStartedAt, _tmpUserId, _tmpTrackId, _tmpFormat, _tmpSource);
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                String _tmpEndedAt;
                if (_cursor.isNull(_cursorIndexOfEndedAt)) {
                    _tmpEndedAt = null;
                } else {
                    _tmpEndedAt = _cursor.getString(_cursorIndexOfEndedAt);
                }
                _result.setEndedAt(_tmpEndedAt);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<PlaybackTelemetryEvent> getAllByUserId(final String id) {
        // Rows come back in descending id order, and the returned list keeps that order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playback WHERE user_id = ? ORDER BY id DESC", 1);
        _statement.bindString(1, id);
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Everything is read inside the beginTransaction()/endTransaction() pair, so the playback rows and their ranges
            // are read together.
            Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);
            try {
                int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "started_at");
                int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
                int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
                // Maps each distinct playback id to an initially empty range list. The first pass
                // only creates the keys.
                LongSparseArray<ArrayList<Range>> _collectionId = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    if (!_collectionId.containsKey(_tmpKey)) {
                        _collectionId.put(_tmpKey, new ArrayList<>());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0. Without this, the second pass would see no rows.
                _cursor.moveToPosition(-1);
                // Ranges are loaded between the passes, so every list is filled before any event
                // is built. For example, rows with ids 9 and 4 give keys 4 and 9; one IN query
                // binds both, and each range row is appended to its playback's list.
                loadRanges(_collectionId);
                List<PlaybackTelemetryEvent> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    String _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
                    String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                    String _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
                    String _tmpFormat;
                    if (_cursor.isNull(_cursorIndexOfFormat)) {
                        _tmpFormat = null;
                    } else {
                        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                    }
                    String _tmpSource;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSource = null;
                    } else {
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                    }
                    Playback _tmpDevice = new Playback(_tmpStartedAt, _tmpUserId, _tmpTrackId, _tmpFormat, _tmpSource);
                    _tmpDevice.setId(_cursor.getLong(_cursorIndexOfId));
                    String _tmpEndedAt;
                    if (_cursor.isNull(_cursorIndexOfEndedAt)) {
                        _tmpEndedAt = null;
                    } else {
                        _tmpEndedAt = _cursor.getString(_cursorIndexOfEndedAt);
                    }
                    _tmpDevice.setEndedAt(_tmpEndedAt);
                    // Every id was added as a key in the first pass, so this lookup returns a
                    // list, which is empty when the playback has no ranges.
                    ArrayList<Range> _tmpChapters = _collectionId.get(_cursor.getLong(_cursorIndexOfId));
                    PlaybackTelemetryEvent _item = new PlaybackTelemetryEvent();
                    _item.device = _tmpDevice;
                    _item.setChapters(_tmpChapters);
                    _result.add(_item);
                }
                // Success is marked only after every row is converted. The inner finally closes
                // the cursor before the outer finally ends the transaction.
                this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    // Fills each playback's range list from the range table.
    private void loadRanges(@NonNull final LongSparseArray<ArrayList<Range>> map) {
        // An empty map issues no query and leaves nothing to fill.
        if (!map.isEmpty()) {
            // 999 is SQLite's long-standing default limit on bound parameters per statement.
            // Larger key sets go to RelationUtil.c, whose callback re-enters this method through
            // loadRangesAsUnit.
            if (map.size() > 999) {
                RelationUtil.recursiveFetchLongSparseArray(map, true, chunk -> loadRangesAsUnit(chunk));
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("SELECT `playback_id`,`start`,`id`,`end` FROM `range` WHERE `playback_id` IN (");
            int _inputSize = map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            // The argument count equals the key count. For example, 3 keys build IN (?,?,?) and
            // bind keyAt(0), keyAt(1) and keyAt(2) to positions 1 to 3, in the map's ascending key
            // order.
            RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 0 + _inputSize);
            int _argIndex = 1;
            for (int i = 0; i < map.size(); i++) {
                _statement.bindLong(_argIndex, map.keyAt(i));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
            try {
                // If the cursor lacks playback_id, the method returns at once and every list stays
                // empty; the finally still closes the cursor.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "playback_id");
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    // Rows whose playback_id is not a key in the map are skipped.
                    ArrayList<Range> _tmpRelation = map.get(_cursor.getLong(_itemKeyIndex));
                    if (_tmpRelation != null) {
                        // Values are read by position in SELECT order: 0 playback_id, 1 start, 2
                        // id, 3 end. The constructor takes playback_id and start, and id and end
                        // are set afterwards.
                        Range _item = new Range(_cursor.getLong(0), _cursor.getDouble(1));
                        _item.setId(_cursor.getLong(2));
                        _item.setEnd(_cursor.getDouble(3));
                        // Appending changes the list held in the caller's map, which is how the
                        // loaded ranges reach getAllByUserId.
                        _tmpRelation.add(_item);
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Returns an empty list, so this DAO declares no type converter classes.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Wraps loadRanges so it can be passed as the Unit-returning callback given to RelationUtil.c.
     */
    private Unit loadRangesAsUnit(LongSparseArray map) {
        loadRanges(map);
        return Unit.INSTANCE;
    }
}
