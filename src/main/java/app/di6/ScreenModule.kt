/*
 * Provides two singleton log trees. WarningLogTree takes no dependencies. CrashlyticsTree receives
 * seven app-wide dependencies, including the coroutine scope qualified by PlaybackScope.
 */
package app.di6

import android.content.Context
import app.di.factories.PlaybackScope
import app.logging.CrashlyticsTree
import app.logging.WarningLogTree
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
object ScreenModule {

    /**
     * No dependencies, and one instance for the application component.
     */
    @Singleton
    @Provides
    fun provideScreenHelper(): WarningLogTree = WarningLogTree()

    /**
     * The scope comes from the PlaybackScope binding, so coroutines the tree starts there follow
     * that shared scope's lifetime rather than any screen's. Each argument has its own type, so a
     * mismatch with the constructor fails at compile time.
     */
    @Singleton
    @Provides
    fun providePlayerScreen(
        userStorage: UserPreferences,
        subscriptionProvider: SubscriptionProvider,
        connectivityMonitor: ConnectivityMonitor,
        @ApplicationContext context: Context,
        playbackManager: Player,
        retryStateManager: RetryStateManager,
        @PlaybackScope externalScope: CoroutineScope
    ): CrashlyticsTree = CrashlyticsTree(
        userStorage,
        subscriptionProvider,
        connectivityMonitor,
        context,
        playbackManager,
        retryStateManager,
        externalScope
    )
}
