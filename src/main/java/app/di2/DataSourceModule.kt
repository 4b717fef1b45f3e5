/*
 * Wraps the upstream DataSource.Factory in a ResolvingDataSource.Factory. Each DataSpec first
 * passes through a StreamLinkResolver, built from StreamUriFetcher and MediaUriResolver, and only
 * then does the upstream source open it.
 */
package app.di2

import streaming.MediaUriResolver
import streaming.StreamLinkResolver
import streaming.StreamUriFetcher
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped

@Module
@InstallIn(ServiceComponent::class)
internal object DataSourceModule {

  @ServiceScoped
  @Provides
  fun provideCachingFactory(
    uriFetcher: StreamUriFetcher,
    resolver: MediaUriResolver
  ): ResolvingDataSource.Resolver {
    return StreamLinkResolver(uriFetcher, resolver)
  }

  @ServiceScoped
  @Provides
  fun provideDataSourceFactory(
    upstreamFactory: com.google.android.exoplayer2.upstream.DataSource.Factory,
    resolverFactory: ResolvingDataSource.Resolver
  ): ResolvingDataSource.Factory {
    // resolverFactory is the StreamLinkResolver provided just above.
    return ResolvingDataSource.Factory(upstreamFactory, resolverFactory)
  }
}
