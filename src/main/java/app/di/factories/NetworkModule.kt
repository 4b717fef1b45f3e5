/*
 * Builds per-service playback session helpers for error messages, media item conversion, media
 * controls and artwork. Each binding is ServiceScoped, so one service shares a single instance of
 * each, and a new service gets fresh ones.
 */
package app.di.factories

import android.content.Context
import com.google.android.exoplayer2.ext.media2.MediaItemConverter as SessionItemConverter
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.NavigationAvailability
import app.playback3.MediaBitmapLoader
import playback.session2.DefaultMediaItemConverter
import playback.session2.DefaultPlaybackErrorMessageProvider
import playback.ArtworkProvider
import playback.MediaControlsHandler
import app.media.session.ErrorInfoProvider
import app.playback.notification.ArtworkSource
import app.playback.notification.PlaybackControls
import subscription.SubscriptionProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
object NetworkModule {
    
    @Provides
    @ServiceScoped
    fun provideErrorInfoProvider(
        @ApplicationContext context: Context,
        player: Player,
        subscriptionProvider: SubscriptionProvider
    ): ErrorInfoProvider {
        // The named arguments pass the player as playerState and the subscription provider as
        // userSession.
        return DefaultPlaybackErrorMessageProvider(
            context = context,
            playerState = player,
            userSession = subscriptionProvider
        )
    }
    
    @Provides
    @ServiceScoped
    fun provideMediaItemConverter(): SessionItemConverter {
        // This converter is the media2 extension interface, imported as SessionItemConverter to
        // keep it apart from the other MediaItemConverter types used in these modules.
        return DefaultMediaItemConverter()
    }
    
    @Provides
    @ServiceScoped
    fun provideMediaControls(
        player: Player,
        concurrencyHelper: ConcurrencyHelper,
        navigationAvailability: NavigationAvailability
    ): PlaybackControls {
        // Uses the same singleton ConcurrencyHelper and NavigationAvailability as the
        // WidgetActionReceiver in PlayerModule.
        return MediaControlsHandler(player, concurrencyHelper, navigationAvailability)
    }
    
    @Provides
    @ServiceScoped
    fun provideArtworkSource(
        bitmapLoader: MediaBitmapLoader
    ): ArtworkSource {
        return ArtworkProvider(bitmapLoader)
    }
}
