/*
 * Supplies singleton playback content helpers: an active-container provider built from the player,
 * access control and item conversion, and a stream-link parser that serves as the URI resolver.
 */
package app.di.factories

import app.playback.ui.Player
import playback.wrapper.ActiveContainerProvider
import app.playback3.MediaItemConverter
import app.playback.streaming.UriStreamLinkParser
import streaming.MediaUriResolver
import app.api2.AccessController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ContentModule {
    
    @Singleton
    @Provides
    fun provideActiveContainerProvider(
        player: Player,
        accessController: AccessController,
        mediaItemConverter: MediaItemConverter
    ): ActiveContainerProvider {
        // This MediaItemConverter is the app.playback3 type, not the cast extension interface
        // bound in AnalyticsModule.
        return ActiveContainerProvider(player, accessController, mediaItemConverter)
    }
    
    @Singleton
    @Provides
    fun provideMediaUriResolver(): MediaUriResolver {
        return UriStreamLinkParser()
    }
}
