/*
 * Builds a CategoryRepository from three dependencies, a SubscriptionProvider, a
 * WhitelistRepository and a ContainerApi, by passing them to SourceModule.INSTANCE.provideSourceB.
 * Each dependency sits behind its own Provider field, and get() resolves all three before the
 * module is called.
 */
package app.di.module;

import automotive.CategoryRepository;
import app.api2.ContainerApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import subscription.SubscriptionProvider;
import whitelist.WhitelistRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class CombinedCatalogFactory implements Factory<CategoryRepository> {
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<WhitelistRepository> whitelistRepositoryProvider;

  /**
   * Despite its name this holds a Provider of ContainerApi, which becomes the third argument of
   * provideSourceB.
   */
  private final Provider<ContainerApi> catalogRepositoryProvider;

  public CombinedCatalogFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<WhitelistRepository> whitelistRepositoryProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.whitelistRepositoryProvider = whitelistRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CategoryRepository get() {
    // The three providers are resolved left to right, subscription first, then whitelist, then
    // container API, so any failure in an earlier provider stops the later ones from being asked.
    return provide(subscriptionProvider.get(), whitelistRepositoryProvider.get(), catalogRepositoryProvider.get());
  }

  /**
   * Arguments must come in the same order as the constructor parameters and as provideSourceB
   * expects them; the three types differ, so a swap fails to compile.
   */
  public static CombinedCatalogFactory create(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<WhitelistRepository> whitelistRepositoryProvider,
      Provider<ContainerApi> catalogRepositoryProvider) {
    return new CombinedCatalogFactory(subscriptionProvider, whitelistRepositoryProvider, catalogRepositoryProvider);
  }

  public static CategoryRepository provide(SubscriptionProvider subscriptionProvider,
      WhitelistRepository whitelistRepository, ContainerApi containerApi) {
    // checkNotNullFromProvides throws if provideSourceB returns null, so a null repository never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(SourceModule.INSTANCE.provideSourceB(subscriptionProvider, whitelistRepository, containerApi));
  }
}
