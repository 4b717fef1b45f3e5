/*
 * get() resolves the RecommendationSource and then the TeldaViaWhitelistManager, and passes both
 * to ServiceModule.provideServiceManager through the static provideService, which throws on a null
 * result. create() and the constructor store the providers without resolving them.
 */
package app.di7;

import app.teldavia.ServiceManager;
import whitelist.TeldaViaWhitelistManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import recommendation.source.RecommendationSource;

/**
 * Singleton binding for ServiceManager, built from a RecommendationSource and a
 * TeldaViaWhitelistManager. Any reuse comes from the binding's scope, since get() constructs anew
 * on each call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceManagerFactory implements Factory<ServiceManager> {
  /**
   * Supplies the RecommendationSource passed first to the module. It is not resolved until get().
   */
  private final Provider<RecommendationSource> serviceProvider;

  private final Provider<TeldaViaWhitelistManager> managerProvider;

  public ServiceManagerFactory(Provider<RecommendationSource> serviceProvider,
      Provider<TeldaViaWhitelistManager> managerProvider) {
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ServiceManager get() {
    // Argument order follows provideService's parameters: the source first, the whitelist manager
    // second.
    return provideService(serviceProvider.get(), managerProvider.get());
  }

  public static ServiceManagerFactory create(Provider<RecommendationSource> serviceProvider,
      Provider<TeldaViaWhitelistManager> managerProvider) {
    return new ServiceManagerFactory(serviceProvider, managerProvider);
  }

  public static ServiceManager provideService(RecommendationSource service,
      TeldaViaWhitelistManager manager) {
    // A null result becomes a NullPointerException, so callers never hold a null ServiceManager.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceManager(service, manager));
  }
}
