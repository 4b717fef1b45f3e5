/*
 * Stores and reads play-queue rows in queue_tracks, running each call on a coroutine through
 * CoroutinesRoom.execute. Inserts go through one EntityInsertionAdapter that binds a QueueTrack to
 * positional parameters. Reads go through queryQueue, which passes the columns back into
 * QueueTrack's constructor. clearQueue reuses one shared DELETE statement. Rows are grouped by
 * user_id and carry two sort keys, original_index and exposed_index, so the same rows can be read
 * in either order. INSERT OR REPLACE means a row whose id already exists is overwritten rather
 * than duplicated.
 */
package app.db.queue;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for queue_tracks, written in the form Room's processor gives (the build runs no
 * room-compiler). Every call binds or reads the same 26 columns in one fixed order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class QueueTrackDao_Impl implements QueueTrackDao {
  // Database that every query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor; its bind positions must match the column list in its
  // createQuery.
  private final EntityInsertionAdapter<QueueTrack> __insertionAdapterOfQueueTrack;

  // Reused DELETE statement; each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfClearQueue;

  public QueueTrackDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQueueTrack = new EntityInsertionAdapter<QueueTrack>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id 0 is bound as NULL so SQLite assigns the next autoincrement id.
        return "INSERT OR REPLACE INTO `queue_tracks` (`id`,`track_id`,`item_id`,`container_id`,`playlist_id`,`container_type_ordinal`,`label`,`is_available_for_subs`,`title`,`subtitle`,`description`,`artworkUrl`,`duration`,`publish_date`,`container_title`,`venue_name`,`venue_city`,`venue_state`,`performance_date`,`artist_id`,`artist_name`,`path`,`addedVia`,`original_index`,`exposed_index`,`user_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 26 follow the column order of the INSERT above, and moving a column in only
      // one of the two places writes values into the wrong columns. Non-null properties are bound
      // directly, while nullable ones bind NULL when absent.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QueueTrack entity) {
        // Any id other than 0 passes through nullif unchanged, so the insert replaces the row that
        // holds that id.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTrackId());
        statement.bindString(3, entity.getItemId());
        statement.bindString(4, entity.getContainerId());
        if (entity.getPlaylistId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlaylistId());
        }
        statement.bindLong(6, entity.getContainerTypeOrdinal());
        statement.bindString(7, entity.getLabel());
        // Booleans are stored as 1 or 0; queryQueue reads any non-zero value back as true.
        statement.bindLong(8, entity.isAvailableForSubscribers() ? 1L : 0L);
        statement.bindString(9, entity.getTitle());
        statement.bindString(10, entity.getSubtitle());
        statement.bindString(11, entity.getDescription());
        statement.bindString(12, entity.getArtworkUrl());
        statement.bindLong(13, entity.getDurationSeconds());
        // DateConverter turns the Date into a Long, and a null timestamp binds NULL.
        final Long _tmpPublishDate = DateConverter.INSTANCE.toTimestamp(entity.getPublishDate());
        if (_tmpPublishDate == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmpPublishDate);
        }
        if (entity.getContainerTitle() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getContainerTitle());
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getVenueState());
        }
        final Long _tmpPerformanceDate = DateConverter.INSTANCE.toTimestamp(entity.getPerformanceDate());
        if (_tmpPerformanceDate == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmpPerformanceDate);
        }
        statement.bindString(20, entity.getArtistId());
        statement.bindString(21, entity.getArtistName());
        if (entity.getPath() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getPath());
        }
        if (entity.getAddedVia() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getAddedVia());
        }
        // Both sort keys are stored on every row; getQueueByOriginalIndex and
        // getQueueByExposedIndex each sort by one of them.
        statement.bindLong(24, entity.getOriginalIndex());
        statement.bindLong(25, entity.getExposedIndex());
        // Reads filter on this column, so it separates one user's queue from another's.
        statement.bindString(26, entity.getUserId());
      }
    };
    // SharedSQLiteStatement keeps one prepared statement and hands it back for reuse after
    // release.
    this.__preparedStmtOfClearQueue = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so rows of every user_id are removed.
        final String _query = "DELETE FROM queue_tracks";
        return _query;
      }
    };
  }

  // Room's list of type converters this DAO needs is empty, because DateConverter is called
  // directly.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertQueueTracks(final List<QueueTrack> queueTracks,
      final Continuation<? super Unit> $completion) {
    // Runs as a write and inside one explicit transaction, so a list goes in whole or, if any row
    // throws, not at all. An empty list commits without inserting anything.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQueueTrack.insert(queueTracks);
          // Only reaching this before endTransaction commits; an exception skips it, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns one user's rows in ascending original_index. Rows with equal indexes come back in no
  // guaranteed order.
  @Override
  public Object getQueueByOriginalIndex(final String userId,
      final Continuation<? super List<QueueTrack>> $completion) {
    final String _sql = "SELECT * FROM queue_tracks WHERE user_id = ? ORDER BY original_index ASC";
    return queryQueue(_sql, userId, $completion);
  }

  // Same rows as getQueueByOriginalIndex, sorted by exposed_index instead.
  @Override
  public Object getQueueByExposedIndex(final String userId,
      final Continuation<? super List<QueueTrack>> $completion) {
    final String _sql = "SELECT * FROM queue_tracks WHERE user_id = ? ORDER BY exposed_index ASC";
    return queryQueue(_sql, userId, $completion);
  }

  /** Both queue orders read the same rows; only the ORDER BY of the given SQL differs. */
  private Object queryQueue(final String _sql, final String userId,
      final Continuation<? super List<QueueTrack>> $completion) {
    // The query has a single argument, the user id. The pooled RoomSQLiteQuery is released in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false because a read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<QueueTrack>>() {
      @Override
      @NonNull
      public List<QueueTrack> call() throws Exception {
        // The cursor is read fully and closed inside the callable, so the returned list is plain
        // objects.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and a missing column
          // throws rather than yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
          final int _cursorIndexOfContainerTypeOrdinal = CursorUtil.getColumnIndexOrThrow(_cursor, "container_type_ordinal");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfIsAvailableForSubscribers = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available_for_subs");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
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
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfAddedVia = CursorUtil.getColumnIndexOrThrow(_cursor, "addedVia");
          final int _cursorIndexOfOriginalIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "original_index");
          final int _cursorIndexOfExposedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "exposed_index");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          // Sized from the row count; no matching rows give an empty list, not null.
          final List<QueueTrack> _result = new ArrayList<QueueTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId);
            // Only columns that may hold NULL are checked with isNull; the rest are read straight
            // into non-null constructor arguments.
            final String _tmpPlaylistId = _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getString(_cursorIndexOfPlaylistId);
            final int _tmpContainerTypeOrdinal = _cursor.getInt(_cursorIndexOfContainerTypeOrdinal);
            final String _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final boolean _tmpIsAvailableForSubscribers = _cursor.getInt(_cursorIndexOfIsAvailableForSubscribers) != 0;
            final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            final String _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpArtworkUrl = _cursor.getString(_cursorIndexOfArtworkUrl);
            final int _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            // A NULL column passes a null Long to DateConverter.fromTimestamp.
            final Date _tmpPublishDate = DateConverter.INSTANCE.fromTimestamp(_cursor.isNull(_cursorIndexOfPublishDate) ? null : _cursor.getLong(_cursorIndexOfPublishDate));
            final String _tmpContainerTitle = _cursor.isNull(_cursorIndexOfContainerTitle) ? null : _cursor.getString(_cursorIndexOfContainerTitle);
            final String _tmpVenueName = _cursor.isNull(_cursorIndexOfVenueName) ? null : _cursor.getString(_cursorIndexOfVenueName);
            final String _tmpVenueCity = _cursor.isNull(_cursorIndexOfVenueCity) ? null : _cursor.getString(_cursorIndexOfVenueCity);
            final String _tmpVenueState = _cursor.isNull(_cursorIndexOfVenueState) ? null : _cursor.getString(_cursorIndexOfVenueState);
            final Date _tmpPerformanceDate = DateConverter.INSTANCE.fromTimestamp(_cursor.isNull(_cursorIndexOfPerformanceDate) ? null : _cursor.getLong(_cursorIndexOfPerformanceDate));
            final String _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            final String _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            final String _tmpPath = _cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath);
            final String _tmpAddedVia = _cursor.isNull(_cursorIndexOfAddedVia) ? null : _cursor.getString(_cursorIndexOfAddedVia);
            final int _tmpOriginalIndex = _cursor.getInt(_cursorIndexOfOriginalIndex);
            final int _tmpExposedIndex = _cursor.getInt(_cursorIndexOfExposedIndex);
            final String _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // Arguments follow QueueTrack's constructor order, which matches the insert's column
            // order.
            _result.add(new QueueTrack(_tmpId,_tmpTrackId,_tmpItemId,_tmpContainerId,_tmpPlaylistId,_tmpContainerTypeOrdinal,_tmpLabel,_tmpIsAvailableForSubscribers,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpArtworkUrl,_tmpDurationSeconds,_tmpPublishDate,_tmpContainerTitle,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpPerformanceDate,_tmpArtistId,_tmpArtistName,_tmpPath,_tmpAddedVia,_tmpOriginalIndex,_tmpExposedIndex,_tmpUserId));
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to RoomSQLiteQuery's pool, so every queryQueue call acquires its
          // own.
          _statement.release();
        }
      }
    }, $completion);
  }


  @Override
  public Object clearQueue(final Continuation<? super Unit> $completion) {
    // The delete runs as a write, inside a transaction, through the shared statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally hands the statement back even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearQueue.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows it returns is not passed to the caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearQueue.release(_stmt);
        }
      }
    }, $completion);
  }
}
