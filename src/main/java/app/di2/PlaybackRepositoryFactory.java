package app.di2;

import app.cast.session.CastSessionManager;
import app.platform.SystemComponent;
import castutil.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds a RemoteVolumeController via AppModule.provideStatusRepository from a SystemComponent and
 * a CastSessionManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackRepositoryFactory implements Factory<RemoteVolumeController> {
  /**
   * Named clockProvider but supplies a SystemComponent, the type AudioManagerFactory produces.
   */
  private final Provider<SystemComponent> clockProvider;

  private final Provider<CastSessionManager> configProvider;

  public PlaybackRepositoryFactory(Provider<SystemComponent> clockProvider,
      Provider<CastSessionManager> configProvider) {
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteVolumeController get() {
    return providePlaybackRepository(clockProvider.get(), configProvider.get());
  }

  public static PlaybackRepositoryFactory create(Provider<SystemComponent> clockProvider,
      Provider<CastSessionManager> configProvider) {
    return new PlaybackRepositoryFactory(clockProvider, configProvider);
  }

  public static RemoteVolumeController providePlaybackRepository(SystemComponent clock,
      CastSessionManager config) {
    return Preconditions.f(AppModule.INSTANCE.provideStatusRepository(clock, config));
  }
}
