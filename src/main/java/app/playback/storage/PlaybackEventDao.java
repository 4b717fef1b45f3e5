/*
 * Keeps playback telemetry events in a Room SQLite database and reads them back. Each event entity
 * is flattened into one row of playback_telemetry_events: its user, subscription, plan, client,
 * content and chapter go into prefixed columns. An optional source row in
 * playback_telemetry_source points at the event through its local id. Writes go through the
 * insertion adapters built in the constructor, while deletes and rejection flags go through
 * statements built from id lists. getAllEvents reads events with one rejection flag value, gathers
 * their local ids, loads the matching sources in one batched pass through loadSources, and pairs
 * each event with its source. Each overriding method runs its work inside a begin, set-successful,
 * end transaction on the shared database.
 */
package app.playback.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.collection.LongSparseArray;

import app.playback.db.PlaybackTelemetryEventWithRelation;
import app.playback.model.PlaybackItem;

import app.model.ClientData;
import app.model.ContentData;
import app.model.PlanData;
import app.model.PlaybackChapter;
import app.model.PlaybackSourceData;
import app.model.PlaybackTelemetryEntity;
import app.model.PlaybackTelemetryEventData;
import app.model.SubscriptionData;
import app.model.TelemetrySourceEntity;
import app.model.UserData;

import converter.IsoDateConverter;
import converter.PlaybackAccessTypeConverter;
import converter.PlaybackEndedReasonConverter;
import converter.PlaybackProgressedStatusConverter;
import converter.TelemetryPlaybackTypeConverter;
import converter.VideoContentTypeConverter;

import playback.event.PlaybackEvent;
import playback.telemetry2.PlaybackEndReason;
import playback.telemetry2.PlayingState;
import playback.telemetry2.StreamType;
import playback.telemetry2.VideoPlaybackEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public final class PlaybackEventDao implements TelemetryDao {
  /**
   * The one database shared by both adapters, the delete statement and every query. All
   * transactions in this class are opened and closed on it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole event rows with INSERT OR REPLACE. The column list in createQuery and the bind
   * positions below must stay in step.
   */
  private final EntityInsertionAdapter<PlaybackTelemetryEntity> telemetryEventInsertAdapter;

  /**
   * Writes source rows with INSERT OR REPLACE. A row's playbackEventId is the event localId that
   * getAllEvents later matches it against.
   */
  private final EntityInsertionAdapter<TelemetrySourceEntity> sourceInsertAdapter;

  /**
   * A DELETE-all statement held once and reused through acquire and release in deleteAll.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  // Converters
  private final IsoDateConverter dateConverter = new IsoDateConverter();

  /**
   * Each converter is used in both directions: the insert binder turns values into text, and
   * getAllEvents turns the text back. A stored value must therefore read back as the same
   * constant. getAllEvents throws IllegalStateException when the type, access type or video type
   * converter gives null on read.
   */
  private final TelemetryPlaybackTypeConverter telemetryTypeConverter = new TelemetryPlaybackTypeConverter();

  private final PlaybackAccessTypeConverter mediaConverter = new PlaybackAccessTypeConverter();

  private final PlaybackEndedReasonConverter reasonConverter = new PlaybackEndedReasonConverter();

  private final PlaybackProgressedStatusConverter progressStatusConverter = new PlaybackProgressedStatusConverter();

  private final VideoContentTypeConverter videoContentTypeConverter = new VideoContentTypeConverter();

  /**
   * Builds the two insertion adapters and the shared delete statement, all tied to the given
   * database.
   */
  public PlaybackEventDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.telemetryEventInsertAdapter = new EntityInsertionAdapter<PlaybackTelemetryEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 32 placeholders in column order, and bind fills them by position. For example,
        // 16 is user_id and 26 to 32 are the chapter columns. Moving a column means renumbering
        // every bind after it. The first value goes through nullif(?, 0), so a localId of 0
        // reaches the table as NULL.
        return "INSERT OR REPLACE INTO `playback_telemetry_events` (`localId`,`id`,`time`,`type`,`serverRejected`,`playbackId`,`accessType`,`duration`,`maxTimestamp`,`currentTimestamp`,`progress`,`reason`,`startTimestamp`,`endTimestamp`,`progressStatus`,`user_id`,`user_subscription_id`,`user_subscription_status`,`user_subscription_subscriptionPlan_id`,`client_version`,`client_name`,`client_platform`,`releaseId`,`productId`,`videoType`,`chapter_title`,`chapter_marker`,`chapter_id`,`chapter_duration`,`chapter_maxTimestamp`,`chapter_currentTimestamp`,`chapter_progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final PlaybackTelemetryEntity entity) {
        // Binding 0 here stores NULL because of nullif. A nonzero localId targets that exact row,
        // and INSERT OR REPLACE overwrites any row with the same key.
        statement.bindLong(1, entity.getLocalId());
        statement.bindString(2, entity.getId());
        // Nullable converter results become SQL NULL. The read path rejects a NULL time, so a row
        // written that way cannot be read back by getAllEvents.
        final String _tmp = PlaybackEventDao.this.dateConverter.toIsoString(entity.getTime());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        final String _tmp_1 = PlaybackEventDao.this.telemetryTypeConverter.fromPlaybackType(entity.getType());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The boolean is stored as 1 or 0. getAllEvents filters on serverRejected = ? with the
        // same 1/0 mapping and reads any nonzero value as true.
        final int _tmp_2 = entity.getServerRejected() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        // The payload is dereferenced without a null check, so every entity passed in must carry
        // one. Its fields fill positions 6 to 32.
        final PlaybackTelemetryEventData _tmpPayload = entity.getData();
        // playbackId is bound with bindString, so it must not be null.
        statement.bindString(6, _tmpPayload.getPlaybackId());
        final String _tmp_3 = PlaybackEventDao.this.mediaConverter.fromAccessType(_tmpPayload.getAccessType());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // Each nullable Double follows the same pattern up to position 14: null becomes SQL NULL,
        // otherwise the value is bound as a double.
        if (_tmpPayload.getDuration() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, _tmpPayload.getDuration());
        }
        if (_tmpPayload.getMaxTimestamp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindDouble(9, _tmpPayload.getMaxTimestamp());
        }
        if (_tmpPayload.getCurrentTimestamp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, _tmpPayload.getCurrentTimestamp());
        }
        if (_tmpPayload.getProgress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindDouble(11, _tmpPayload.getProgress());
        }
        final String _tmp_4 = PlaybackEventDao.this.reasonConverter.fromEndedReason(_tmpPayload.getReason());
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
        if (_tmpPayload.getStartTimestamp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindDouble(13, _tmpPayload.getStartTimestamp());
        }
        if (_tmpPayload.getEndTimestamp() == null) {
          statement.bindNull(14);
        } else {
          statement.bindDouble(14, _tmpPayload.getEndTimestamp());
        }
        final String _tmp_5 = PlaybackEventDao.this.progressStatusConverter.fromProgressedStatus(_tmpPayload.getStatus());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        // The user is flattened in layers. With no user, positions 16 to 19 are NULL. With a user
        // but no subscription, only 16 is set. With a subscription but no plan, 19 is NULL.
        // getAllEvents rebuilds these layers from which columns are non-null.
        final UserData _tmpUser = _tmpPayload.getUser();
        if (_tmpUser != null) {
          statement.bindString(16, _tmpUser.getId());
          final SubscriptionData _tmpSubscription = _tmpUser.getSubscription();
          if (_tmpSubscription != null) {
            if (_tmpSubscription.getId() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmpSubscription.getId());
            }
            // The subscription status is bound without a null check, so any subscription that is
            // present must have a status.
            statement.bindString(18, _tmpSubscription.getStatus());
            final PlanData _tmpPlan = _tmpSubscription.getPlan();
            if (_tmpPlan != null) {
              statement.bindString(19, _tmpPlan.getId());
            } else {
              statement.bindNull(19);
            }
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Client and content are required. Their non-null string fields (version, name, platform)
        // are bound directly at 20 to 22.
        final ClientData _tmpClient = _tmpPayload.getClient();
        statement.bindString(20, _tmpClient.getVersion());
        statement.bindString(21, _tmpClient.getName());
        statement.bindString(22, _tmpClient.getPlatform());
        final ContentData _tmpContent = _tmpPayload.getContent();
        if (_tmpContent.getReleaseId() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmpContent.getReleaseId());
        }
        if (_tmpContent.getProductId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmpContent.getProductId());
        }
        // The video type may be written as NULL here, but getAllEvents throws when it reads back
        // as null.
        final String _tmp_6 = PlaybackEventDao.this.videoContentTypeConverter.fromContentType(_tmpContent.getVideoType());
        if (_tmp_6 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_6);
        }
        // The chapter spans positions 26 to 32. An absent chapter writes all seven as NULL. On
        // read, a chapter whose seven fields are all null comes back as no chapter at all rather
        // than an empty one.
        final PlaybackChapter _tmpChapter = _tmpPayload.getChapter();
        if (_tmpChapter != null) {
          if (_tmpChapter.getTitle() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpChapter.getTitle());
          }
          if (_tmpChapter.getMarker() == null) {
            statement.bindNull(27);
          } else {
            statement.bindDouble(27, _tmpChapter.getMarker());
          }
          if (_tmpChapter.getId() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpChapter.getId());
          }
          if (_tmpChapter.getDuration() == null) {
            statement.bindNull(29);
          } else {
            statement.bindDouble(29, _tmpChapter.getDuration());
          }
          if (_tmpChapter.getMaxTimestamp() == null) {
            statement.bindNull(30);
          } else {
            statement.bindDouble(30, _tmpChapter.getMaxTimestamp());
          }
          if (_tmpChapter.getCurrentTimestamp() == null) {
            statement.bindNull(31);
          } else {
            statement.bindDouble(31, _tmpChapter.getCurrentTimestamp());
          }
          if (_tmpChapter.getProgress() == null) {
            statement.bindNull(32);
          } else {
            statement.bindDouble(32, _tmpChapter.getProgress());
          }
        } else {
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
        }
      }
    };
    this.sourceInsertAdapter = new EntityInsertionAdapter<TelemetrySourceEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is the second placeholder and goes through nullif, so a source with id 0 is
        // stored with NULL there.
        return "INSERT OR REPLACE INTO `playback_telemetry_source` (`playbackEventId`,`id`,`page`,`section`,`releaseId`,`artistId`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final TelemetrySourceEntity entity) {
        // This links the source to an event's localId. loadSources queries on this column.
        statement.bindLong(1, entity.getPlaybackEventId());
        statement.bindLong(2, entity.getId());
        final PlaybackSourceData _tmpSource = entity.getSource();
        // page is bound without a null check, so every source must have one.
        statement.bindString(3, _tmpSource.getPage());
        if (_tmpSource.getSection() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpSource.getSection());
        }
        if (_tmpSource.getReleaseId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpSource.getReleaseId());
        }
        if (_tmpSource.getArtistId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpSource.getArtistId());
        }
      }
    };
    // A fixed DELETE with no arguments, so one compiled statement can be handed out repeatedly by
    // acquire.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM playback_telemetry_events";
        return _query;
      }
    };
  }

  /**
   * No extra type converters need to be supplied for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds one placeholder per id. For example, three ids give "IN (?,?,?)" with the ids bound at
   * 1, 2 and 3 in list order. Ids that match no row are ignored.
   */
  @Override
  public void deleteByIds(final List<String> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM playback_telemetry_events WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled and bound before beginTransaction() is called. Only its execution sits between
    // beginTransaction() and endTransaction().
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    // Binding follows the iteration order of ids, which matches the order of the placeholders.
    int _argIndex = 1;
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    database.beginTransaction();
    try {
      // The number of deleted rows is not used.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken from deleteAllStatement here and must be released afterwards.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // The statement taken from deleteAllStatement is handed back in this outer finally, so it
      // returns even when execution or setTransactionSuccessful() throws.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void saveEvent(final PlaybackEvent event) {
    database.beginTransaction();
    try {
      TelemetryDao.DefaultImpls.saveEvent(PlaybackEventDao.this, event);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns the row id produced by the INSERT OR REPLACE in telemetryEventInsertAdapter.
   */
  @Override
  public long insertEvent(final PlaybackTelemetryEntity event) {
    database.assertNotSuspendingTransaction();
    long _result;
    database.beginTransaction();
    try {
      // The id is captured inside the transaction but returned only after endTransaction has run.
      _result = telemetryEventInsertAdapter.insertAndReturnId(event);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
    return _result;
  }

  @Override
  public void upsertEvent(final TelemetrySourceEntity event) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      sourceInsertAdapter.insert(event);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Uses the same IN-list construction as deleteByIds. Matching rows get serverRejected = 1, which
   * moves them from getAllEvents(false) to getAllEvents(true). Rows already flagged stay flagged.
   */
  @Override
  public void markServerRejected(final List<String> ids) {
    database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE playback_telemetry_events SET serverRejected = 1 ");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound at positions 1 to n in list order.
    for (String _item : ids) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns only one group at a time: true gives rejected rows, false gives rows not rejected,
   * ordered newest first by the stored time text. Each event is paired with its source, or with
   * null when it has none.
   */
  @Override
  public List<PlaybackTelemetryEventWithRelation> getAllEvents(final boolean onlyServerRejected) {
    final String _sql = "SELECT * FROM playback_telemetry_events WHERE serverRejected = ? ORDER BY time DESC ";
    // The query object is taken from Room's pool with one argument slot and given back in the
    // inner finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = onlyServerRejected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    // The transaction spans the event query and the source load in loadSources, so both read the
    // same state of the tables.
    database.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(database, _statement, true, null);
      try {
        // Column positions are looked up by name once before the loops. A missing column throws
        // here, before any row is read.
        final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfServerRejected = CursorUtil.getColumnIndexOrThrow(_cursor, "serverRejected");
        final int _cursorIndexOfPlaybackId = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackId");
        final int _cursorIndexOfAccessType = CursorUtil.getColumnIndexOrThrow(_cursor, "accessType");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfMaxTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTimestamp");
        final int _cursorIndexOfCurrentTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTimestamp");
        final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
        final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
        final int _cursorIndexOfStartTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimestamp");
        final int _cursorIndexOfEndTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimestamp");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "progressStatus");
        final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
        final int _cursorIndexOfId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_id");
        final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_status");
        final int _cursorIndexOfPlanId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_subscription_subscriptionPlan_id");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "client_version");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "client_name");
        final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "client_platform");
        final int _cursorIndexOfReleaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseId");
        final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
        final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_title");
        final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_marker");
        final int _cursorIndexOfId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
        final int _cursorIndexOfDuration_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_duration");
        final int _cursorIndexOfMaxTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_maxTimestamp");
        final int _cursorIndexOfCurrentTimestamp_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_currentTimestamp");
        final int _cursorIndexOfProgress_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_progress");
        // Collect the local ids first so the related sources can be loaded in one pass
        final LongSparseArray<TelemetrySourceEntity> _collectionSource = new LongSparseArray<TelemetrySourceEntity>();
        // First pass: register each event's localId as a key with a null value, so loadSources
        // knows which sources to fetch.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfLocalId);
          _collectionSource.put(_tmpKey, null);
        }
        // Rewinds to before the first row so that the second loop starts at row 0 again.
        _cursor.moveToPosition(-1);
        // Fills the map in place. Keys with no matching source keep their null value.
        loadSources(_collectionSource);
        final List<PlaybackTelemetryEventWithRelation> _result = new ArrayList<PlaybackTelemetryEventWithRelation>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PlaybackTelemetryEventWithRelation _item;
          final PlaybackTelemetryEntity _tmpValue;
          final long _tmpLocalId;
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final Date _tmpTime;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfTime)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfTime);
          }
          // A NULL time column, or any text the converter turns into null, aborts the whole read
          // with IllegalStateException, and no list is returned.
          final Date _tmp_2 = dateConverter.fromIsoString(_tmp_1);
          if (_tmp_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpTime = _tmp_2;
          }
          final VideoPlaybackEvent _tmpType;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfType);
          }
          // The event type is required the same way as time: a null conversion throws.
          final VideoPlaybackEvent _tmp_4 = telemetryTypeConverter.toPlaybackType(_tmp_3);
          if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'net.bravatec.playbacktracker.telemetry.PlaybackTelemetryType', but it was NULL.");
          } else {
            _tmpType = _tmp_4;
          }
          final boolean _tmpServerRejected;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfServerRejected);
          _tmpServerRejected = _tmp_5 != 0;
          final PlaybackTelemetryEventData _tmpPayload;
          final String _tmpPlaybackId;
          _tmpPlaybackId = _cursor.getString(_cursorIndexOfPlaybackId);
          final PlaybackItem.AccessType _tmpAccessType;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAccessType)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAccessType);
          }
          // The access type is required. A null conversion throws.
          final PlaybackItem.AccessType _tmp_7 = mediaConverter.toAccessType(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected NON-NULL 'net.bravatec.playbacktracker.audio.model.Media.BusinessModel', but it was NULL.");
          } else {
            _tmpAccessType = _tmp_7;
          }
          final Double _tmpDuration;
          if (_cursor.isNull(_cursorIndexOfDuration)) {
            _tmpDuration = null;
          } else {
            _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
          }
          final Double _tmpMaxTimestamp;
          if (_cursor.isNull(_cursorIndexOfMaxTimestamp)) {
            _tmpMaxTimestamp = null;
          } else {
            _tmpMaxTimestamp = _cursor.getDouble(_cursorIndexOfMaxTimestamp);
          }
          final Double _tmpCurrentTimestamp;
          if (_cursor.isNull(_cursorIndexOfCurrentTimestamp)) {
            _tmpCurrentTimestamp = null;
          } else {
            _tmpCurrentTimestamp = _cursor.getDouble(_cursorIndexOfCurrentTimestamp);
          }
          final Double _tmpProgress;
          if (_cursor.isNull(_cursorIndexOfProgress)) {
            _tmpProgress = null;
          } else {
            _tmpProgress = _cursor.getDouble(_cursorIndexOfProgress);
          }
          final PlaybackEndReason _tmpReason;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReason)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfReason);
          }
          // The end reason may be null, so its conversion result is used without a check. The same
          // goes for the progress status below.
          _tmpReason = reasonConverter.toEndedReason(_tmp_8);
          final Double _tmpStartTimestamp;
          if (_cursor.isNull(_cursorIndexOfStartTimestamp)) {
            _tmpStartTimestamp = null;
          } else {
            _tmpStartTimestamp = _cursor.getDouble(_cursorIndexOfStartTimestamp);
          }
          final Double _tmpEndTimestamp;
          if (_cursor.isNull(_cursorIndexOfEndTimestamp)) {
            _tmpEndTimestamp = null;
          } else {
            _tmpEndTimestamp = _cursor.getDouble(_cursorIndexOfEndTimestamp);
          }
          final PlayingState _tmpStatus;
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus = progressStatusConverter.toProgressedStatus(_tmp_9);
          final UserData _tmpUser;
          // A user is rebuilt when any of its four columns is non-null. For example, a row with
          // only user_id set yields a UserData with a null subscription. A row with all four NULL
          // yields no user.
          if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfPlanId))) {
            final String _tmpId_1;
            _tmpId_1 = _cursor.getString(_cursorIndexOfId_1);
            final SubscriptionData _tmpSubscription;
            // The subscription is null only when its id, status and plan columns are all NULL.
            // Otherwise it is rebuilt, with a plan only if the plan id is set.
            if (_cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfPlanId)) {
              _tmpSubscription = null;
            } else {
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfId_2)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfId_2);
              }
              final String _tmpStatus_1;
              _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
              final PlanData _tmpPlan;
              if (_cursor.isNull(_cursorIndexOfPlanId)) {
                _tmpPlan = null;
              } else {
                final String _tmpPlanId;
                _tmpPlanId = _cursor.getString(_cursorIndexOfPlanId);
                _tmpPlan = new PlanData(_tmpPlanId);
              }
              _tmpSubscription = new SubscriptionData(_tmpId_2, _tmpStatus_1, _tmpPlan);
            }
            _tmpUser = new UserData(_tmpId_1, _tmpSubscription);
          } else {
            _tmpUser = null;
          }
          final ClientData _tmpClient;
          final String _tmpVersion;
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
          // The client is built from its version, and then its name and platform are set. This
          // mirrors positions 20 to 22 of the insert.
          _tmpClient = new ClientData(_tmpVersion);
          _tmpClient.setName(_cursor.getString(_cursorIndexOfName));
          _tmpClient.setPlatform(_cursor.getString(_cursorIndexOfPlatform));
          final ContentData _tmpContent;
          final String _tmpReleaseId;
          if (_cursor.isNull(_cursorIndexOfReleaseId)) {
            _tmpReleaseId = null;
          } else {
            _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
          }
          final String _tmpProductId;
          if (_cursor.isNull(_cursorIndexOfProductId)) {
            _tmpProductId = null;
          } else {
            _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
          }
          final StreamType _tmpVideoType;
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfContentType)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfContentType);
          }
          // The video type is required. A NULL column, or a null conversion, throws.
          final StreamType _tmp_11 = videoContentTypeConverter.toContentType(_tmp_10);
          if (_tmp_11 == null) {
            throw new IllegalStateException("Expected NON-NULL 'net.bravatec.playbacktracker.telemetry.VideoContentType', but it was NULL.");
          } else {
            _tmpVideoType = _tmp_11;
          }
          _tmpContent = new ContentData(_tmpReleaseId, _tmpProductId, _tmpVideoType);
          final PlaybackChapter _tmpChapter;
          // A chapter exists when at least one of its seven columns is non-null. This matches the
          // all-NULL case written for an absent chapter.
          if (!(_cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfMarker) && _cursor.isNull(_cursorIndexOfId_3) && _cursor.isNull(_cursorIndexOfDuration_1) && _cursor.isNull(_cursorIndexOfMaxTimestamp_1) && _cursor.isNull(_cursorIndexOfCurrentTimestamp_1) && _cursor.isNull(_cursorIndexOfProgress_1))) {
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final Double _tmpMarker;
            if (_cursor.isNull(_cursorIndexOfMarker)) {
              _tmpMarker = null;
            } else {
              _tmpMarker = _cursor.getDouble(_cursorIndexOfMarker);
            }
            final String _tmpId_3;
            if (_cursor.isNull(_cursorIndexOfId_3)) {
              _tmpId_3 = null;
            } else {
              _tmpId_3 = _cursor.getString(_cursorIndexOfId_3);
            }
            final Double _tmpDuration_1;
            if (_cursor.isNull(_cursorIndexOfDuration_1)) {
              _tmpDuration_1 = null;
            } else {
              _tmpDuration_1 = _cursor.getDouble(_cursorIndexOfDuration_1);
            }
            final Double _tmpMaxTimestamp_1;
            if (_cursor.isNull(_cursorIndexOfMaxTimestamp_1)) {
              _tmpMaxTimestamp_1 = null;
            } else {
              _tmpMaxTimestamp_1 = _cursor.getDouble(_cursorIndexOfMaxTimestamp_1);
            }
            final Double _tmpCurrentTimestamp_1;
            if (_cursor.isNull(_cursorIndexOfCurrentTimestamp_1)) {
              _tmpCurrentTimestamp_1 = null;
            } else {
              _tmpCurrentTimestamp_1 = _cursor.getDouble(_cursorIndexOfCurrentTimestamp_1);
            }
            final Double _tmpProgress_1;
            if (_cursor.isNull(_cursorIndexOfProgress_1)) {
              _tmpProgress_1 = null;
            } else {
              _tmpProgress_1 = _cursor.getDouble(_cursorIndexOfProgress_1);
            }
            _tmpChapter = new PlaybackChapter(_tmpTitle, _tmpMarker, _tmpId_3, _tmpDuration_1, _tmpMaxTimestamp_1, _tmpCurrentTimestamp_1, _tmpProgress_1);
          } else {
            _tmpChapter = null;
          }
          // The constructor argument order differs from the column order. For example, the user
          // comes second here but sits at columns 16 to 19.
          _tmpPayload = new PlaybackTelemetryEventData(_tmpPlaybackId, _tmpUser, _tmpClient, _tmpContent, _tmpAccessType, _tmpDuration, _tmpMaxTimestamp, _tmpCurrentTimestamp, _tmpProgress, _tmpReason, _tmpChapter, _tmpStartTimestamp, _tmpEndTimestamp, _tmpStatus);
          _tmpValue = new PlaybackTelemetryEntity(_tmpLocalId, _tmpId, _tmpTime, _tmpType, _tmpServerRejected, _tmpPayload);
          // The source is looked up by this row's localId, giving null when loadSources found
          // none.
          final TelemetrySourceEntity _tmpSource = _collectionSource.get(_cursor.getLong(_cursorIndexOfLocalId));
          _item = new PlaybackTelemetryEventWithRelation(_tmpValue, _tmpSource);
          _result.add(_item);
        }
        // This is reached only after every row has been built. An exception from any row skips it,
        // and endTransaction then rolls back.
        database.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Takes a map keyed by event localIds and overwrites each value with the source whose
   * playbackEventId matches. It opens no transaction of its own and runs inside the one opened by
   * getAllEvents.
   */
  private void loadSources(@NonNull final LongSparseArray<TelemetrySourceEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for a single query: load them in batches
    if (_map.size() > 999) {
      // Room splits the keys into chunks of at most 999 and calls loadSourcesUnit for each one,
      // which re-enters this method below the limit. For example, 2500 keys are loaded as 999, 999
      // and 502.
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (_tmpMap) -> loadSourcesUnit(_tmpMap));
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `playbackEventId`,`id`,`page`,`section`,`releaseId`,`artistId` FROM `playback_telemetry_source` WHERE `playbackEventId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, matching the placeholder positions.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // A plain cursor without the copy option, read once and closed in the finally.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the key column is absent, the method returns and every value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "playbackEventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe because the SELECT above lists exactly these six columns in this
      // order.
      final int _cursorIndexOfPlaybackEventId = 0;
      final int _cursorIndexOfId = 1;
      final int _cursorIndexOfPage = 2;
      final int _cursorIndexOfSection = 3;
      final int _cursorIndexOfReleaseId = 4;
      final int _cursorIndexOfArtistId = 5;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The guard skips any row whose key is not in the map, so only the requested events are
        // filled in.
        if (_map.containsKey(_tmpKey)) {
          final TelemetrySourceEntity _item_1;
          final PlaybackSourceData _tmpSource;
          final String _tmpPage;
          _tmpPage = _cursor.getString(_cursorIndexOfPage);
          final String _tmpSection;
          if (_cursor.isNull(_cursorIndexOfSection)) {
            _tmpSection = null;
          } else {
            _tmpSection = _cursor.getString(_cursorIndexOfSection);
          }
          final String _tmpReleaseId;
          if (_cursor.isNull(_cursorIndexOfReleaseId)) {
            _tmpReleaseId = null;
          } else {
            _tmpReleaseId = _cursor.getString(_cursorIndexOfReleaseId);
          }
          final String _tmpArtistId;
          if (_cursor.isNull(_cursorIndexOfArtistId)) {
            _tmpArtistId = null;
          } else {
            _tmpArtistId = _cursor.getString(_cursorIndexOfArtistId);
          }
          _tmpSource = new PlaybackSourceData(_tmpPage, _tmpSection, _tmpReleaseId, _tmpArtistId);
          // The constructor takes the event key and the data but not the id, so the id is set
          // separately just after.
          _item_1 = new TelemetrySourceEntity(_cursor.getLong(_cursorIndexOfPlaybackEventId), _tmpSource);
          final long _tmpId_4;
          _tmpId_4 = _cursor.getLong(_cursorIndexOfId);
          _item_1.setId(_tmpId_4);
          // The put overwrites any earlier value. When several source rows share one
          // playbackEventId, the last row the cursor returns wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adapts loadSources to the Kotlin function type that the batching helper expects by returning
   * Unit.INSTANCE.
   */
  private Unit loadSourcesUnit(LongSparseArray map) {
    loadSources(map);
    return Unit.INSTANCE;
  }
}
