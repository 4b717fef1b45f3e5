package app.di2;

import app.cast.session.CastSessionManager;
import app.cast.session.DefaultCastSessionManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Exposes a DefaultCastSessionManager under its CastSessionManager type via
 * AppModule.bindPlaybackSource. No qualifier is involved, and the module method runs again on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlayerConfigFactory implements Factory<CastSessionManager> {
  private final Provider<DefaultCastSessionManager> configSourceProvider;

  public PlayerConfigFactory(Provider<DefaultCastSessionManager> configSourceProvider) {
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public CastSessionManager get() {
    return providePlayerConfig(configSourceProvider.get());
  }

  public static PlayerConfigFactory create(
      Provider<DefaultCastSessionManager> configSourceProvider) {
    return new PlayerConfigFactory(configSourceProvider);
  }

  public static CastSessionManager providePlayerConfig(DefaultCastSessionManager configSource) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindPlaybackSource(configSource));
  }
}
