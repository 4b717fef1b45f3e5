/*
 * Dagger factory that builds a LifecycleManager from a PlaybackServiceClient, a
 * DefaultCastSessionManager and an HlsCacheManager through SessionModule.provideSessionController.
 * The HlsCacheManager it consumes is the type CacheDirectoryFactory produces, and both bindings
 * carry Singleton metadata. This class itself keeps no instance.
 */
package app.di2;

import app.cast.session.DefaultCastSessionManager;
import app.playback.PlaybackServiceClient;
import app.playback.restore.HlsCacheManager;
import app.playback.util.LifecycleManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackEngineFactory implements Factory<LifecycleManager> {
  private final Provider<PlaybackServiceClient> engineSourceProvider;

  /**
   * Takes DefaultCastSessionManager directly rather than the CastSessionManager type that
   * CastSessionManagerFactory exposes.
   */
  private final Provider<DefaultCastSessionManager> stateProvider;

  private final Provider<HlsCacheManager> configProvider;

  public PlaybackEngineFactory(Provider<PlaybackServiceClient> engineSourceProvider,
      Provider<DefaultCastSessionManager> stateProvider, Provider<HlsCacheManager> configProvider) {
    this.engineSourceProvider = engineSourceProvider;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LifecycleManager get() {
    // Resolves the client, then the cast session manager, then the cache manager. An exception
    // from any provider stops the call before the module method runs.
    return providePlaybackEngine(engineSourceProvider.get(), stateProvider.get(), configProvider.get());
  }

  public static PlaybackEngineFactory create(
      Provider<PlaybackServiceClient> engineSourceProvider,
      Provider<DefaultCastSessionManager> stateProvider,
      Provider<HlsCacheManager> configProvider) {
    // Equivalent to the constructor; it exists as the static entry point for wiring code.
    return new PlaybackEngineFactory(engineSourceProvider, stateProvider, configProvider);
  }

  public static LifecycleManager providePlaybackEngine(PlaybackServiceClient engineSource,
      DefaultCastSessionManager state, HlsCacheManager config) {
    // A null from provideSessionController becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionController(engineSource, state, config));
  }
}
