/*
 * Creates a SolbeLixWrapper from a SolbeLixConfig by passing the config, read from its provider in
 * get(), to AppModule.INSTANCE.provideRepository. The static provideSolbeLixWrapper takes a config
 * that is already resolved and makes the same call, with a null check on the result.
 */
package analytics.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import solbelix.SolbeLixConfig;
import solbelix.SolbeLixWrapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SolbeLixWrapperFactory implements Factory<SolbeLixWrapper> {
  private final Provider<SolbeLixConfig> configsProvider;

  public SolbeLixWrapperFactory(Provider<SolbeLixConfig> configsProvider) {
    this.configsProvider = configsProvider;
  }

  @Override
  public SolbeLixWrapper get() {
    // The config is read from the provider at each get(), not when the factory is constructed.
    return provideSolbeLixWrapper(configsProvider.get());
  }

  public static SolbeLixWrapperFactory create(
      Provider<SolbeLixConfig> configsProvider) {
    return new SolbeLixWrapperFactory(configsProvider);
  }

  public static SolbeLixWrapper provideSolbeLixWrapper(
      SolbeLixConfig configs) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRepository(configs));
  }
}
