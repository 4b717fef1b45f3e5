/*
 * create wraps a SubscriptionProvider supplier in a new factory, and get() fetches the current
 * value and passes it to the static newInstance. newInstance asks
 * ServiceModule.provideTeldaViaProvider for the TeldaViaProvider and null-checks it. The Singleton
 * scope is only recorded as metadata, so this class keeps no TeldaViaProvider of its own.
 */
package app.di7;

import app.download.TeldaViaProvider;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the singleton TeldaViaProvider binding from SubscriptionProvider alone. get() asks the
 * subscription provider again on each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaylistRepositoryFactory3 implements Factory<TeldaViaProvider> {
  /**
   * The only state: it is final and set once in the constructor, so each factory stays tied to one
   * supplier for its whole life.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  public PlaylistRepositoryFactory3(Provider<SubscriptionProvider> subscriptionProvider) {
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public TeldaViaProvider get() {
    return newInstance(subscriptionProvider.get());
  }

  public static PlaylistRepositoryFactory3 create(
      Provider<SubscriptionProvider> subscriptionProvider) {
    return new PlaylistRepositoryFactory3(subscriptionProvider);
  }

  public static TeldaViaProvider newInstance(SubscriptionProvider subscriptionProvider) {
    // If provideTeldaViaProvider returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.INSTANCE.provideTeldaViaProvider(subscriptionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
