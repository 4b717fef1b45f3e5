/*
 * Hilt module in the singleton component that wires up concurrent playback. A Retrofit built on
 * the @PlaybackScope base URL yields the PlaybackTokenService, which the manager receives lazily
 * along with dialogs, settings and Titled. chooseProvider then hands out either that manager or a
 * no-op strategy, depending on the @PlaybackQualifier flag. Every binding is @Singleton, so each
 * is built once per application.
 */
package playback3

import android.content.Context
import app.storage.KeyValueStore
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import metadata.Titled
import playback2.ConcurrencyDialogs
import playback2.ConcurrentPlaybackManager
import playback2.ConcurrentPlaybackStrategy
import playback2.NoOpPlaybackStrategy
import playback2.PlaybackTokenService
import retrofit2.Retrofit
import app.playback6.PlaybackSettings

@Module
@InstallIn(SingletonComponent::class)
object PlaybackModule {
    /**
     * Named so that the PlaybackTokenService binding uses this Retrofit rather than any
     * unqualified one.
     */
    @Provides
    @Singleton
    @Named("CONCURRENT_PLAYBACK")
    fun provideConcurrentPlaybackClient(
        builder: Retrofit.Builder,
        @PlaybackScope baseUrl: String,
    ): Retrofit {
        return builder.baseUrl(baseUrl).build()
    }

    @Provides
    @Singleton
    fun provideConcurrentPlaybackService(
        @Named("CONCURRENT_PLAYBACK") retrofit: Retrofit,
    ): PlaybackTokenService {
        return retrofit.create(PlaybackTokenService::class.java)
    }

    @Provides
    @Singleton
    fun provideSessionStore(keyValueStore: KeyValueStore): PlaybackSettings {
        return PlaybackSettings(keyValueStore)
    }

    /**
     * Dagger resolves both candidates before the flag is checked, so the manager is built even
     * when the feature is disabled.
     */
    @Provides
    @Singleton
    fun chooseProvider(
        @PlaybackQualifier enabled: Boolean,
        manager: ConcurrentPlaybackManager,
        noOp: NoOpPlaybackStrategy,
    ): ConcurrentPlaybackStrategy {
        return if (enabled) manager else noOp
    }

    /**
     * Lazy defers building each dependency until the manager first calls get() on it.
     */
    @Provides
    @Singleton
    fun provideConcurrentPlaybackManager(
        @ApplicationContext context: Context,
        tokenService: Lazy<PlaybackTokenService>,
        concurrencyDialogs: Lazy<ConcurrencyDialogs>,
        settings: Lazy<PlaybackSettings>,
        titled: Lazy<Titled>,
    ): ConcurrentPlaybackManager {
        return ConcurrentPlaybackManager(
            context,
            tokenService,
            concurrencyDialogs,
            settings,
            titled,
        )
    }

    @Provides
    @Singleton
    fun provideNoopProvider(): NoOpPlaybackStrategy {
        return NoOpPlaybackStrategy()
    }

    private const val concurrentPlaybackKey = "CONCURRENT_PLAYBACK"
}
