/*
 * Builds the app-wide widget pieces: an action receiver, a state source and a player listener. The
 * listener takes the receiver provided here, so both refer to one instance, and AudioTrackerModule
 * adds that same listener to the AudioTracker set.
 */
package app.di.factories

import android.content.Context
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.NavigationAvailability
import widget.WidgetActionReceiver
import widget.WidgetPlayerListener
import widget.WidgetStateProvider
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import player.widget.PlaybackWidgetUpdater
import player.widget.WidgetStateSource

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {
    
    @Singleton
    @Provides
    fun provideLivePlayer(
        player: Player,
        concurrencyHelper: ConcurrencyHelper,
        navigationAvailability: NavigationAvailability
    ): WidgetActionReceiver {
        // Built from the same inputs as MediaControlsHandler in NetworkModule, but as a singleton
        // rather than per service.
        return WidgetActionReceiver(player, concurrencyHelper, navigationAvailability)
    }
    
    @Singleton
    @Provides
    fun provideStateHolder(userPreferences: UserPreferences, player: Player): WidgetStateSource {
        // WidgetStateSource is bound to WidgetStateProvider, which reads user preferences and the
        // player.
        return WidgetStateProvider(userPreferences, player)
    }
    
    @Singleton
    @Provides
    fun providePlaybackService(
        @ApplicationContext context: Context,
        userPreferences: UserPreferences,
        player: Player,
        widgetUpdater: PlaybackWidgetUpdater,
        actionReceiver: WidgetActionReceiver
    ): WidgetPlayerListener {
        return WidgetPlayerListener(context, userPreferences, player, widgetUpdater, actionReceiver)
    }
}
