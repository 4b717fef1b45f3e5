/*
 * Supplies a FreeAudioLoaderStrategy by resolving a ShowRepository and a SubscriptionProvider and
 * passing them to FollowModule.INSTANCE.provideRepository. The create method binds the providers,
 * and get resolves them on each call. The static provideInstance method can be called directly
 * with values already in hand.
 */
package app.livestream.details;

import app.di.factory.ShowRepository;
import app.livestream.stash.FreeAudioLoaderStrategy;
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
public final class ShowInteractorFactory implements Factory<FreeAudioLoaderStrategy> {
  private final Provider<ShowRepository> showRepositoryProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  public ShowInteractorFactory(Provider<ShowRepository> showRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    this.showRepositoryProvider = showRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public FreeAudioLoaderStrategy get() {
    // Each call reads both providers, repository first and then subscription, and nothing is
    // cached in this class.
    return provideInstance(showRepositoryProvider.get(), subscriptionProvider.get());
  }

  public static ShowInteractorFactory create(
      Provider<ShowRepository> showRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new ShowInteractorFactory(showRepositoryProvider, subscriptionProvider);
  }

  public static FreeAudioLoaderStrategy provideInstance(ShowRepository showRepository,
      SubscriptionProvider subscriptionProvider) {
    // A null from provideRepository throws here instead of being injected into the requester.
    return Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.provideRepository(showRepository, subscriptionProvider));
  }
}
