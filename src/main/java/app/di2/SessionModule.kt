/*
 * Provides the single app-wide LifecycleManager, built from the playback service client, the
 * default cast session manager and the HLS cache manager.
 */
package app.di2

import app.cast.session.DefaultCastSessionManager
import app.playback.PlaybackServiceClient
import app.playback.restore.HlsCacheManager
import app.playback.util.LifecycleManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn

@Module
@InstallIn(dagger.hilt.components.SingletonComponent::class)
object SessionModule {

    @Provides
    @javax.inject.Singleton
    fun provideSessionController(
        playbackServiceClient: PlaybackServiceClient,
        castSessionManager: DefaultCastSessionManager,
        hlsCacheManager: HlsCacheManager
    ): LifecycleManager {
        // PlaybackManager receives this instance as its sessionLifecycle, so the whole app shares
        // one lifecycle manager.
        return LifecycleManager(
            sessionManager = playbackServiceClient,
            playerHolder = castSessionManager,
            stateRepository = hlsCacheManager
        )
    }
}
