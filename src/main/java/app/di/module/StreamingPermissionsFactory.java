/*
 * Builds a MediaItemConverter for the Singleton scope from a PurchaseChecker, a
 * SubscriptionProvider and a RenmeFenProvider. All three are resolved when get() runs and passed
 * in that order to ContentModule.provideContentController. The static provide method accepts the
 * same three values directly.
 */
package app.di.module;

import app.playback3.MediaItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import renmefen.RenmeFenProvider;
import javax.inject.Provider;
import purchase.PurchaseChecker;
import subscription.SubscriptionProvider;

/**
 * The scope is metadata; the factory holds no converter.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StreamingPermissionsFactory implements Factory<MediaItemConverter> {
  /**
   * Supplies the PurchaseChecker, which is passed first to the module.
   */
  private final Provider<PurchaseChecker> streamingPermissionsProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<RenmeFenProvider> renmeFenProvider;

  public StreamingPermissionsFactory(Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<RenmeFenProvider> renmeFenProvider) {
    this.streamingPermissionsProvider = streamingPermissionsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.renmeFenProvider = renmeFenProvider;
  }

  @Override
  public MediaItemConverter get() {
    // Java evaluates the three get() calls left to right, so the purchase checker resolves before
    // the subscription and RenmeFen providers on every call.
    return provideStreamingPermissions(streamingPermissionsProvider.get(), subscriptionProvider.get(), renmeFenProvider.get());
  }

  public static StreamingPermissionsFactory create(
      Provider<PurchaseChecker> streamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<RenmeFenProvider> renmeFenProvider) {
    return new StreamingPermissionsFactory(streamingPermissionsProvider, subscriptionProvider, renmeFenProvider);
  }

  public static MediaItemConverter provideStreamingPermissions(
      PurchaseChecker streamingPermissions, SubscriptionProvider subscriptionProvider,
      RenmeFenProvider renmeFenProvider) {
    // A null result from provideContentController raises NullPointerException, so dependents never
    // receive a null converter.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideContentController(streamingPermissions, subscriptionProvider, renmeFenProvider));
  }
}
