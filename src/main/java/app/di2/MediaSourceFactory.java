/*
 * Builds a MediaSource.Factory by handing the ResolvingDataSource.Factory to
 * MediaSourceModule.provideDashFactory. OkHttpMediaSourceFactory takes the same input but calls
 * provideProgressiveFactory. HeMediaSourceFactory takes an HlsDataSourceFactory for
 * provideHlsFactory instead. get() reads the data-source factory at call time and keeps no result.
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
 * Four factories here provide MediaSource.Factory from MediaSourceModule. This one wraps the
 * ResolvingDataSource.Factory that DataSourceModule provides.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class MediaSourceFactory implements Factory<MediaSource.Factory> {
  private final Provider<ResolvingDataSource.Factory> dataSourceProvider;

  public MediaSourceFactory(Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MediaSource.Factory get() {
    // Each get() makes one provider lookup and one module call, so two calls can yield two
    // MediaSource.Factory objects unless the component scopes this binding.
    return provideMediaSource(dataSourceProvider.get());
  }

  public static MediaSourceFactory create(Provider<ResolvingDataSource.Factory> dataSourceProvider) {
    return new MediaSourceFactory(dataSourceProvider);
  }

  /**
   * The data source is passed through to provideDashFactory unchanged.
   */
  public static MediaSource.Factory provideMediaSource(ResolvingDataSource.Factory dataSource) {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideDashFactory(dataSource));
  }
}
