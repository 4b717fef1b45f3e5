/*
 * Supplies an ExclusiveLoaderStrategy by taking a ContainerApi and a SubscriptionProvider from its
 * two providers and handing them to FollowModule.INSTANCE.providePresenter. The static create
 * method wraps the providers in a new factory, and get resolves them. The static provideInstance
 * method makes the call itself, so callers that already hold both values can use it directly.
 */
package app.livestream.details;

import app.api2.ContainerApi;
import app.livestream.stash.ExclusiveLoaderStrategy;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class CatalogInteractorFactory implements Factory<ExclusiveLoaderStrategy> {
  private final Provider<ContainerApi> catalogRepositoryProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public CatalogInteractorFactory(Provider<ContainerApi> catalogRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public ExclusiveLoaderStrategy get() {
    // Both providers are resolved and provideInstance runs again on every call, because this class
    // caches nothing.
    return provideInstance(catalogRepositoryProvider.get(), subscriptionProvider.get());
  }

  public static CatalogInteractorFactory create(
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new CatalogInteractorFactory(catalogRepositoryProvider, subscriptionProvider);
  }

  public static ExclusiveLoaderStrategy provideInstance(
      ContainerApi catalogRepository, SubscriptionProvider subscriptionProvider) {
    // If the module returns null, an exception is thrown here, so null never reaches the object
    // that asked for the strategy.
    return Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.providePresenter(catalogRepository, subscriptionProvider));
  }
}
