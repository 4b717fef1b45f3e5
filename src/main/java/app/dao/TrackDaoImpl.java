/*
 * Implements the track data-access interface on Room's runtime API, mapping between `DBTrack`
 * objects and the `tracks` table and keeping the `show_track`, `playlist_track` and
 * `user_track_business_model` link tables filled. Suspending methods wrap their SQL in a
 * `Callable` handed to `CoroutinesRoom.execute`, which resumes the caller's `Continuation` with
 * the result. Writes run inside an explicit begin/success/end transaction so a failed batch leaves
 * no partial rows. Reads resolve each column's index by name, then turn every row into a `DBTrack`
 * through the same null-checked steps. Three methods wrap an interface default body in
 * `withTransaction` so everything that body does commits or rolls back as one unit.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.BusinessModelConverter;
import app.converter.EpochDateConverter;
import app.converter.OfflineStateConverter;

import app.db.model.PlaylistAccess;
import app.db.model.DBTrack;
import app.db.model.DBTrackWithBusinessModel;
import app.db.model.OfflineState;
import app.db.model.PlaylistTrackCrossRef;
import app.db.model.ShowTrackCrossRef;
import app.db.model.UserTrackBusinessModelCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every method works through the one database handle and the six insert and update helpers built
 * once in the constructor, so instances hold no per-call state beyond those shared objects.
 */
public final class TrackDaoImpl implements TrackDao {
  /**
   * Database handle shared by every query, adapter and statement in this class; it supplies the
   * transactions, the query executors and the statement pools used below.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper for user, track and business-model triples; it is reused by every
   * `insertBusinessModels` call rather than rebuilt per call.
   */
  private final EntityInsertionAdapter<UserTrackBusinessModelCrossRef> __insertionAdapterOfUserTrackBusinessModelCrossRef;

  /**
   * Insert helper for container-to-track links; a link that conflicts with an existing row is
   * skipped rather than overwriting it.
   */
  private final EntityInsertionAdapter<ShowTrackCrossRef> __insertionAdapterOfShowTrackCrossRef;

  /**
   * Insert helper for playlist-to-track links, including the optional `rowId` column.
   */
  private final EntityInsertionAdapter<PlaylistTrackCrossRef> __insertionAdapterOfPlaylistTrackCrossRef;

  /**
   * Insert helper for full track rows across all twenty columns of `tracks`.
   */
  private final EntityInsertionAdapter<DBTrack> __insertionAdapterOfDbTrack;

  /**
   * Reusable update that sets one track's `offline_state`; callers must pair each `acquire` with a
   * `release` so the shared statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOfflineState;

  /**
   * Reusable parameterless update that rewrites `offline_state` across the whole table; acquired
   * and released the same way as the single-track update.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllOfflineState;

  /**
   * Builds all insert adapters and shared statements up front against the given database. None of
   * them runs SQL here; each compiles its query lazily when first used.
   */
  public TrackDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTrackBusinessModelCrossRef = new EntityInsertionAdapter<UserTrackBusinessModelCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR REPLACE` means a later insert for the same key overwrites the stored business model.
        // Re-inserting a user and track pair with a new model therefore updates it instead of
        // failing.
        return "INSERT OR REPLACE INTO `user_track_business_model` (`user`,`track_id`,`business_model`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserTrackBusinessModelCrossRef entity) {
        // `component1` and `component2` are bound to `user` and `track_id` in that order, and
        // `component3` is bound to `business_model` below. Reordering the column list in the query
        // requires reordering these binds to match.
        statement.bindString(1, entity.component1());
        statement.bindString(2, entity.component2());
        final BusinessModelConverter _tmpBusinessModelConverter = BusinessModelConverter.INSTANCE;
        // The business model is stored as an integer from `BusinessModelConverter.toOrdinal`. A
        // null result is bound as SQL NULL, and `getTracksWithBusinessModel` later rejects such a
        // row with an exception when it reads it back.
        final Integer _tmp = BusinessModelConverter.toOrdinal(entity.component3());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__insertionAdapterOfShowTrackCrossRef = new EntityInsertionAdapter<ShowTrackCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // `OR IGNORE` makes a repeated container and track pair a silent no-op under SQLite's
        // conflict rules. Callers can therefore insert the same links again without error.
        return "INSERT OR IGNORE INTO `show_track` (`container_id`,`track_id`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ShowTrackCrossRef entity) {
        statement.bindString(1, entity.getContainerId());
        statement.bindString(2, entity.getTrackId());
      }
    };
    this.__insertionAdapterOfPlaylistTrackCrossRef = new EntityInsertionAdapter<PlaylistTrackCrossRef>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same skip-on-conflict rule as the show links; an already present playlist and track link
        // keeps its existing row.
        return "INSERT OR IGNORE INTO `playlist_track` (`rowId`,`playlist_id`,`track_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PlaylistTrackCrossRef entity) {
        // A null `rowId` is bound as SQL NULL rather than a number, so the stored value then
        // depends on how the `playlist_track` table defines that column.
        if (entity.getRowId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRowId());
        }
        statement.bindString(2, entity.getPlaylistId());
        statement.bindString(3, entity.getTrackId());
      }
    };
    this.__insertionAdapterOfDbTrack = new EntityInsertionAdapter<DBTrack>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twenty placeholders are filled strictly by position in `bind` below. Adding or
        // moving a column means changing both this list and the matching `bindX(n, ...)` index.
        // `OR IGNORE` keeps an existing track row untouched on conflict, including its current
        // `offline_state`.
        return "INSERT OR IGNORE INTO `tracks` (`track_id`,`item_id`,`title`,`subtitle`,`duration`,`container_id`,`image_url`,`artist_name`,`artist_id`,`info`,`summary`,`date_created`,`venue_name`,`city`,`state`,`url`,`container_title`,`offline_state`,`is_hls`,`set_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DBTrack entity) {
        // Track and item ids are bound with `bindString` and no null branch, so these two fields
        // must be set on every `DBTrack` passed in.
        statement.bindString(1, entity.getTrackId());
        statement.bindString(2, entity.getItemId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getSubtitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubtitle());
        }
        // Duration and container id are nullable integers; a present value is widened to long for
        // `bindLong`, and a missing one becomes SQL NULL.
        if (entity.getDuration() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getDuration());
        }
        if (entity.getContainerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getContainerId());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getImageUrl());
        }
        if (entity.getArtistName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getArtistName());
        }
        if (entity.getArtistId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getArtistId());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getInfo());
        }
        final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
        // The performance date is converted to a string timestamp and written into position 11,
        // the `summary` column. Every read path in this class takes the performance date back out
        // of `summary`, so the two sides must change together.
        final String _tmp = EpochDateConverter.toTimestamp(entity.getPerformanceDate());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp);
        }
        // `date_created` goes through the same date-to-string converter; a null date from the
        // converter becomes SQL NULL.
        final String _tmp_1 = EpochDateConverter.toTimestamp(entity.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_1);
        }
        if (entity.getVenueName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVenueName());
        }
        if (entity.getVenueCity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getVenueCity());
        }
        if (entity.getVenueState() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getVenueState());
        }
        if (entity.getShowUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getShowUrl());
        }
        if (entity.getContainerTitle() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContainerTitle());
        }
        final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
        // The offline state is stored as the integer from `OfflineStateConverter.toValue`. The two
        // bulk-update statements compare against these stored integers directly.
        final Integer _tmp_2 = OfflineStateConverter.toValue(entity.getOfflineState());
        if (_tmp_2 == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, _tmp_2);
        }
        // The nullable Boolean is kept three-valued: true becomes 1, false becomes 0 and null
        // stays SQL NULL. The read paths turn any non-zero value back into true.
        final Integer _tmp_3;
        if (entity.isHls() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.isHls() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_3);
        }
        // Set number is the last of the twenty bound values; its index must stay aligned with the
        // final column in the query.
        if (entity.getSetNumber() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getSetNumber());
        }
      }
    };
    this.__preparedStmtOfUpdateOfflineState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Position 1 takes the converted offline state and position 2 the track id;
        // `updateOfflineState` binds them in that order.
        final String _query = "UPDATE tracks SET offline_state=? WHERE track_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllOfflineState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves every track whose stored state integer is 1 to 2 in one statement; rows holding
        // any other value are left as they are.
        final String _query = "UPDATE tracks SET offline_state = 2 WHERE offline_state = 1";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so Room is asked to supply no converter instances for this DAO; every
   * conversion here calls the converters' static methods directly.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertShowTracks(final List<ShowTrackCrossRef> showTracks,
      final Continuation<? super Unit> continuation) {
    // The `true` flag marks this as a write, so Room runs the callable on its transaction
    // dispatcher and the coroutine suspends until the batch finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, end in `finally`: if `insert` throws part way through,
        // `setTransactionSuccessful` is never reached and `endTransaction` rolls back every row of
        // the batch.
        __db.beginTransaction();
        try {
          __insertionAdapterOfShowTrackCrossRef.insert(showTracks);
          // Marking success is what lets `endTransaction` commit; without this call the whole
          // batch would be rolled back even after every row was inserted.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTrackById(final String trackId,
      final Continuation<? super DBTrack> continuation) {
    // Looks up a single track by id; the result is `null` when no row matches.
    final String _sql = "SELECT * FROM tracks WHERE track_id = ?";
    // `acquire` takes a query object from Room's pool sized for one argument. It is returned with
    // `release` only after the cursor is closed, so it cannot be reused while its results are
    // still being read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trackId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DBTrack>() {
      @Override
      @Nullable
      public DBTrack call() throws Exception {
        // Runs the query on the dispatcher chosen by `CoroutinesRoom.execute` for reads (`false`
        // flag), not on the calling coroutine's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, before any row is read.
          // `getColumnIndexOrThrow` fails with an exception if a named column is missing, so a
          // renamed column shows up at the first read instead of as a wrong value.
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          // The performance date is read back from `summary`, mirroring how the insert adapter
          // writes it; the local is named for the field it feeds, not for the column.
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfOfflineState = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_state");
          final int _cursorIndexOfIsHls = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hls");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "set_number");
          final DBTrack _result;
          // `moveToFirst` is false on an empty cursor, which is how the no-match case reaches the
          // `null` result. If several rows matched, only the first would be used.
          if (_cursor.moveToFirst()) {
            final String _tmpTrackId;
            // Track id and item id skip the null check, matching the insert side, which always
            // binds them as strings.
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Integer _tmpDuration;
            // Each nullable integer column is tested with `isNull` first, because `getInt` on a
            // NULL cell returns 0 and would turn "unknown" into a real zero.
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final Date _tmpPerformanceDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPerformanceDate);
            }
            final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
            // The stored string is passed to `fromTimestamp` even when it is null, so the
            // converter alone decides what a missing date becomes.
            _tmpPerformanceDate = EpochDateConverter.fromTimestamp(_tmp);
            final Date _tmpDateCreated;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = EpochDateConverter.fromTimestamp(_tmp_1);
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
            final String _tmpShowUrl;
            if (_cursor.isNull(_cursorIndexOfShowUrl)) {
              _tmpShowUrl = null;
            } else {
              _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            }
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final OfflineState _tmpOfflineState;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOfflineState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineState);
            }
            final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
            // The stored integer, or null, is mapped back to an `OfflineState` by the same
            // converter that produced it on insert.
            _tmpOfflineState = OfflineStateConverter.fromValue(_tmp_2);
            final Boolean _tmpIsHls;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsHls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsHls);
            }
            // Decodes the three-valued flag, for example stored 1 gives true, stored 0 gives false
            // and NULL gives null; any other non-zero value also reads as true.
            if (_tmp_3 == null) {
              _tmpIsHls = null;
            } else {
              _tmpIsHls = _tmp_3 != 0;
            }
            final Integer _tmpSetNumber;
            if (_cursor.isNull(_cursorIndexOfSetNumber)) {
              _tmpSetNumber = null;
            } else {
              _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            }
            // Arguments follow the `DBTrack` constructor's order, which differs from the
            // column-index order only in naming. Swapping two same-typed arguments here would
            // compile and silently mix up fields.
            _result = new DBTrack(_tmpTrackId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpPerformanceDate,_tmpDateCreated,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpShowUrl,_tmpContainerTitle,_tmpOfflineState,_tmpIsHls,_tmpSetNumber);
          } else {
            // No matching row yields `null`, which the caller receives in place of a track.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, and both run in `finally` so
          // an exception during mapping still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTracksWithBusinessModel(final OfflineState offlineState, final String userId,
      final Continuation<? super List<DBTrackWithBusinessModel>> continuation) {
    // Returns the user's tracks in one offline state, each with that user's business model. The
    // join keeps only tracks that have a business-model row for this user. The `IN` subquery keeps
    // only tracks reachable through one of the user's playlists or shows. `UNION` removes
    // duplicate ids, so a track in both a playlist and a show is not doubled by this filter.
    final String _sql = "SELECT tracks.*, user_track_business_model.business_model AS businessModel FROM tracks\n"
            + "            JOIN user_track_business_model ON user_track_business_model.\"user\"  = ? AND\n"
            + "            user_track_business_model.track_id = tracks.track_id\n"
            + "            WHERE offline_state = ? AND tracks.track_id IN \n"
            + "            (SELECT playlist_track.track_id FROM user_playlist\n"
            + "            INNER JOIN playlist_track ON user_playlist.playlist_id = playlist_track.playlist_id \n"
            + "            WHERE user_playlist.user = ?\n"
            + "            UNION\n"
            + "            SELECT show_track.track_id FROM user_show \n"
            + "            INNER JOIN show_track ON user_show.container_id = show_track.container_id \n"
            + "            WHERE user_show.user = ?)";
    // Four placeholders: the user id three times, once in the join and once in each union branch,
    // and the offline state once in the `WHERE` clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Position 1 is the join's user; positions 3 and 4, bound below, are the playlist and show
    // branches. They must all receive the same id for the filter to describe one user.
    _statement.bindString(_argIndex, userId);
    _argIndex = 2;
    final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
    final Integer _tmp = OfflineStateConverter.toValue(offlineState);
    // A null converted state is bound as SQL NULL. Since `offline_state = NULL` is never true in
    // SQL, that call returns an empty list rather than tracks with no state.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _statement.bindString(_argIndex, userId);
    _argIndex = 4;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTrackWithBusinessModel>>() {
      @Override
      @NonNull
      public List<DBTrackWithBusinessModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfOfflineState = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_state");
          final int _cursorIndexOfIsHls = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hls");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "set_number");
          // `businessModel` is the alias given to `user_track_business_model.business_model` in
          // the select list; renaming either one without the other makes this lookup throw.
          final int _cursorIndexOfBusinessModel = CursorUtil.getColumnIndexOrThrow(_cursor, "businessModel");
          // The list is pre-sized to the cursor's row count, so adding items never has to grow it.
          final List<DBTrackWithBusinessModel> _result = new ArrayList<DBTrackWithBusinessModel>(_cursor.getCount());
          // `moveToNext` starts before the first row, so an empty result skips the loop and
          // returns an empty list.
          while (_cursor.moveToNext()) {
            final DBTrackWithBusinessModel _item;
            final PlaylistAccess _tmpBusinessModel;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBusinessModel)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfBusinessModel);
            }
            final BusinessModelConverter _tmpBusinessModelConverter = BusinessModelConverter.INSTANCE;
            final PlaylistAccess _tmp_2 = BusinessModelConverter.fromOrdinal(_tmp_1);
            // A NULL or unconvertible business model aborts the whole query with an
            // `IllegalStateException`. No partial list is returned, and the `finally` below still
            // closes the cursor and releases the query.
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected NON-NULL 'net.bravatec.downloaddatabase.model.DBBusinessModel', but it was NULL.");
            } else {
              _tmpBusinessModel = _tmp_2;
            }
            // The track part of each row is mapped with the same steps as `getTrackById`, reading
            // from the same cursor positions.
            final DBTrack _tmpTrack;
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final Date _tmpPerformanceDate;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPerformanceDate);
            }
            final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
            _tmpPerformanceDate = EpochDateConverter.fromTimestamp(_tmp_3);
            final Date _tmpDateCreated;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = EpochDateConverter.fromTimestamp(_tmp_4);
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
            final String _tmpShowUrl;
            if (_cursor.isNull(_cursorIndexOfShowUrl)) {
              _tmpShowUrl = null;
            } else {
              _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            }
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final OfflineState _tmpOfflineState;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfOfflineState)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfOfflineState);
            }
            final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
            _tmpOfflineState = OfflineStateConverter.fromValue(_tmp_5);
            final Boolean _tmpIsHls;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsHls)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsHls);
            }
            if (_tmp_6 == null) {
              _tmpIsHls = null;
            } else {
              _tmpIsHls = _tmp_6 != 0;
            }
            final Integer _tmpSetNumber;
            if (_cursor.isNull(_cursorIndexOfSetNumber)) {
              _tmpSetNumber = null;
            } else {
              _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            }
            _tmpTrack = new DBTrack(_tmpTrackId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpPerformanceDate,_tmpDateCreated,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpShowUrl,_tmpContainerTitle,_tmpOfflineState,_tmpIsHls,_tmpSetNumber);
            // Each result pairs the mapped track with its non-null business model taken from the
            // joined column.
            _item = new DBTrackWithBusinessModel(_tmpTrack,_tmpBusinessModel);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertTracks(final List<DBTrack> tracks,
      final Continuation<? super Unit> continuation) {
    // Stores a batch of tracks in one transaction. Because the adapter uses `OR IGNORE`, tracks
    // that hit a uniqueness conflict keep their stored values, including offline state, and an
    // empty list commits nothing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbTrack.insert(tracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPlaylistTracks(final List<PlaylistTrackCrossRef> playlistTracks,
      final Continuation<? super Unit> continuation) {
    // Stores playlist links in one transaction; links that conflict with existing rows are
    // skipped, so calling this again with overlapping lists does not fail.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaylistTrackCrossRef.insert(playlistTracks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTracksNotInBusinessModel(final String userId,
      final Continuation<? super List<DBTrack>> continuation) {
    // Returns every track, for any playlist or show, that has no business-model row for the given
    // user. These are the tracks that the join in `getTracksWithBusinessModel` would leave out for
    // that user.
    final String _sql = "SELECT * FROM tracks WHERE tracks.track_id NOT IN \n"
            + "                (SELECT track_id FROM user_track_business_model WHERE user = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTrack>>() {
      @Override
      @NonNull
      public List<DBTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfOfflineState = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_state");
          final int _cursorIndexOfIsHls = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hls");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "set_number");
          // Rows are mapped exactly as in the other list queries and kept in cursor order. With no
          // `ORDER BY`, that order is whatever SQLite returns.
          final List<DBTrack> _result = new ArrayList<DBTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBTrack _item;
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final Date _tmpPerformanceDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPerformanceDate);
            }
            final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
            _tmpPerformanceDate = EpochDateConverter.fromTimestamp(_tmp);
            final Date _tmpDateCreated;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = EpochDateConverter.fromTimestamp(_tmp_1);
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
            final String _tmpShowUrl;
            if (_cursor.isNull(_cursorIndexOfShowUrl)) {
              _tmpShowUrl = null;
            } else {
              _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            }
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final OfflineState _tmpOfflineState;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOfflineState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineState);
            }
            final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
            _tmpOfflineState = OfflineStateConverter.fromValue(_tmp_2);
            final Boolean _tmpIsHls;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsHls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsHls);
            }
            if (_tmp_3 == null) {
              _tmpIsHls = null;
            } else {
              _tmpIsHls = _tmp_3 != 0;
            }
            final Integer _tmpSetNumber;
            if (_cursor.isNull(_cursorIndexOfSetNumber)) {
              _tmpSetNumber = null;
            } else {
              _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            }
            _item = new DBTrack(_tmpTrackId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpPerformanceDate,_tmpDateCreated,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpShowUrl,_tmpContainerTitle,_tmpOfflineState,_tmpIsHls,_tmpSetNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertBusinessModels(
      final List<UserTrackBusinessModelCrossRef> businessModelRefs,
      final Continuation<? super Unit> continuation) {
    // Stores business-model rows in one transaction. Unlike the other inserts, the adapter's `OR
    // REPLACE` overwrites an existing row for the same key, so this is how a user's model for a
    // track is changed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserTrackBusinessModelCrossRef.insert(businessModelRefs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTracksByIds(final List<String> trackIds,
      final Continuation<? super List<DBTrack>> continuation) {
    // `withTransaction` runs the interface's default `getTracksByIds` body inside one suspending
    // transaction, so every query it issues sees the same database state.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> getTracksByIdsInternal(trackIds, __cont), continuation);
  }

  @Override
  public Object insertShowTracksIgnore(final List<DBTrackWithBusinessModel> dbTrackWithBusinessModelList,
      final String containerId, final String userId,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default show-track body inside one suspending transaction, so all
    // writes it makes commit together or roll back together on failure.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> replaceShowTracksInternal(dbTrackWithBusinessModelList, containerId, userId, __cont), continuation);
  }

  /**
   * Blocking version of `getTrackById`: it runs on the caller's thread and returns the first
   * matching track or `null`.
   */
  @Override
  public DBTrack getTrackBlocking(final String trackId) {
    final String _sql = "SELECT * FROM tracks WHERE track_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, trackId);
    // Fails fast if called from inside a suspending transaction such as the `withTransaction`
    // blocks above, where a blocking query on this thread could conflict with the transaction's
    // connection.
    __db.assertNotSuspendingTransaction();
    // Unlike the suspending reads, this query runs directly on the caller's thread with no
    // coroutine dispatcher involved.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
      final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
      final int _cursorIndexOfOfflineState = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_state");
      final int _cursorIndexOfIsHls = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hls");
      final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "set_number");
      final DBTrack _result;
      if (_cursor.moveToFirst()) {
        final String _tmpTrackId;
        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        final String _tmpItemId;
        _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Integer _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        }
        final Integer _tmpContainerId;
        if (_cursor.isNull(_cursorIndexOfContainerId)) {
          _tmpContainerId = null;
        } else {
          _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpArtistName;
        if (_cursor.isNull(_cursorIndexOfArtistName)) {
          _tmpArtistName = null;
        } else {
          _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
        }
        final String _tmpArtistId;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistId = null;
        } else {
          _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
        }
        final String _tmpInfo;
        if (_cursor.isNull(_cursorIndexOfInfo)) {
          _tmpInfo = null;
        } else {
          _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        }
        final Date _tmpPerformanceDate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPerformanceDate);
        }
        final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
        _tmpPerformanceDate = EpochDateConverter.fromTimestamp(_tmp);
        final Date _tmpDateCreated;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDateCreated);
        }
        _tmpDateCreated = EpochDateConverter.fromTimestamp(_tmp_1);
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
        final String _tmpShowUrl;
        if (_cursor.isNull(_cursorIndexOfShowUrl)) {
          _tmpShowUrl = null;
        } else {
          _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
        }
        final String _tmpContainerTitle;
        if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
          _tmpContainerTitle = null;
        } else {
          _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
        }
        final OfflineState _tmpOfflineState;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOfflineState)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineState);
        }
        final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
        _tmpOfflineState = OfflineStateConverter.fromValue(_tmp_2);
        final Boolean _tmpIsHls;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsHls)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsHls);
        }
        if (_tmp_3 == null) {
          _tmpIsHls = null;
        } else {
          _tmpIsHls = _tmp_3 != 0;
        }
        final Integer _tmpSetNumber;
        if (_cursor.isNull(_cursorIndexOfSetNumber)) {
          _tmpSetNumber = null;
        } else {
          _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
        }
        _result = new DBTrack(_tmpTrackId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpPerformanceDate,_tmpDateCreated,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpShowUrl,_tmpContainerTitle,_tmpOfflineState,_tmpIsHls,_tmpSetNumber);
      } else {
        // An empty cursor returns `null`, the same contract as the suspending `getTrackById`.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object updateOfflineState(final String trackId, final OfflineState offlineState,
      final Continuation<? super Unit> continuation) {
    // Changes one track's offline state as a write on Room's transaction dispatcher; a track id
    // that matches no row updates nothing and raises no error.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Takes the shared update statement; binding happens after `acquire` so each call fills
        // its own values into the handed-out statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOfflineState.acquire();
        int _argIndex = 1;
        final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
        final Integer _tmp = OfflineStateConverter.toValue(offlineState);
        // A null converted state writes SQL NULL into `offline_state`, which the read paths then
        // pass back to the converter as null.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        _stmt.bindString(_argIndex, trackId);
        // The outer `try` guarantees `release` even if beginning or running the transaction
        // throws, so the shared statement is always returned for the next caller.
        try {
          __db.beginTransaction();
          try {
            // `executeUpdateDelete` returns the number of changed rows, but the result is
            // discarded; callers cannot tell whether the track existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateOfflineState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insertPlaylistTracksIgnore(final List<DBTrackWithBusinessModel> dbTrackWithBusinessModelList,
      final String playlistId, final String userId,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's default playlist-track body inside one suspending transaction, keeping
    // all of its reads and writes atomic.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> replacePlaylistTracksInternal(dbTrackWithBusinessModelList, playlistId, userId, __cont), continuation);
  }

  @Override
  public Object getTrackIdsByOfflineStates(final List<? extends OfflineState> offlineStateList,
      final Continuation<? super List<String>> continuation) {
    // The `IN` list is built at call time because its length depends on the input. For example,
    // three states produce `IN (?,?,?)`.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT track_id FROM tracks WHERE offline_state IN (");
    final int _inputSize = offlineStateList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per list element; for example, a three-element list gives three
    // arguments, filled at positions 1 to 3 by the loop below.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Positions follow the list order starting at 1. A state whose converted value is null binds
    // NULL, which never matches in SQL, so it adds no rows.
    for (OfflineState _item : offlineStateList) {
      final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
      final Integer _tmp = OfflineStateConverter.toValue(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _tmp);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            // Only `track_id` is selected, so it is always at column 0 and no name lookup is
            // needed.
            _item_1 = _cursor.getString(0);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object resetOfflineStates(final Continuation<? super Unit> continuation) {
    // Rewrites every track's stored state from 1 to 2 in one transaction, using the shared
    // parameterless statement; it can be called repeatedly, since later calls find no rows with
    // state 1.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // No arguments are bound because the statement's values are fixed; the acquire and release
        // pairing still applies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllOfflineState.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAllOfflineState.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryTracksByIds(final List<String> trackIds,
      final Continuation<? super List<DBTrack>> continuation) {
    // Fetches full track rows for the given ids through a dynamically sized `IN (...)` list. Ids
    // with no row are simply absent from the result, and repeated ids do not repeat rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tracks WHERE track_id IN (");
    final int _inputSize = trackIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound as a string at positions 1 to n in list order, matching the `n`
    // placeholders appended above.
    for (String _item : trackIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DBTrack>>() {
      @Override
      @NonNull
      public List<DBTrack> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndexOrThrow(_cursor, "container_id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
          final int _cursorIndexOfInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
          final int _cursorIndexOfPerformanceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "venue_name");
          final int _cursorIndexOfVenueCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfVenueState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfShowUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfContainerTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "container_title");
          final int _cursorIndexOfOfflineState = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_state");
          final int _cursorIndexOfIsHls = CursorUtil.getColumnIndexOrThrow(_cursor, "is_hls");
          final int _cursorIndexOfSetNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "set_number");
          // Result order comes from the database, not from `trackIds`, because the query has no
          // `ORDER BY`; callers that need input order must reorder the list themselves.
          final List<DBTrack> _result = new ArrayList<DBTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DBTrack _item_1;
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            final String _tmpItemId;
            _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            }
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpArtistName;
            if (_cursor.isNull(_cursorIndexOfArtistName)) {
              _tmpArtistName = null;
            } else {
              _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
            }
            final String _tmpArtistId;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistId = null;
            } else {
              _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
            }
            final String _tmpInfo;
            if (_cursor.isNull(_cursorIndexOfInfo)) {
              _tmpInfo = null;
            } else {
              _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
            }
            final Date _tmpPerformanceDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPerformanceDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPerformanceDate);
            }
            final EpochDateConverter _tmpEpochDateConverter = EpochDateConverter.INSTANCE;
            _tmpPerformanceDate = EpochDateConverter.fromTimestamp(_tmp);
            final Date _tmpDateCreated;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = EpochDateConverter.fromTimestamp(_tmp_1);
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
            final String _tmpShowUrl;
            if (_cursor.isNull(_cursorIndexOfShowUrl)) {
              _tmpShowUrl = null;
            } else {
              _tmpShowUrl = _cursor.getString(_cursorIndexOfShowUrl);
            }
            final String _tmpContainerTitle;
            if (_cursor.isNull(_cursorIndexOfContainerTitle)) {
              _tmpContainerTitle = null;
            } else {
              _tmpContainerTitle = _cursor.getString(_cursorIndexOfContainerTitle);
            }
            final OfflineState _tmpOfflineState;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfOfflineState)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfOfflineState);
            }
            final OfflineStateConverter _tmpOfflineStateConverter = OfflineStateConverter.INSTANCE;
            _tmpOfflineState = OfflineStateConverter.fromValue(_tmp_2);
            final Boolean _tmpIsHls;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsHls)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsHls);
            }
            if (_tmp_3 == null) {
              _tmpIsHls = null;
            } else {
              _tmpIsHls = _tmp_3 != 0;
            }
            final Integer _tmpSetNumber;
            if (_cursor.isNull(_cursorIndexOfSetNumber)) {
              _tmpSetNumber = null;
            } else {
              _tmpSetNumber = _cursor.getInt(_cursorIndexOfSetNumber);
            }
            _item_1 = new DBTrack(_tmpTrackId,_tmpItemId,_tmpTitle,_tmpSubtitle,_tmpDuration,_tmpContainerId,_tmpImageUrl,_tmpArtistName,_tmpArtistId,_tmpInfo,_tmpPerformanceDate,_tmpDateCreated,_tmpVenueName,_tmpVenueCity,_tmpVenueState,_tmpShowUrl,_tmpContainerTitle,_tmpOfflineState,_tmpIsHls,_tmpSetNumber);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Bridges the `withTransaction` lambda to the interface default body for `getTracksByIds`,
   * passing this DAO so the default body's own DAO calls run inside the same transaction.
   */
  private Object getTracksByIdsInternal(final List<String> trackIds,
      final Continuation<? super List<DBTrack>> continuation) {
    return TrackDao.DefaultImpls.getTracksByIds(TrackDaoImpl.this,trackIds,continuation);
  }

  /**
   * Lets `insertPlaylistTracksIgnore` run the interface default body inside its transaction,
   * passing this DAO and the caller's arguments through unchanged.
   */
  private Object replacePlaylistTracksInternal(
      final List<DBTrackWithBusinessModel> playlistTracksWithModel, final String playlistId,
      final String userId, final Continuation<? super Unit> continuation) {
    return TrackDao.DefaultImpls.insertPlaylistTracksIgnore(TrackDaoImpl.this,playlistTracksWithModel,playlistId,userId,continuation);
  }

  /**
   * Lets `insertShowTracksIgnore` run the interface default body inside its transaction, passing
   * this DAO, the container id and the user id through unchanged.
   */
  private Object replaceShowTracksInternal(
      final List<DBTrackWithBusinessModel> showTracksWithModel, final String containerId,
      final String userId, final Continuation<? super Unit> continuation) {
    return TrackDao.DefaultImpls.insertShowTracksIgnore(TrackDaoImpl.this,showTracksWithModel,containerId,userId,continuation);
  }
}
