/*
 * Supplies a ResolvingDataSource.Resolver by taking a StreamUriFetcher and a MediaUriResolver from
 * its two providers and handing them to DataSourceModule.provideCachingFactory. get() is the
 * injection path. The static provideBandwidth lets code that already holds both objects skip the
 * providers. The class keeps no instance, so each call builds a new resolver.
 */
package app.di2;

import streaming.MediaUriResolver;
import streaming.StreamUriFetcher;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import javax.inject.Provider;

/**
 * Provides the ResolvingDataSource.Resolver that DataSourceFactory takes as its second input. DataSourceModule builds
 * it from the stream fetcher and the URI resolver.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class BandwidthFactory implements Factory<ResolvingDataSource.Resolver> {
  private final Provider<StreamUriFetcher> firstProvider;

  private final Provider<MediaUriResolver> secondProvider;

  public BandwidthFactory(Provider<StreamUriFetcher> firstProvider,
      Provider<MediaUriResolver> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ResolvingDataSource.Resolver get() {
    // Java evaluates arguments left to right, so the fetcher is resolved before the resolver.
    return provideBandwidth(firstProvider.get(), secondProvider.get());
  }

  public static BandwidthFactory create(Provider<StreamUriFetcher> firstProvider,
      Provider<MediaUriResolver> secondProvider) {
    return new BandwidthFactory(firstProvider, secondProvider);
  }

  public static ResolvingDataSource.Resolver provideBandwidth(StreamUriFetcher first, MediaUriResolver second) {
    // A null result from the module throws here rather than reaching the injection site.
    return Preconditions.checkNotNullFromProvides(
        DataSourceModule.INSTANCE.provideCachingFactory(first, second));
  }
}
