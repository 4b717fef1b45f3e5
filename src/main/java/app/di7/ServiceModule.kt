package app.di7

import app.cast.session.CastSessionManager
import app.di5.ConcurrentPlaybackWrapper
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import playback2.ConcurrentPlaybackStrategy
import playback2.ListenerRegistry

@Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    @Singleton
    @Provides
    fun provideConcurrentPlaybackWrapper(
        userStorage: UserPreferences,
        playbackStrategy: ConcurrentPlaybackStrategy,
        castSessionManager: CastSessionManager
    ): ConcurrentPlaybackWrapper = ConcurrentPlaybackWrapper(userStorage, playbackStrategy, castSessionManager)

    /**
     * Listener registration goes through the one shared wrapper.
     */
    @Singleton
    @Provides
    fun provideListenerRegistry(wrapper: ConcurrentPlaybackWrapper): ListenerRegistry = wrapper
}
