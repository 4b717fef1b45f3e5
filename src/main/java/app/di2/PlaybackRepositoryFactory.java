package app.di2;

import app.cast.session.CastSessionManager;
import androidx.mediarouter.media.MediaRouter;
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
  private final Provider<MediaRouter> clockProvider;

  private final Provider<CastSessionManager> configProvider;

  public PlaybackRepositoryFactory(Provider<MediaRouter> clockProvider,
      Provider<CastSessionManager> configProvider) {
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RemoteVolumeController get() {
    return providePlaybackRepository(clockProvider.get(), configProvider.get());
  }

  public static PlaybackRepositoryFactory create(Provider<MediaRouter> clockProvider,
      Provider<CastSessionManager> configProvider) {
    return new PlaybackRepositoryFactory(clockProvider, configProvider);
  }

  public static RemoteVolumeController providePlaybackRepository(MediaRouter clock,
      CastSessionManager config) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStatusRepository(clock, config));
  }
}
