package app.di2;

import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import com.google.android.exoplayer2.source.t_2;
import du.Provider;
import td.h_2;

/**
 * Builds a t_2.a_2 from an h_2 through MediaSourceModule. Unlike MediaSourceFactory, it takes no
 * o_2.a_2 directly.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class HeMediaSourceFactory implements Factory<t_2.a_2> {
  private final Provider<h_2> sourceProvider;

  public HeMediaSourceFactory(Provider<h_2> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public t_2.a_2 get() {
    return provideHeMediaSource(sourceProvider.get());
  }

  public static HeMediaSourceFactory create(Provider<h_2> sourceProvider) {
    return new HeMediaSourceFactory(sourceProvider);
  }

  public static t_2.a_2 provideHeMediaSource(h_2 source) {
    return Preconditions.f(
        MediaSourceModule.INSTANCE.provideHeMediaSource(source));
  }
}
