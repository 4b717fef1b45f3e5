/*
 * Produces a MediaSource.Factory from the ResolvingDataSource.Factory via
 * MediaSourceModule.provideProgressiveFactory. Inputs are resolved on each get(). The static
 * provideOkHttpMediaSource performs the module call and the null check, so direct callers get the
 * same result as injection.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import javax.inject.Provider;

/**
 * Takes the same ResolvingDataSource.Factory input as MediaSourceFactory. The only difference is
 * that it calls provideProgressiveFactory to build the MediaSource.Factory.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpMediaSourceFactory implements Factory<MediaSource.Factory> {
  /**
   * Same unqualified binding type as MediaSourceFactory's input, so both factories receive the one
   * ResolvingDataSource.Factory binding the component holds.
   */
  private final Provider<ResolvingDataSource.Factory> dataSourceProvider;

  public OkHttpMediaSourceFactory(Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MediaSource.Factory get() {
    // Nothing is stored between calls; each get() goes back to the provider and the module.
    return provideOkHttpMediaSource(dataSourceProvider.get());
  }

  public static OkHttpMediaSourceFactory create(Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    return new OkHttpMediaSourceFactory(dataSourceProvider);
  }

  public static MediaSource.Factory provideOkHttpMediaSource(ResolvingDataSource.Factory dataSource) {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideProgressiveFactory(dataSource));
  }
}
