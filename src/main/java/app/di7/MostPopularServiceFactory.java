/*
 * Provides the singleton PassService from a MostPopularApi through
 * AppServicesModule.provideImageLoader.
 */
package app.di7;

import pass.service.PassService;
import mostpopular.MostPopularApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MostPopularServiceFactory implements Factory<PassService> {
  private final Provider<MostPopularApi> mostPopularServiceProvider;

  public MostPopularServiceFactory(Provider<MostPopularApi> mostPopularServiceProvider) {
    this.mostPopularServiceProvider = mostPopularServiceProvider;
  }

  @Override
  public PassService get() {
    // The MostPopularApi is resolved and the module runs on every call. Singleton reuse has to
    // come from the provider that wraps this factory.
    return provideMostPopularService(mostPopularServiceProvider.get());
  }

  public static MostPopularServiceFactory create(
      Provider<MostPopularApi> mostPopularServiceProvider) {
    return new MostPopularServiceFactory(mostPopularServiceProvider);
  }

  public static PassService provideMostPopularService(MostPopularApi mostPopularService) {
    // Throws NullPointerException instead of returning null when the module yields no service.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideImageLoader(mostPopularService));
  }
}
