/*
 * Dagger factory for the activity-scoped LivestreamLoaderStrategy binding. It holds five
 * providers, pulls one value from each on every get(), and hands the values to
 * VideoModule.INSTANCE.provideVideoSession. create() only wraps the providers.
 * provideActivityRepository takes ready-made instances, so a caller that already has them skips
 * the providers. Both paths end in Dagger's non-null check, so a null from the module becomes an
 * exception instead of a null binding.
 */
package app.di7;

import subscription.SubscriptionProvider;

import app.api2.ContainerApi;
import app.playlist.WebcastRepository;
import app.preferences.UserPreferences;
import app.video.load.LivestreamLoaderStrategy;

import shows.ShowService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityRepositoryFactory implements Factory<LivestreamLoaderStrategy> {
  /**
   * Each provider field is read only inside get(), and each one feeds the parameter at the same
   * position in provideActivityRepository.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ContainerApi> catalogRepositoryProvider;

  private final Provider<WebcastRepository> webcastRepositoryProvider;

  private final Provider<ShowService> streamLinkServiceProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public ActivityRepositoryFactory(Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<ShowService> streamLinkServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.subscriptionProvider = subscriptionProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.streamLinkServiceProvider = streamLinkServiceProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public LivestreamLoaderStrategy get() {
    // Nothing is cached here: every call asks all five providers again, in field order, and calls
    // the module once more, so any reuse across calls depends on the providers passed in.
    return provideActivityRepository(subscriptionProvider.get(), catalogRepositoryProvider.get(), webcastRepositoryProvider.get(), streamLinkServiceProvider.get(), userStorageProvider.get());
  }

  public static ActivityRepositoryFactory create(
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ContainerApi> catalogRepositoryProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<ShowService> streamLinkServiceProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new ActivityRepositoryFactory(subscriptionProvider, catalogRepositoryProvider, webcastRepositoryProvider, streamLinkServiceProvider, userStorageProvider);
  }

  public static LivestreamLoaderStrategy provideActivityRepository(
      SubscriptionProvider subscriptionProvider, ContainerApi catalogRepository,
      WebcastRepository webcastRepository, ShowService streamLinkService,
      UserPreferences userPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if provideVideoSession returns null;
    // otherwise it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.provideVideoSession(subscriptionProvider, catalogRepository, webcastRepository, streamLinkService, userPreferences));
  }
}
