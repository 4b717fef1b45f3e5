/*
 * Implements SubscriptionsDatabase on Room with a single table, `subscription`, keyed by user_id.
 * createOpenHelper gives Room a delegate that creates, drops, opens and validates that table at
 * schema version 4. clearAllTables and the DAO both work through the helper built from that
 * delegate. getSubscriptionDao lazily builds one SubscriptionDaoImpl bound to this database.
 * getAutoMigrations supplies the 3-to-4 migration that turns an older table into the shape
 * onValidateSchema expects, and the invalidation tracker watches the same table so observers learn
 * of writes.
 */
package net.bravatec.subscription.db;

import androidx.annotation.NonNull;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import subscription.room.SubscriptionDao;
import subscription.room.SubscriptionDaoImpl;

public final class SubscriptionsDatabase_Impl extends SubscriptionsDatabase {
  /**
   * Volatile so that a DAO written inside the synchronized block is seen by threads reading it on
   * the unlocked fast path.
   */
  private volatile SubscriptionDao _subscriptionDao;

  @Override
  public SubscriptionDao getSubscriptionDao() {
    // Double-checked locking: the outer check skips the lock once the DAO exists, and the inner
    // check stops two threads that both saw null from building two instances, so callers share one
    // SubscriptionDaoImpl.
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  // Deletes all rows, then checkpoints the WAL and vacuums when no transaction is open.
  @Override
  public void clearAllTables() {
    // Rejects a call from the main thread, since the delete, checkpoint and VACUUM below block on
    // disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running the delete inside Room's transaction means it commits only if
      // setTransactionSuccessful is reached; if execSQL throws, endTransaction rolls the delete
      // back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subscription`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, after endTransaction, because SQLite refuses
      // VACUUM inside a transaction; the inTransaction test skips it when an enclosing transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so
    // `subscription` is the only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "subscription");
  }

  @Override
  @NonNull
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 4, and the string that createAllTables stores in
    // room_master_table equals the first string passed after the delegate, which RoomOpenHelper
    // checks against the stored value when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // This column list matches the rebuild in SubscriptionsMigration3To4 and the expectations
        // in onValidateSchema, including DEFAULT 0 on is_canceled_at_period_end; changing one
        // place without the others makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscription` (`user_id` TEXT NOT NULL, `id` TEXT, `legacy_id` TEXT, `start_datestamp` INTEGER NOT NULL, `end_datestamp` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `cost_plan_access_list` TEXT, `is_canceled_at_period_end` INTEGER NOT NULL DEFAULT 0, `is_high_quality` INTEGER NOT NULL, `is_video_available` INTEGER NOT NULL, `gateway` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps a single row, overwriting any value written
        // before.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e58d7dc0fcd4dc889eaf7dcc57ded060')");
      }

      @Override
      public void dropAllTables(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `subscription`");
        // Each registered callback is told of the destructive migration after the table is gone;
        // the null check covers a database with no callback list.
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Stores the opened connection and sets up the invalidation tracker on it before user
        // onOpen callbacks run, so a callback that queries or observes finds both ready.
        SubscriptionsDatabase_Impl.this.mDatabase = db;
        SubscriptionsDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (SubscriptionsDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SubscriptionsDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SubscriptionsDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Nothing in this schema is FTS, so this only removes leftover FTS sync triggers if any
        // exist.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected table schema with the one found in the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, NOT NULL flag, position in the primary key (1 for
        // user_id, 0 elsewhere) and default; only is_canceled_at_period_end has one, "0", matching
        // DEFAULT 0 in the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSubscription = new HashMap<String, androidx.room.util.TableInfo.Column>(12);
        _columnsSubscription.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsSubscription.put("id", new androidx.room.util.TableInfo.Column("id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("legacy_id", new androidx.room.util.TableInfo.Column("legacy_id", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("start_datestamp", new androidx.room.util.TableInfo.Column("start_datestamp", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("end_datestamp", new androidx.room.util.TableInfo.Column("end_datestamp", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("is_subscribed", new androidx.room.util.TableInfo.Column("is_subscribed", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("cost_plan_access_list", new androidx.room.util.TableInfo.Column("cost_plan_access_list", "TEXT", false, 0, null, 1));
        _columnsSubscription.put("is_canceled_at_period_end", new androidx.room.util.TableInfo.Column("is_canceled_at_period_end", "INTEGER", true, 0, "0", 1));
        _columnsSubscription.put("is_high_quality", new androidx.room.util.TableInfo.Column("is_high_quality", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("is_video_available", new androidx.room.util.TableInfo.Column("is_video_available", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("gateway", new androidx.room.util.TableInfo.Column("gateway", "INTEGER", true, 0, null, 1));
        _columnsSubscription.put("status", new androidx.room.util.TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSubscription = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSubscription = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSubscription = new androidx.room.util.TableInfo("subscription", _columnsSubscription, _foreignKeysSubscription, _indicesSubscription);
        // TableInfo.read inspects the live table, and equals compares its columns, foreign keys
        // and indices with the expected ones; a table lacking is_canceled_at_period_end, for
        // example, fails and the result carries both descriptions.
        final androidx.room.util.TableInfo _existingSubscription = androidx.room.util.TableInfo.read(db, "subscription");
        if (!_infoSubscription.equals(_existingSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription(net.bravatec.subscription.entity.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscription + "\n"
                  + " Found:\n" + _existingSubscription);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e58d7dc0fcd4dc889eaf7dcc57ded060", "a062972eebaef54317368746ecf45e05");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the caller's factory, with name and context taken from config, so
    // open, create and migrate events reach _openCallback.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public List<androidx.room.migration.Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
    // The single entry covers version 3 to 4, the numbers its constructor passes to Migration.
    _autoMigrations.add(new SubscriptionsMigration3To4());
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because SubscriptionsMigration3To4 creates its own spec instance instead of taking one
    // from autoMigrationSpecs.
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports, so Room can
    // check that each one is supplied.
    _typeConvertersMap.put(SubscriptionDao.class, SubscriptionDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
