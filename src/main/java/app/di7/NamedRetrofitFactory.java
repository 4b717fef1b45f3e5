/*
 * Provides the @Named, singleton-scoped Retrofit binding. get() takes a Retrofit.Builder from its
 * provider and lets EndpointModule.provideMarketingRetrofit turn it into a Retrofit, which must
 * not be null.
 */
package app.di7;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class NamedRetrofitFactory implements Factory<Retrofit> {
  /**
   * Resolved on each get(). Whether this builder is shared with other bindings depends on how the
   * supplied provider is scoped, not on this class.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  public NamedRetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(builderProvider.get());
  }

  public static NamedRetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new NamedRetrofitFactory(builderProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideMarketingRetrofit(builder));
  }
}
