/*
 * Dagger factory for the activity-scoped NugsTvLoader, built by
 * VideoModule.INSTANCE.provideVideoBundleLoader from a Context and a DelegatingSource. get() pulls
 * both values from their providers and passes them on. create() only wraps the providers, and
 * provideTvLoader takes ready-made instances.
 */
package app.di7;

import android.content.Context;

import app.playlist.DelegatingSource;
import app.video.load.NugsTvLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Activity-scoped NugsTvLoader, but it is built from the application Context. Its context argument
 * therefore does not refer to the activity.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TvLoaderFactory implements Factory<NugsTvLoader> {
  private final Provider<Context> contextProvider;

  /**
   * Assigned from the constructor parameter nugsTvRepositoryProvider and later passed on as the
   * argument named multiSourceVideoRepository; all three names refer to the one DelegatingSource
   * provider.
   */
  private final Provider<DelegatingSource> tvRepositoryProvider;

  public TvLoaderFactory(Provider<Context> contextProvider,
      Provider<DelegatingSource> nugsTvRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.tvRepositoryProvider = nugsTvRepositoryProvider;
  }

  @Override
  public NugsTvLoader get() {
    return provideTvLoader(contextProvider.get(), tvRepositoryProvider.get());
  }

  public static TvLoaderFactory create(Provider<Context> contextProvider,
      Provider<DelegatingSource> nugsTvRepositoryProvider) {
    return new TvLoaderFactory(contextProvider, nugsTvRepositoryProvider);
  }

  public static NugsTvLoader provideTvLoader(Context context,
      DelegatingSource multiSourceVideoRepository) {
    // A null loader from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoBundleLoader(context, multiSourceVideoRepository));
  }
}
