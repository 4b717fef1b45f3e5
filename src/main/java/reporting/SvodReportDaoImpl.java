package reporting;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RxRoom;

import g7.u_2;
import g7.v_2;
import g7.w1_2;
import g7.z1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import l7.a_2;
import l7.b_2;

import api.annotations.p0_2;

import rs.k0_2;

public final class SvodReportDaoImpl implements ReportDao {
  private final w1_2 __db;

  private final v_2<SvodReport> __insertionAdapterOfSvodReport;

  private final u_2<SvodReport> __deletionAdapterOfSvodReport;

  public SvodReportDaoImpl(@NonNull final w1_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSvodReport = new v_2<SvodReport>(__db) {
      @Override
      @NonNull
      protected String e() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key. OR ABORT makes a
        // conflicting row fail the statement.
        return "INSERT OR ABORT INTO `svod_reports` (`id`,`showId`,`chapterName`,`chapterMarker`,`playInitDateTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void i(@NonNull final q7.k_2 statement,
          @NonNull final SvodReport entity) {
        // Bind positions 1 to 6 must follow the column order of the statement above.
        statement.t7(1, entity.getId());
        statement.g6(2, entity.getShowId());
        statement.g6(3, entity.getChapterName());
        statement.g6(4, entity.getChapterMarker());
        statement.g6(5, entity.getPlayInitDateTime());
        statement.g6(6, entity.getUserId());
      }
    };
    this.__deletionAdapterOfSvodReport = new u_2<SvodReport>(__db) {
      @Override
      @NonNull
      protected String e() {
        return "DELETE FROM `svod_reports` WHERE `id` = ?";
      }

      @Override
      protected void i(@NonNull final q7.k_2 statement,
          @NonNull final SvodReport entity) {
        // Removal matches on id alone, so only reports read back from the table, which carry their
        // stored id, match a row.
        statement.t7(1, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is an int or a String.
    return Collections.emptyList();
  }

  @Override
  public void insert(final SvodReport svodReport) {
    this.__db.d();
    this.__db.e();
    try {
      this.__insertionAdapterOfSvodReport.k(svodReport);
      this.__db.Q();
    } finally {
      // Runs even when the insert throws.
      this.__db.k();
    }
  }

  @Override
  public void insertAll(final List<? extends SvodReport> svodReports) {
    this.__db.d();
    this.__db.e();
    try {
      // Despite the name, this runs the DELETE statement for each report and removes the matching
      // rows by id.
      this.__deletionAdapterOfSvodReport.k(svodReports);
      this.__db.Q();
    } finally {
      this.__db.k();
    }
  }

  @Override
  public k0_2<List<SvodReport>> getAll() {
    final String _sql = "SELECT * FROM svod_reports";
    final z1_2 _statement = z1_2.d(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SvodReport>>() {
      @Override
      @p0_2
      public List<SvodReport> call() throws Exception {
        // The cursor is closed in the finally block even if reading a row throws.
        final Cursor _cursor = b_2.f(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name, before the loop over rows.
          final int _cursorIndexOfId = a_2.e(_cursor, "id");
          final int _cursorIndexOfShowId = a_2.e(_cursor, "showId");
          final int _cursorIndexOfChapterName = a_2.e(_cursor, "chapterName");
          final int _cursorIndexOfChapterMarker = a_2.e(_cursor, "chapterMarker");
          final int _cursorIndexOfPlayInitDateTime = a_2.e(_cursor, "playInitDateTime");
          final int _cursorIndexOfUserId = a_2.e(_cursor, "userId");
          // Sized to the row count. With no ORDER BY, the row order is not fixed.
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
            _item = new SvodReport(_tmpId,_tmpShowId,_tmpChapterName,_tmpChapterMarker,_tmpPlayInitDateTime,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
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
