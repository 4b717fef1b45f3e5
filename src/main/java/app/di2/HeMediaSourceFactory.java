/*
 * Binds a MediaSource.Factory built from the HlsDataSourceFactory that sourceProvider yields, by
 * passing it to MediaSourceModule.provideHlsFactory. The result is null-checked before Dagger
 * hands it out.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.MediaSource;
import javax.inject.Provider;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;

/**
 * Builds a MediaSource.Factory from an HlsDataSourceFactory through MediaSourceModule. Unlike
 * MediaSourceFactory, it takes no ResolvingDataSource.Factory directly.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class HeMediaSourceFactory implements Factory<MediaSource.Factory> {
  /**
   * Queried on each get(), not in the constructor, so building this factory triggers no work.
   */
  private final Provider<HlsDataSourceFactory> sourceProvider;

  public HeMediaSourceFactory(Provider<HlsDataSourceFactory> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MediaSource.Factory get() {
    return provideHeMediaSource(sourceProvider.get());
  }

  public static HeMediaSourceFactory create(Provider<HlsDataSourceFactory> sourceProvider) {
    return new HeMediaSourceFactory(sourceProvider);
  }

  public static MediaSource.Factory provideHeMediaSource(HlsDataSourceFactory source) {
    // Static, so other code holding an HlsDataSourceFactory can reach the same module call without
    // a provider.
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideHlsFactory(source));
  }
}
