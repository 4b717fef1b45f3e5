/*
 * Produces the singleton Retrofit, marked with Named qualifier metadata, from a Retrofit.Builder
 * and a ServerConfigHolder by delegating to EndpointModule.provideSecureRetrofit.
 */
package app.di7;

import app.config5.ServerConfigHolder;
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
public final class RetrofitWithProviderFactory implements Factory<Retrofit> {
  /**
   * The Builder comes from its own provider, so whether it is shared with other Retrofit bindings
   * depends on that provider's scope.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<ServerConfigHolder> providerProvider;

  public RetrofitWithProviderFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<ServerConfigHolder> providerProvider) {
    this.builderProvider = builderProvider;
    this.providerProvider = providerProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on each call, and the factory holds no built Retrofit.
    return provideRetrofit(builderProvider.get(), providerProvider.get());
  }

  public static RetrofitWithProviderFactory create(
      Provider<Retrofit.Builder> builderProvider,
      Provider<ServerConfigHolder> providerProvider) {
    return new RetrofitWithProviderFactory(builderProvider, providerProvider);
  }

  public static Retrofit provideRetrofit(Retrofit.Builder builder, ServerConfigHolder provider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideSecureRetrofit(builder, provider));
  }
}
