/*
 * Contributes DASH, HLS and progressive MediaSource.Factory instances into a set.
 * ResolvableMediaSourceFactory is built from that set, the resolving data source factory and the
 * load error policy. It is then exposed as the plain MediaSource.Factory that ExoPlayer receives.
 * The set binding, Set<MediaSource.Factory>, is a separate key from that single
 * MediaSource.Factory, so both can coexist.
 */
package app.di2

import source.ResolvableMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet

@Module
@InstallIn(ServiceComponent::class)
internal object MediaSourceModule {

  /**
   * Passed to DefaultLoadErrorHandlingPolicy as the minimum number of retries for a failed load.
   */
  private const val MIN_RETRY_COUNT = 5

  @IntoSet
  @ServiceScoped
  @Provides
  fun provideDashFactory(dataSourceFactory: ResolvingDataSource.Factory): MediaSource.Factory {
    return DashMediaSource.Factory(dataSourceFactory)
  }

  @IntoSet
  @ServiceScoped
  @Provides
  fun provideHlsFactory(dataSourceFactory: com.google.android.exoplayer2.source.hls.HlsDataSourceFactory): MediaSource.Factory {
    return HlsMediaSource.Factory(dataSourceFactory)
  }

  @ServiceScoped
  @Provides
  fun provideErrorPolicy(): LoadErrorHandlingPolicy {
    return DefaultLoadErrorHandlingPolicy(MIN_RETRY_COUNT)
  }

  /**
   * This alias is the single unqualified MediaSource.Factory binding, and providePlayer injects
   * it.
   */
  @ServiceScoped
  @Provides
  fun bindMediaSourceFactory(factory: ResolvableMediaSourceFactory): MediaSource.Factory {
    return factory
  }

  @IntoSet
  @ServiceScoped
  @Provides
  fun provideProgressiveFactory(dataSourceFactory: ResolvingDataSource.Factory): MediaSource.Factory {
    return com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
  }

  @ServiceScoped
  @Provides
  fun provideMediaSourceFactory(
    dataSourceFactory: ResolvingDataSource.Factory,
    factories: Set<@JvmSuppressWildcards MediaSource.Factory>,
    loadErrorPolicy: LoadErrorHandlingPolicy
  ): ResolvableMediaSourceFactory {
    return ResolvableMediaSourceFactory(dataSourceFactory, factories, loadErrorPolicy)
  }
}
