/*
 * Dagger factory for the singleton, Named-qualified stash Retrofit: each get call takes a fresh
 * Builder from its provider and hands it to EndpointModule.provideStashRetrofit.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class StashRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public StashRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get());
  }

  public static StashRetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new StashRetrofitFactory(builderProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    // A null from the module method throws here at once instead of reaching an injection site; the
    // singleton caching is done by the component, not by this factory.
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideStashRetrofit(builder));
  }
}
