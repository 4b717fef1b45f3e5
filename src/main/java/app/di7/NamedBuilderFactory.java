/*
 * Supplies a Retrofit instance by handing a Retrofit.Builder and a ServerConfigHolder to
 * EndpointModule's provideDefaultRetrofit. The Named qualifier recorded in the metadata is what a
 * request must carry to reach this binding. get() builds afresh from both providers on each call.
 */
package app.di7;

import app.config5.ServerConfigHolder;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class NamedBuilderFactory implements Factory<retrofit2.Retrofit> {
  private final Provider<retrofit2.Retrofit.Builder> builderProvider;

  private final Provider<ServerConfigHolder> providerProvider;

  public NamedBuilderFactory(Provider<retrofit2.Retrofit.Builder> builderProvider,
      Provider<ServerConfigHolder> providerProvider) {
    this.builderProvider = builderProvider;
    this.providerProvider = providerProvider;
  }

  public static NamedBuilderFactory create(Provider<retrofit2.Retrofit.Builder> builderProvider,
      Provider<ServerConfigHolder> providerProvider) {
    return new NamedBuilderFactory(builderProvider, providerProvider);
  }

  public static retrofit2.Retrofit provideNamedBuilder(retrofit2.Retrofit.Builder builder, ServerConfigHolder provider) {
    return Preconditions.checkNotNullFromProvides(EndpointModule.INSTANCE.provideDefaultRetrofit(builder, provider));
  }

  @Override
  public retrofit2.Retrofit get() {
    // The builder comes from its provider on every call. Whether that is a new builder or a shared
    // one depends on how that provider is bound, not on this class.
    return provideNamedBuilder(builderProvider.get(), providerProvider.get());
  }
}
