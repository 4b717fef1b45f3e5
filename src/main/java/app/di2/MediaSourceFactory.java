package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.source.t_2;
import com.google.android.exoplayer2.upstream.o_2;
import javax.inject.Provider;

/**
 * Four factories here provide t_2.a_2 from MediaSourceModule. This one wraps the o_2.a_2 that
 * DataSourceFactory produces.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class MediaSourceFactory implements Factory<t_2.a_2> {
  private final Provider<o_2.a_2> dataSourceProvider;

  public MediaSourceFactory(Provider<o_2.a_2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public t_2.a_2 get() {
    return provideMediaSource(dataSourceProvider.get());
  }

  public static MediaSourceFactory create(Provider<o_2.a_2> dataSourceProvider) {
    return new MediaSourceFactory(dataSourceProvider);
  }

  /**
   * The data source is passed through to provideMediaSource unchanged.
   */
  public static t_2.a_2 provideMediaSource(o_2.a_2 dataSource) {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideMediaSource(dataSource));
  }
}
