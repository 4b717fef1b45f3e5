/*
 * Builds one app-wide FreeSpaceChecker from the application context, the subscription provider,
 * the download settings and the storage config. It is a singleton, so every injection site shares
 * the same checker.
 */
package app.di7

import android.content.Context
import app.di.StorageConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.util4.FreeSpaceChecker
import javax.inject.Singleton
import app.preferences.DownloadSettingsStorage
import subscription.SubscriptionProvider

@Module
@InstallIn(SingletonComponent::class)
object ConnectivityModule {
    @Provides
    @Singleton
    fun provideConnectivityController(
        @ApplicationContext context: Context,
        subscriptionProvider: SubscriptionProvider,
        preferences: DownloadSettingsStorage,
        storageConfig: StorageConfig
    ): FreeSpaceChecker {
        return FreeSpaceChecker(context, subscriptionProvider, preferences, storageConfig)
    }
}
