/*
 * Each of the three tables offers a count of rows for a user id, a rewrite of the user column from
 * an email to a user id, and a delete by email. Reads take a pooled RoomSQLiteQuery with a
 * cancellation signal and run outside a transaction. Writes reuse a SharedSQLiteStatement built in
 * the constructor and run each in its own transaction. updateUserIdentifier puts the whole default
 * body of UserDao inside one transaction, so its calls into the other methods of this DAO commit
 * or roll back together.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user link tables (user_playlist, user_show, user_track_business_model), in the
 * shape Room generates for UserDao. updateUserIdentifier runs UserDao's own body in one transaction.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * The database every query and statement of this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * A SharedSQLiteStatement compiles its query once and hands the same statement out again; every
   * acquire below is paired with a release in a finally block, so a failed write still gives the
   * statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePlaylistUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylistsByEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShowUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShowsByEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBusinessModelUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBusinessModelsByEmail;

  /**
   * Only the six write statements are set up here; each is compiled on its first acquire.
   */
  public UserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfUpdatePlaylistUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The first placeholder is the new value and the second is the old one, so rows keyed by
        // one identifier are moved to the other.
        final String _query = "UPDATE user_playlist set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlaylistsByEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every playlist link whose user column equals the given value; none matching is
        // not an error.
        final String _query = "DELETE FROM user_playlist WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_show set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShowsByEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_show WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBusinessModelUserId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE user_track_business_model set user = ? WHERE user = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBusinessModelsByEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_track_business_model WHERE user = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every parameter and column here is a string or an int.
    return Collections.emptyList();
  }

  @Override
  public Object countPlaylistsByUserId(final String userId, final Continuation<? super Integer> continuation) {
    // count(*) always yields exactly one row, so the fallback of 0 below only guards an empty
    // cursor.
    final String _sql = "SELECT count(*) FROM user_playlist WHERE user = ?";
    // Takes a pooled query with one argument slot; it goes back to the pool in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userId);
    // Cancelling the calling coroutine can then cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Example: three user_playlist rows with user "u1" give one cursor row holding 3, so the
          // method returns 3.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object updatePlaylistUserId(final String email, final String userId, final Continuation<? super Unit> continuation) {
    // true: the write runs in a transaction context, and the body also opens its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlaylistUserId.acquire();
        int _argIndex = 1;
        // Index 1 is the new value userId (the SET) and index 2 is email (the WHERE). For email
        // "a@b" and userId "42", every row with user "a@b" becomes "42". Swapping the two bindings
        // would rename in the other direction.
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, email);
        try {
          // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the
          // update leaves the table unchanged.
          __db.beginTransaction();
          try {
            // The number of changed rows is discarded; matching zero rows still counts as success.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Runs on both paths: it commits after success and rolls back after an exception.
            __db.endTransaction();
          }
        } finally {
          // Hands the statement back for the next caller, even when the transaction failed.
          __preparedStmtOfUpdatePlaylistUserId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePlaylistsByEmail(final String email, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylistsByEmail.acquire();
        int _argIndex = 1;
        // The single argument is the value matched in the WHERE clause.
        _stmt.bindString(_argIndex, email);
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
          __preparedStmtOfDeletePlaylistsByEmail.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object countShowsByUserId(final String userId, final Continuation<? super Integer> continuation) {
    // Same read path as countPlaylistsByUserId, on user_show.
    final String _sql = "SELECT count(*) FROM user_show WHERE user = ?";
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
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object updateShowUserId(final String email, final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same binding order as the playlist update: the new user id is bound first, the email
        // second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowUserId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, email);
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
          __preparedStmtOfUpdateShowUserId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteShowsByEmail(final String email, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same single-argument delete as for playlists, on user_show.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShowsByEmail.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, email);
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
          __preparedStmtOfDeleteShowsByEmail.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object countBusinessModelsByUserId(final String userId, final Continuation<? super Integer> continuation) {
    // Same read path again, on user_track_business_model.
    final String _sql = "SELECT count(*) FROM user_track_business_model WHERE user = ?";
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
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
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
  public Object updateBusinessModelUserId(final String email, final String userId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same binding order: the new user id first, the email second.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBusinessModelUserId.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, email);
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
          __preparedStmtOfUpdateBusinessModelUserId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBusinessModelsByEmail(final String email, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same delete by email, on user_track_business_model.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBusinessModelsByEmail.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, email);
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
          __preparedStmtOfDeleteBusinessModelsByEmail.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUserIdentifier(final String email, final String userId,
      final Continuation<? super Unit> continuation) {
    // withTransaction runs the interface's default body with this DAO as the receiver. The
    // transactions that its calls open inside join the outer one, so a failure at any step undoes
    // every step.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserDao.DefaultImpls.updateUserIdentifier(UserDaoImpl.this, email, userId, __cont), continuation);
  }
}
