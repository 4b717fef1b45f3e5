/*
 * Creates the Singleton t_2 by passing a CastContext and a y_2 to AppModule.providePlayback. The
 * factory keeps both providers and queries them only when get() runs. The static providePlayback
 * adds the null check on the module's result.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import jc.t_2;
import jc.y_2;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Combines the CastContext from CastContextFactory with a y_2 through AppModule.providePlayback.
 * This binding and that CastContext are both marked Singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackFactory implements Factory<t_2> {
  private final Provider<CastContext> componentProvider;

  private final Provider<y_2> trackProvider;

  public PlaybackFactory(Provider<CastContext> componentProvider, Provider<y_2> trackProvider) {
    this.componentProvider = componentProvider;
    this.trackProvider = trackProvider;
  }

  @Override
  public t_2 get() {
    // The CastContext is fetched before the y_2.
    return providePlayback(componentProvider.get(), trackProvider.get());
  }

  public static PlaybackFactory create(Provider<CastContext> componentProvider,
      Provider<y_2> trackProvider) {
    return new PlaybackFactory(componentProvider, trackProvider);
  }

  /**
   * Static, so code already holding a CastContext and a y_2 can obtain the t_2 without going
   * through the providers.
   */
  public static t_2 providePlayback(CastContext component, y_2 track) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.providePlayback(component, track));
  }
}
