/*
 * Builds the activity-scoped SvodLoader from a ContainerApi, a ShowService, a SubscriptionProvider
 * and UserPreferences via VideoModule.provideVideoController. The four providers are stored
 * unresolved. get() resolves them in declaration order, and the static provide method checks the
 * result for null.
 */
package app.di7;

import app.api2.ContainerApi;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import app.video.load.SvodLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import shows.ShowService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class SvodLoaderStrategyFactory implements Factory<SvodLoader> {
  private final Provider<ContainerApi> catalogRepositoryProvider;

  private final Provider<ShowService> streamLinkServiceProvider;

  /**
   * Provider of the SubscriptionProvider passed as the third module argument. It is not resolved
   * until get().
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<UserPreferences> userStorageProvider;

  /**
   * Only stores the providers, so building the factory constructs none of the dependencies.
   */
  public SvodLoaderStrategyFactory(Provider<ContainerApi> catalogRepositoryProvider,
      Provider<ShowService> streamLinkServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.streamLinkServiceProvider = streamLinkServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public SvodLoader get() {
    // All four types differ, so a swapped argument here fails to compile. Each call makes a new
    // module call.
    return provideSvodLoaderStrategy(catalogRepositoryProvider.get(), streamLinkServiceProvider.get(), subscriptionProvider.get(), userStorageProvider.get());
  }

  public static SvodLoaderStrategyFactory create(
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<ShowService> streamLinkServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new SvodLoaderStrategyFactory(catalogRepositoryProvider, streamLinkServiceProvider, subscriptionProvider, userStorageProvider);
  }

  public static SvodLoader provideSvodLoaderStrategy(ContainerApi catalogRepository,
      ShowService streamLinkService, SubscriptionProvider subscriptionProvider,
      UserPreferences userStorage) {
    // A null result raises NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoController(catalogRepository, streamLinkService, subscriptionProvider, userStorage));
  }
}
