/*
 * Implements ReportDao for the svod_reports table on top of a RoomDatabase. The constructor builds
 * two reusable statement adapters, one that inserts a whole SvodReport and one that deletes a row
 * by its id. The write methods run these adapters inside a transaction, and getAll wraps a SELECT
 * in an RxJava Single that runs the query when subscribed.
 */
package reporting;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RxRoom;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.annotation.Nullable;

import io.reactivex.Single;

public final class SvodReportDaoImpl implements ReportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SvodReport> __insertionAdapterOfSvodReport;

  private final EntityDeletionOrUpdateAdapter<SvodReport> __deletionAdapterOfSvodReport;

  public SvodReportDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSvodReport = new EntityInsertionAdapter<SvodReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a report made with the five-argument
        // constructor gets a generated key, while a nonzero id is stored as given; for example, id
        // 0 binds as NULL, and id 7 is written as 7. INSERT OR ABORT makes a clash with an
        // existing id fail the statement.
        return "INSERT OR ABORT INTO `svod_reports` (`id`,`showId`,`chapterName`,`chapterMarker`,`playInitDateTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final SvodReport entity) {
        // Bind indexes follow the column order in the INSERT text, 1 for id through 6 for userId,
        // so reordering either side needs the other changed too.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getShowId());
        statement.bindString(3, entity.getChapterName());
        statement.bindString(4, entity.getChapterMarker());
        statement.bindString(5, entity.getPlayInitDateTime());
        statement.bindString(6, entity.getUserId());
      }
    };
    this.__deletionAdapterOfSvodReport = new EntityDeletionOrUpdateAdapter<SvodReport>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is matched, so the other fields of the entity passed in do not affect which
        // row is removed.
        return "DELETE FROM `svod_reports` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement,
          @NonNull final SvodReport entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * No type converters are needed because every column is a plain int or String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final SvodReport svodReport) {
    this.__db.assertNotSuspendingTransaction();
    // If setTransactionSuccessful is not reached, the finally block's endTransaction rolls the
    // write back, so an exception from the adapter leaves the table unchanged.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSvodReport.insert(svodReport);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SvodReport> svodReports) {
    this.__db.assertNotSuspendingTransaction();
    // The whole list is handled in one transaction, so a failure part way through leaves none of
    // its rows changed.
    this.__db.beginTransaction();
    try {
      this.__deletionAdapterOfSvodReport.handleMultiple(svodReports);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public Single<List<SvodReport>> getAll() {
    final String _sql = "SELECT * FROM svod_reports";
    // The statement is acquired once here, with no bind arguments, and shared by every run of the
    // callable; release is called only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SvodReport>>() {
      @Override
      @Nullable
      public List<SvodReport> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "showId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterMarker");
          final int _cursorIndexOfPlayInitDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "playInitDateTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // An empty table gives an empty list rather than null.
          final List<SvodReport> _result = new ArrayList<SvodReport>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SvodReport _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpShowId;
            _tmpShowId = _cursor.getString(_cursorIndexOfShowId);
            final String _tmpChapterName;
            _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            final String _tmpChapterMarker;
            _tmpChapterMarker = _cursor.getString(_cursorIndexOfChapterMarker);
            final String _tmpPlayInitDateTime;
            _tmpPlayInitDateTime = _cursor.getString(_cursorIndexOfPlayInitDateTime);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // Each row becomes a report through the six-argument constructor, so platform gets its
            // default instead of being read from the table.
            _item = new SvodReport(_tmpId,_tmpShowId,_tmpChapterName,_tmpChapterMarker,_tmpPlayInitDateTime,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
