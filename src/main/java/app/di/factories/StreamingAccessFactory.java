/*
 * Builds the TrackRepository through PlayerStateModule.provideTrackRepository from a
 * PurchaseChecker, a SubscriptionProvider and an AvailabilityChecker. The constructor only stores
 * the three providers. Each get() resolves them in that order and passes them to the static
 * provide, which throws NullPointerException if the module returns null.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.queue2.TrackRepository;
import javax.inject.Provider;
import app.offline.AvailabilityChecker;
import purchase.PurchaseChecker;
import subscription.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamingAccessFactory implements Factory<TrackRepository> {
  private final Provider<PurchaseChecker> streamingPermissionsProvider;

  /**
   * Same SubscriptionProvider type that RadioServiceFactory receives. How many instances exist is
   * decided by the provider, not by this class.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AvailabilityChecker> mediaStorageProvider;

  public StreamingAccessFactory(
      Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AvailabilityChecker> mediaStorageProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.mediaStorageProvider = mediaStorageProvider;
  }

  @Override
  public TrackRepository get() {
    // Every call re-runs the module. Under the recorded Singleton scope, a single TrackRepository
    // relies on caching outside this class.
    return provide(streamingPermissionsProvider.get(), subscriptionProvider.get(), mediaStorageProvider.get());
  }

  public static StreamingAccessFactory create(
      Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AvailabilityChecker> mediaStorageProvider) {
    return new StreamingAccessFactory(streamingPermissionsProvider, subscriptionProvider, mediaStorageProvider);
  }

  /**
   * Callable without a factory when all three checkers are already available. They are forwarded
   * to the module in this same order.
   */
  public static TrackRepository provide(PurchaseChecker streamingPermissions,
      SubscriptionProvider subscriptionProvider, AvailabilityChecker mediaStorage) {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.provideTrackRepository(streamingPermissions, subscriptionProvider, mediaStorage));
  }
}
