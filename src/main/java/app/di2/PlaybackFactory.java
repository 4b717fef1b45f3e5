package app.di2;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;
import jc.t_2;
import jc.y_2;
import ye.c_2;

/**
 * Combines the c_2 from ApplicationContextFactory with a y_2 through AppModule.providePlayback.
 * This binding and that c_2 are both marked Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackFactory implements Factory<t_2> {
  private final Provider<c_2> componentProvider;

  private final Provider<y_2> trackProvider;

  public PlaybackFactory(Provider<c_2> componentProvider, Provider<y_2> trackProvider) {
    this.componentProvider = componentProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public t_2 get() {
    // The c_2 is fetched before the y_2.
    return providePlayback(componentProvider.get(), trackProvider.get());
  }

  public static PlaybackFactory create(Provider<c_2> componentProvider,
      Provider<y_2> trackProvider) {
    return new PlaybackFactory(componentProvider, trackProvider);
  }

  public static t_2 providePlayback(c_2 component, y_2 track) {
    return Preconditions.f(
        AppModule.INSTANCE.providePlayback(component, track));
  }
}
