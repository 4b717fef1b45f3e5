/*
 * Dagger factory for RecommendationSource: get() takes a Retrofit from its provider and returns
 * what ServiceModule.provideSearchService makes of it, after the null check.
 */
package app.di11;

import recommendation.source.RecommendationSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * ScopeMetadata records Singleton, but this factory calls the module on each get(); the component
 * that wraps it decides whether the result is reused.
 */
@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class SearchServiceFactory implements Factory<RecommendationSource> {
  private final Provider<Retrofit> retrofit;

  public SearchServiceFactory(Provider<Retrofit> retrofit) {
    this.retrofit = retrofit;
  }

  public static SearchServiceFactory create(Provider<Retrofit> retrofit) {
    return new SearchServiceFactory(retrofit);
  }

  /**
   * Throws NullPointerException if provideSearchService returns null.
   */
  public static RecommendationSource provideSearchService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSearchService(retrofit));
  }

  @Override
  public RecommendationSource get() {
    // One Retrofit lookup and one module call per get().
    return provideSearchService(retrofit.get());
  }
}
