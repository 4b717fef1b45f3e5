/*
 * Supplies an activity-scoped DelegatingSource by passing a FeedApi to LocalCacheModule's
 * provideLocalCache. get() resolves the FeedApi on each call and returns the module's result after
 * a null check.
 */
package app.di7;

import api.FeedApi;
import app.playlist.DelegatingSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class TvFeedRepositoryFactory implements Factory<DelegatingSource> {
  private final Provider<FeedApi> nugsTvServiceProvider;

  public TvFeedRepositoryFactory(Provider<FeedApi> nugsTvServiceProvider) {
    this.nugsTvServiceProvider = nugsTvServiceProvider;
  }

  public static TvFeedRepositoryFactory create(Provider<FeedApi> nugsTvServiceProvider) {
    return new TvFeedRepositoryFactory(nugsTvServiceProvider);
  }

  public static DelegatingSource provideTvFeedRepository(FeedApi nugsTvService) {
    // NullPointerException is thrown here if provideLocalCache returns null.
    return Preconditions.checkNotNullFromProvides(LocalCacheModule.INSTANCE.provideLocalCache(nugsTvService));
  }

  @Override
  public DelegatingSource get() {
    // This class keeps no instance between calls.
    return provideTvFeedRepository(nugsTvServiceProvider.get());
  }
}
