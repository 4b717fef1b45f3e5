/*
 * Room database for Subscription entities at schema version 4.
 */
package net.bravatec.subscription.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import subscription.room.SubscriptionAutoMigration
import subscription.room.SubscriptionDao
import app.subscription2.Subscription

/**
 * Only the step from 3 to 4 is declared. It is auto-migrated, with SubscriptionAutoMigration as
 * the spec for changes Room cannot infer by itself, and no path is declared here for versions
 * below 3.
 */
@Database(
    version = 4,
    entities = [
        Subscription::class
    ],
    autoMigrations = [
        AutoMigration(
            from = 3,
            to = 4,
            spec = SubscriptionAutoMigration::class
        ),
    ]
)
abstract class SubscriptionsDatabase : RoomDatabase() {

    abstract fun getSubscriptionDao(): SubscriptionDao
}
