/*
 * Writes Range rows, each with a playback id, start, end and id, to the range table. insert adds a
 * row and update rewrites the row matched by id. Each operation runs in its own transaction on the
 * shared database.
 */
package app.playback.storage;

import androidx.annotation.NonNull;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.Range;

import java.util.Collections;
import java.util.List;

public final class RangeDao implements PlaybackSyncDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Range> rangeInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<Range> rangeUpdateAdapter;

  public RangeDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.rangeInsertAdapter = new EntityInsertionAdapter<Range>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a conflicting insert throw instead of replacing a row. An id of 0 goes
        // through nullif and is stored as NULL.
        return "INSERT OR ABORT INTO `range` (`playback_id`,`start`,`id`,`end`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final Range entity) {
        statement.bindLong(1, entity.getPlaybackId());
        statement.bindDouble(2, entity.getStart());
        statement.bindLong(3, entity.getId());
        statement.bindDouble(4, entity.getEnd());
      }
    };
    this.rangeUpdateAdapter = new EntityDeletionOrUpdateAdapter<Range>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column, including id, is set from the entity, and the row is chosen by the same id
        // bound at position 5. The id therefore rewrites itself. A range whose id matches no row
        // changes nothing.
        return "UPDATE OR ABORT `range` SET `playback_id` = ?,`start` = ?,`id` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
                       @NonNull final Range entity) {
        statement.bindLong(1, entity.getPlaybackId());
        statement.bindDouble(2, entity.getStart());
        statement.bindLong(3, entity.getId());
        statement.bindDouble(4, entity.getEnd());
        statement.bindLong(5, entity.getId());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final Range range) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of updated rows returned by handle is not used, so an update that hits no row
      // passes silently.
      rangeUpdateAdapter.handle(range);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final Range range) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // A constraint conflict throws out of insert because of OR ABORT. endTransaction then runs
      // without success having been set.
      rangeInsertAdapter.insert(range);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
