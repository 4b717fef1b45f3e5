/*
 * Dagger factory for a Retrofit bound under a javax.inject.Named qualifier, built by
 * EndpointModule.INSTANCE.provideNugsTvRetrofit from a Retrofit.Builder. CatalogServiceFactory
 * takes a Retrofit to make its FeedApi.
 */
package app.di7;

import retrofit2.Retrofit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Each call takes a builder from the provider and asks the module for a Retrofit again, with a
    // null check on the result.
    return provideNamedRetrofit(builderProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitFactory(builderProvider);
  }

  public static Retrofit provideNamedRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideNugsTvRetrofit(builder));
  }
}
