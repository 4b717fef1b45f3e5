package app.playback.storage;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Range;

import java.util.Collections;
import java.util.List;

/**
 * Writes range rows for a playback. Only inserts and updates are offered.
 */
public final class RangeDao implements PlaybackSyncDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Range> rangeInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<Range> rangeUpdateAdapter;

  public RangeDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.rangeInsertAdapter = new EntityInsertionAdapter<Range>(database) {
      @Override
      @NonNull
      protected String e() {
        // A Range with id 0 is inserted with a NULL id. OR ABORT makes a key conflict fail the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `range` (`playback_id`,`start`,`id`,`end`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      protected void i(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final Range entity) {
        statement.t7(1, entity.getPlaybackIdValue());
        statement.c2(2, entity.getStartValue());
        statement.t7(3, entity.getId());
        statement.c2(4, entity.getEnd());
      }
    };
    this.rangeUpdateAdapter = new EntityDeletionOrUpdateAdapter<Range>(database) {
      @Override
      @NonNull
      protected String e() {
        // The id is both set and matched, so an update never moves a row to a new id. Only the row
        // whose id equals the entity's id changes, and nothing changes if no such row exists.
        return "UPDATE OR ABORT `range` SET `playback_id` = ?,`start` = ?,`id` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      protected void i(@NonNull final SupportSQLiteStatement statement,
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
