/*
 * Stores and reads per-user track history rows in the Room table history_tracks. Writes use three
 * helpers built once in the constructor and reused on every call: an INSERT OR REPLACE insertion
 * adapter, a deletion adapter keyed on track_id, and a shared statement that empties the whole
 * table. Each write runs in its own transaction through CoroutinesRoom.execute. Reads bind userId
 * into a pooled RoomSQLiteQuery and turn each cursor row into a HistoryTrack, converting the two
 * date columns between Date and a nullable epoch Long with DateConverter; observeTracks wraps the
 * same mapping in a Flow that queries again whenever history_tracks changes.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;

import app.converters.DateConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * Implements HistoryTrackDao with suspend-style methods that take a Continuation and return
 * Object, plus one Flow-returning method; unchecked and deprecation warnings are suppressed for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryTrackDaoImpl implements HistoryTrackDao {
  // The database that every adapter, shared statement and query in this class runs against, and
  // whose transaction calls bracket each write.
  private final RoomDatabase __db;

  // Built once and reused by insertTrack; its bind positions must stay in the same order as the
  // column list in its INSERT text.
  private final EntityInsertionAdapter<HistoryTrack> __insertionAdapterOfHistoryTrack;

  // Used only by deleteTracks; the entity's track id is the only field it reads.
  private final EntityDeletionOrUpdateAdapter<HistoryTrack> __deletionAdapterOfHistoryTrack;

  // A single prepared DELETE that is shared between calls and must be acquired and released around
  // each use, which clearAll does.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Builds the helpers here so their SQL text and bind logic are fixed for the life of this
  // object; the database passed in must outlive the DAO.
  public HistoryTrackDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryTrack = new EntityInsertionAdapter<HistoryTrack>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert that conflicts with an existing key deletes the old row and
        // writes the new one instead of failing; the 19 placeholders map one-to-one to the columns
        // in the order listed.
        return "INSERT OR REPLACE INTO `history_tracks` (`track_id`,`item_id`,`container_id`,`container_type_ordinal`,`label`,`is_available_for_subs`,`title`,`artworkUrl`,`duration`,`publish_date`,`container_title`,`venue_name`,`venue_city`,`venue_state`,`performance_date`,`artist_id`,`artist_name`,`user_id`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryTrack entity) {
        // Track, item and container ids, label, title and artwork URL are bound with no null
        // check, so these fields are treated as always present; the nullable columns further down
        // each get an explicit bindNull branch.
        statement.bindString(1, entity.getTrackId());
        statement.bindString(2, entity.getItemId());
        statement.bindString(3, entity.getContainerId());
        statement.bindLong(4, entity.getContainerTypeOrdinal());
        statement.bindString(5, entity.getLabel());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers map any
        // nonzero value back to true.
        statement.bindLong(6, entity.isAvailableForSubscribers() ? 1L : 0L);
        statement.bindString(7, entity.getTitle());
        statement.bindString(8, entity.getArtworkUrl());
        statement.bindLong(9, entity.getDurationSeconds());
        // The publish date is turned into a nullable Long; a null result is bound as SQL NULL so
        // that a missing date stays distinct from a stored 0.
        final Long _tmp = DateConverter.INSTANCE.toTimestamp(entity.getPublishDate());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        // Container title and the venue name, city and state are optional, so each gets a NULL
        // check before binding; reading them back uses matching isNull checks.
        if (entity.getContainerTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContainerTitle());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVenueState());
        }
        // The performance date goes through the same Date to Long conversion as the publish date,
        // with the same NULL handling.
        final Long _tmp_1 = DateConverter.INSTANCE.toTimestamp(entity.getPerformanceDate());
        if (_tmp_1 == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, _tmp_1);
        }
        // Artist id, artist name and user id are bound as required strings; user_id is the column
        // that every read in this class filters on.
        statement.bindString(16, entity.getArtistId());
        statement.bindString(17, entity.getArtistName());
        statement.bindString(18, entity.getUserId());
        // updated_at is the sort key for both list queries, so this value decides where the row
        // appears in their results.
        statement.bindLong(19, entity.getUpdateTimestamp());
      }
    };
    this.__deletionAdapterOfHistoryTrack = new EntityDeletionOrUpdateAdapter<HistoryTrack>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only track_id is matched, so any other field of the passed entity can differ from the
        // stored row and the delete still removes it.
        return "DELETE FROM `history_tracks` WHERE `track_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryTrack entity) {
        statement.bindString(1, entity.getTrackId());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it removes the rows of every user, not just one.
        final String _query = "DELETE FROM history_tracks";
        return _query;
      }
    };
  }

  // Returns an empty list; this class calls DateConverter directly through its INSTANCE instead of
  // having a converter supplied to it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the user's rows sorted by updated_at from smallest to largest, cut to the first limit
  // rows. For example, with stored timestamps 30, 10 and 20 and a limit of 2, the result is the
  // rows at 10 and 20. A limit of 0 gives an empty list, and a negative limit means no limit in
  // SQLite.
  @Override
  public Object loadRecentTracks(final String userId, final int limit,
      final Continuation<? super List<HistoryTrack>> $completion) {
    final String _sql = "SELECT * FROM history_tracks WHERE user_id = ? ORDER BY updated_at ASC LIMIT ?";
    // Takes a pooled query object sized for two bind arguments; it is returned to the pool in the
    // finally block below, after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // The cancellation signal lets the running SQLite query stop if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without opening a transaction; the Callable does the work, and
    // the result is delivered through the continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryTrack>>() {
      @Override
      @NonNull
      public List<HistoryTrack> call() throws Exception {
        // Runs the bound query; the false argument skips the cursor copy, and the null argument
        // passes no extra cancellation signal to this call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name once before the loop, and a missing column
          // throws at once instead of giving wrong data later.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfContainerTypeOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type_ordinal");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsAvailableForSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_for_subs");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_date");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_date");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // The list is presized to the row count; if there are no rows, the loop below never runs
          // and an empty list is returned.
          final List<HistoryTrack> _result = new ArrayList<HistoryTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryTrack _item;
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            final int _tmpContainerTypeOrdinal;
            _tmpContainerTypeOrdinal = _cursor.getInt(_cursorIndexOfContainerTypeOrdinal);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final boolean _tmpIsAvailableForSubscribers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailableForSubscribers);
            _tmpIsAvailableForSubscribers = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpArtworkUrl;
            _tmpArtworkUrl = _cursor.getString(_cursorIndexOfArtworkUrl);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final Long _tmp_1;
            // Checking isNull before getLong keeps a NULL date as null rather than reading it as a
            // number, so fromTimestamp can return a null Date.
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            final Date _tmpPublishDate;
            _tmpPublishDate = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueState;
            if (_cursor.isNull(_cursorIndexOfVenueState)) {
              _tmpVenueState = null;
            } else {
              _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPerformanceDate);
            }
            final Date _tmpPerformanceDate;
            _tmpPerformanceDate = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            final String _tmpArtistId;
            _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            final String _tmpArtistName;
            _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            // Constructor arguments follow the table's column order; reordering HistoryTrack's
            // constructor parameters would need this call changed to match.
            _item = new HistoryTrack(_tmpTrackId,_tmpItemId,_tmpContainerId,_tmpContainerTypeOrdinal,_tmpLabel,_tmpIsAvailableForSubscribers,_tmpTitle,_tmpArtworkUrl,_tmpDurationSeconds,_tmpPublishDate,_tmpContainerTitle,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpPerformanceDate,_tmpArtistId,_tmpArtistName,_tmpUserId,_tmpUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally means a mapping exception does
          // not leak either one; after release, the query object must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HistoryTrack>> observeTracks(final String userId) {
    // The same filter and sort as loadRecentTracks but with no LIMIT, so each emission holds all
    // of the user's rows.
    final String _sql = "SELECT * FROM history_tracks WHERE user_id = ? ORDER BY updated_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // The history_tracks table name tells Room which table changes should trigger a new run of the
    // Callable, so a new list is emitted after inserts, deletes or clearAll.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"history_tracks"}, new Callable<List<HistoryTrack>>() {
      @Override
      @NonNull
      public List<HistoryTrack> call() throws Exception {
        // The Callable can run many times, once per emission, each time with the same bound
        // statement, and it maps rows exactly as loadRecentTracks does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfContainerTypeOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type_ordinal");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsAvailableForSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_for_subs");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtworkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkUrl");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_date");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_state");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "performance_date");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final List<HistoryTrack> _result = new ArrayList<HistoryTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryTrack _item;
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpContainerId;
            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            final int _tmpContainerTypeOrdinal;
            _tmpContainerTypeOrdinal = _cursor.getInt(_cursorIndexOfContainerTypeOrdinal);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final boolean _tmpIsAvailableForSubscribers;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAvailableForSubscribers);
            _tmpIsAvailableForSubscribers = _tmp != 0;
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpArtworkUrl;
            _tmpArtworkUrl = _cursor.getString(_cursorIndexOfArtworkUrl);
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPublishDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfPublishDate);
            }
            final Date _tmpPublishDate;
            _tmpPublishDate = DateConverter.INSTANCE.fromTimestamp(_tmp_1);
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final String _tmpVenueName;
            if (_cursor.isNull(_cursorIndexOfVenueName)) {
              _tmpVenueName = null;
            } else {
              _tmpVenueName = _cursor.getString(_cursorIndexOfVenueName);
            }
            final String _tmpVenueCity;
            if (_cursor.isNull(_cursorIndexOfVenueCity)) {
              _tmpVenueCity = null;
            } else {
              _tmpVenueCity = _cursor.getString(_cursorIndexOfVenueCity);
            }
            final String _tmpVenueState;
            if (_cursor.isNull(_cursorIndexOfVenueState)) {
              _tmpVenueState = null;
            } else {
              _tmpVenueState = _cursor.getString(_cursorIndexOfVenueState);
            }
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPerformanceDate);
            }
            final Date _tmpPerformanceDate;
            _tmpPerformanceDate = DateConverter.INSTANCE.fromTimestamp(_tmp_2);
            final String _tmpArtistId;
            _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            final String _tmpArtistName;
            _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final long _tmpUpdateTimestamp;
            _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
            _item = new HistoryTrack(_tmpTrackId,_tmpItemId,_tmpContainerId,_tmpContainerTypeOrdinal,_tmpLabel,_tmpIsAvailableForSubscribers,_tmpTitle,_tmpArtworkUrl,_tmpDurationSeconds,_tmpPublishDate,_tmpContainerTitle,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpPerformanceDate,_tmpArtistId,_tmpArtistName,_tmpUserId,_tmpUpdateTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to stay usable for later emissions,
          // so it is not released in this block.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when the Callable object is finalized by the
        // garbage collector, because the Flow may rerun it at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    // The true argument tells Room this work is done in a transaction; the body also opens its own
    // transaction explicitly.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquiring the shared statement reserves it for this call, and the outer finally always
        // hands it back, even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // endTransaction commits only if it was marked successful first; if
            // executeUpdateDelete throws, this line is skipped and the delete is rolled back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object countTracks(final String userId, final Continuation<? super Integer> $completion) {
    // Counts the rows for one user; the table may hold rows for other users, which this count does
    // not include.
    final String _sql = "SELECT COUNT(*) FROM history_tracks WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the else branch returning 0 only matters if the
          // cursor has no first row; a user with no history gets 0 from the first branch.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after one use, like loadRecentTracks, so each call acquires a
          // fresh one.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTrack(final HistoryTrack track,
      final Continuation<? super Unit> $completion) {
    // The insertion runs on the coroutine path with the database marked as writing, and the
    // explicit transaction wraps the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of OR REPLACE, inserting a track whose key already exists replaces the stored
          // row, which also moves it in the updated_at ordering if the timestamp changed.
          __insertionAdapterOfHistoryTrack.insert(track);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the given tracks, matched by track id.
  @Override
  public Object deleteTracks(final List<HistoryTrack> tracks,
      final Continuation<? super Unit> $completion) {
    // handleMultiple runs one delete per list element inside the single transaction below, so
    // either all the deletes commit or none do; tracks not found in the table delete nothing, an
    // empty list commits an empty transaction, and the count of affected rows returned by
    // handleMultiple is discarded.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfHistoryTrack.handleMultiple(tracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
