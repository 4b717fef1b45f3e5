/*
 * Provides app-wide cast helpers. DefaultCastCustomDataProvider is built once from subscription,
 * preference, device-id and availability sources. It is also returned as MediaJsonMapper, so both
 * types are one object. MediaRestoreParser is implemented by DefaultCastRestoreDelegate, imported
 * under the alias CastRestoreDelegate, which reads user preferences and the queue repository.
 */
package app.di.module

import castutil.MediaJsonMapper
import app.cast.restore.MediaRestoreParser
import app.download.DeviceIdProvider
import app.download.ProviderAvailability
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import cast.DefaultCastRestoreDelegate as CastRestoreDelegate
import cast.DefaultCastCustomDataProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import queue.repository.QueueRepository

@InstallIn(SingletonComponent::class)
@Module
object SearchModule {

    @Singleton
    @Provides
    fun provideSearchController(
        provider: SubscriptionProvider,
        userPreferences: UserPreferences,
        deviceIdProvider: DeviceIdProvider,
        availability: ProviderAvailability
    ): DefaultCastCustomDataProvider =
        DefaultCastCustomDataProvider(provider, userPreferences, deviceIdProvider, availability)

    @Singleton
    @Provides
    fun provideSearchPresenter(
        userPreferences: UserPreferences,
        queueRepository: QueueRepository
    ): MediaRestoreParser = CastRestoreDelegate(userPreferences, queueRepository)

    @Singleton
    @Provides
    fun provideSearchHandle(
        customDataProvider: DefaultCastCustomDataProvider
    ): MediaJsonMapper = customDataProvider

}
