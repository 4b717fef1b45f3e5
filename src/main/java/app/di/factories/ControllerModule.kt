/*
 * Builds the app-wide radio metadata provider and radio manager. Both read from the same
 * SessionApi and Player singletons, so they see one radio source and one player.
 */
package app.di.factories

import android.content.Context
import app.playback.ui.Player
import subscription.SubscriptionProvider
import metadata.live.MetadataManager
import metadata.live.MetadataProvider
import radio.RadioManager
import radio.RadioMetadataProvider
import app.api2.SessionApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ControllerModule {
    
    @Singleton
    @Provides
    fun provideMetadataProvider(
        @ApplicationContext context: Context,
        sessionApi: SessionApi,
        subscriptionProvider: SubscriptionProvider,
        player: Player
    ): MetadataProvider {
        // MetadataProvider is bound to the radio implementation, so every injection of the
        // interface gets radio metadata.
        return RadioMetadataProvider(context, sessionApi, subscriptionProvider, player)
    }
    
    @Singleton
    @Provides
    fun provideRadioManager(
        @ApplicationContext context: Context,
        sessionApi: SessionApi,
        metadataManager: MetadataManager,
        player: Player
    ): RadioManager {
        // RadioManager takes MetadataManager, not the MetadataProvider bound above.
        return RadioManager(context, sessionApi, metadataManager, player)
    }
}
