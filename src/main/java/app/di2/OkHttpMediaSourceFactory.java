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
 * Takes the same o_2.a_2 input as MediaSourceFactory. The only difference is that it calls
 * provideOkHttpMediaSource to build the t_2.a_2.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class OkHttpMediaSourceFactory implements Factory<t_2.a_2> {
  private final Provider<o_2.a_2> dataSourceProvider;

  public OkHttpMediaSourceFactory(Provider<o_2.a_2> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public t_2.a_2 get() {
    return provideOkHttpMediaSource(dataSourceProvider.get());
  }

  public static OkHttpMediaSourceFactory create(Provider<o_2.a_2> dataSourceProvider) {
    return new OkHttpMediaSourceFactory(dataSourceProvider);
  }

  public static t_2.a_2 provideOkHttpMediaSource(o_2.a_2 dataSource) {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideOkHttpMediaSource(dataSource));
  }
}
