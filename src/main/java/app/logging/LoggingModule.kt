package app.logging

import android.content.Context
import app.di.factories.PlaybackScope
import app.playback.queue2.RetryStateManager
import app.playback.ui.Player
import app.preferences.UserPreferences
import app.util4.ConnectivityMonitor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import subscription.SubscriptionProvider

/**
 * The log trees the application plants at start.
 */
@Module
@InstallIn(SingletonComponent::class)
object LoggingModule {

    @Singleton
    @Provides
    fun provideWarningLogTree(): WarningLogTree = WarningLogTree()

    @Singleton
    @Provides
    fun provideCrashlyticsTree(
        settings: UserPreferences,
        subscriptionStore: SubscriptionProvider,
        networkInfo: ConnectivityMonitor,
        @ApplicationContext context: Context,
        player: Player,
        playbackState: RetryStateManager,
        @PlaybackScope scope: CoroutineScope
    ): CrashlyticsTree = CrashlyticsTree(
        settings,
        subscriptionStore,
        networkInfo,
        context,
        player,
        playbackState,
        scope
    )
}
