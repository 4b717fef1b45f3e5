/*
 * Derives a t_2.a_2 from a CompositeMediaSource through MediaSourceModule.provideUrlMediaSource.
 * CompositeMediaSourceFactory takes a Set of t_2.a_2, so that type is both an input of the
 * CompositeMediaSource and an output built from it.
 */
package app.di2;

import app.mediasource.CompositeMediaSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.t_2;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class UrlMediaSourceFactory implements Factory<t_2.a_2> {
  private final Provider<CompositeMediaSource> loaderProvider;

  public UrlMediaSourceFactory(Provider<CompositeMediaSource> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  @Override
  public t_2.a_2 get() {
    // Each call resolves the CompositeMediaSource again through its provider and keeps no result.
    return provideUrlMediaSource(loaderProvider.get());
  }

  public static UrlMediaSourceFactory create(Provider<CompositeMediaSource> loaderProvider) {
    return new UrlMediaSourceFactory(loaderProvider);
  }

  public static t_2.a_2 provideUrlMediaSource(CompositeMediaSource loader) {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideUrlMediaSource(loader));
  }
}
