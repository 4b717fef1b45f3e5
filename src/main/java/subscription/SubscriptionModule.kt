/*
 * Hilt module that provides the subscription stack as app-wide singletons: the Room database, its
 * DAO, the repository that pairs the DAO with SubscriptionProvider, and the manager built on the
 * billing API, the repository and the provider. The legacy migration manager is the only unscoped
 * binding, so each injection gets a new instance.
 */
package subscription

import android.content.Context
import androidx.room.Room
import app.billing3.SubscriptionRepository as SubscriptionApi
import app.subscription.legacy.DefaultLegacySubscriptionMigrationManager
import app.subscription.legacy.LegacySubscriptionMigrationManager
import app.subscription.legacy.LegacySubscriptionStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import net.bravatec.subscription.db.SubscriptionsDatabase
import subscription.room.SubscriptionDao
import subscription.room.SubscriptionMigrations

@Module
@InstallIn(SingletonComponent::class)
object SubscriptionModule {

    /**
     * The database file name and the migration list are fixed here; Room throws on opening a
     * database whose schema version has no matching migration.
     */
    @Provides
    @Singleton
    fun provideSubscriptionsDatabase(@ApplicationContext context: Context): SubscriptionsDatabase =
        Room.databaseBuilder(context, SubscriptionsDatabase::class.java, "nugs_subscriptions")
            .addMigrations(*SubscriptionMigrations.migrations)
            .build()

    @Provides
    @Singleton
    fun provideSubscriptionDao(database: SubscriptionsDatabase): SubscriptionDao =
        database.getSubscriptionDao()

    /**
     * A singleton, so every consumer writes through the same DAO and notifies the same provider.
     */
    @Provides
    @Singleton
    fun provideSubscriptionRepository(
        dao: SubscriptionDao,
        provider: SubscriptionProvider
    ): SubscriptionRepository = SubscriptionRepository(dao, provider)

    /**
     * Reads the legacy store through the application context and writes migrated subscriptions
     * into the shared repository.
     */
    @Provides
    fun provideLegacySubscriptionMigrationManager(
        @ApplicationContext context: Context,
        store: SubscriptionRepository
    ): LegacySubscriptionMigrationManager =
        DefaultLegacySubscriptionMigrationManager(LegacySubscriptionStorage(context), store)

    /**
     * Takes the same singleton repository and provider that the other bindings receive.
     */
    @Provides
    @Singleton
    fun provideSubscriptionManager(
        api: SubscriptionApi,
        store: SubscriptionRepository,
        provider: SubscriptionProvider
    ): SubscriptionManager2 = DefaultSubscriptionManager(api, store, provider)
}
