/*
 * Moves the subscription table from schema version 3 to 4. It adds is_canceled_at_period_end,
 * builds a new table under the version 4 definition, copies every row across and swaps it in under
 * the old name, then runs the spec's onPostMigrate on the finished table.
 */
package net.bravatec.subscription.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import subscription.room.SubscriptionAutoMigration;

final class SubscriptionsMigration3To4 extends Migration {
  /**
   * Created here rather than taken from the database's spec map; only its onPostMigrate is used,
   * after the rebuild.
   */
  private final androidx.room.migration.AutoMigrationSpec autoMigrationSpec = new SubscriptionAutoMigration();

  public SubscriptionsMigration3To4() {
    super(3, 4);
  }

  // Adds is_canceled_at_period_end, then rebuilds the table with the new schema.
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `subscription` ADD COLUMN `is_canceled_at_period_end` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_subscription` (`user_id` TEXT NOT NULL, `id` TEXT, `legacy_id` TEXT, `start_datestamp` INTEGER NOT NULL, `end_datestamp` INTEGER NOT NULL, `is_subscribed` INTEGER NOT NULL, `cost_plan_access_list` TEXT, `is_canceled_at_period_end` INTEGER NOT NULL DEFAULT 0, `is_high_quality` INTEGER NOT NULL, `is_video_available` INTEGER NOT NULL, `gateway` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
    // The copy omits is_canceled_at_period_end, so each copied row gets that column's DEFAULT 0,
    // the same value the ALTER above gave existing rows.
    db.execSQL("INSERT INTO `_new_subscription` (`user_id`,`id`,`legacy_id`,`start_datestamp`,`end_datestamp`,`is_subscribed`,`cost_plan_access_list`,`is_high_quality`,`is_video_available`,`gateway`,`status`) SELECT `user_id`,`id`,`legacy_id`,`start_datestamp`,`end_datestamp`,`is_subscribed`,`cost_plan_access_list`,`is_high_quality`,`is_video_available`,`gateway`,`status` FROM `subscription`");
    // The old table is dropped first so that its name is free for the rename.
    db.execSQL("DROP TABLE `subscription`");
    db.execSQL("ALTER TABLE `_new_subscription` RENAME TO `subscription`");
    autoMigrationSpec.onPostMigrate(db);
  }
}
