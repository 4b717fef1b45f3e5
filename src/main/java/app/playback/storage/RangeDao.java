package app.playback.storage;

import androidx.annotation.NonNull;

import g7.u_2;
import g7.v_2;
import g7.w1_2;

import q7.k_2;

import app.model.Range;

import java.util.Collections;
import java.util.List;

/**
 * Writes range rows for a playback. Only inserts and updates are offered.
 */
public final class RangeDao implements PlaybackSyncDao {
  private final w1_2 database;

  private final v_2<Range> rangeInsertAdapter;

  private final u_2<Range> rangeUpdateAdapter;

  public RangeDao(@NonNull final w1_2 database) {
    this.database = database;
    this.rangeInsertAdapter = new v_2<Range>(database) {
      @Override
      @NonNull
      protected String e() {
        // A Range with id 0 is inserted with a NULL id. OR ABORT makes a key conflict fail the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `range` (`playback_id`,`start`,`id`,`end`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
                       @NonNull final Range entity) {
        statement.t7(1, entity.getPlaybackIdValue());
        statement.c2(2, entity.getStartValue());
        statement.t7(3, entity.getId());
        statement.c2(4, entity.getEnd());
      }
    };
    this.rangeUpdateAdapter = new u_2<Range>(database) {
      @Override
      @NonNull
      protected String e() {
        // The id is both set and matched, so an update never moves a row to a new id. Only the row
        // whose id equals the entity's id changes, and nothing changes if no such row exists.
        return "UPDATE OR ABORT `range` SET `playback_id` = ?,`start` = ?,`id` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(@NonNull final k_2 statement,
                       @NonNull final Range entity) {
        statement.t7(1, entity.getPlaybackIdValue());
        statement.c2(2, entity.getStartValue());
        statement.t7(3, entity.getId());
        statement.c2(4, entity.getEnd());
        statement.t7(5, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final Range range) {
    database.d();
    database.e();
    try {
      rangeUpdateAdapter.j(range);
      database.Q();
    } finally {
      database.k();
    }
  }

  @Override
  public void insert(final Range range) {
    database.d();
    database.e();
    try {
      rangeInsertAdapter.k(range);
      database.Q();
    } finally {
      database.k();
    }
  }
}
