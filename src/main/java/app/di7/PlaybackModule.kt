/*
 * Holds the single app-wide PendingNavActionsManager, which DeeplinkNavigator in every activity
 * receives through ActivityModule.
 */
package app.di7

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import navigation.PendingNavActionsManager

@Module
@InstallIn(SingletonComponent::class)
object PlaybackModule {
    @Provides
    @Singleton
    fun providePlaybackState(): PendingNavActionsManager {
        return PendingNavActionsManager()
    }
}
