/*
 * Wires six inputs into SessionModule's provideSession, which returns the RenmeFenProvider:
 * streaming availability, subscription, access control, user stash, whitelist repository and
 * whitelist manager. The constructor and create() only store providers. get() resolves all six in
 * field order and delegates to the static provideStreamingAccess, which also serves callers that
 * already hold resolved values.
 */
package app.di7;

import app.api2.AccessController;
import app.download.ProviderAvailability;
import app.playlist.UserStashRepository;
import renmefen.RenmeFenProvider;
import subscription.SubscriptionProvider;
import whitelist.TeldaViaWhitelistManager;
import whitelist.WhitelistRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

/**
 * Supplies a RenmeFenProvider built from six dependencies. The scope annotation is metadata
 * only: this class keeps no instance, so every get() call hands the module a fresh set of resolved
 * inputs and returns what it builds.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StreamingAccessFactory implements Factory<RenmeFenProvider> {
  /**
   * ProviderAvailability is the same type that UserPermissionsFactory in this package builds.
   */
  private final Provider<ProviderAvailability> userStreamingPermissionsProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AccessController> contentPermissionsProvider;

  private final Provider<UserStashRepository> userStashRepositoryProvider;

  /**
   * WhitelistRepository is the type WhitelistRepositoryFactory builds from a
   * TeldaViaWhitelistManager. The manager also arrives separately through the next field, so both
   * the repository and its source type reach the module.
   */
  private final Provider<WhitelistRepository> whitelistRepositoryProvider;

  private final Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider;

  /**
   * Stores the providers without resolving them. All six parameter types differ, so a reordering
   * mistake fails to compile rather than swapping inputs.
   */
  public StreamingAccessFactory(Provider<ProviderAvailability> userStreamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<WhitelistRepository> whitelistRepositoryProvider,
      Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider) {
    this.userStreamingPermissionsProvider = userStreamingPermissionsProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
    this.whitelistRepositoryProvider = whitelistRepositoryProvider;
    this.teldaViaWhitelistManagerProvider = teldaViaWhitelistManagerProvider;
  }

  /**
   * No extra logic: forwards its six providers to the constructor in the same order.
   */
  public static StreamingAccessFactory create(
      Provider<ProviderAvailability> userStreamingPermissionsProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<WhitelistRepository> whitelistRepositoryProvider,
      Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider) {
    return new StreamingAccessFactory(userStreamingPermissionsProvider, subscriptionProvider, contentPermissionsProvider, userStashRepositoryProvider, whitelistRepositoryProvider, teldaViaWhitelistManagerProvider);
  }

  /**
   * The argument order here is the order provideSession takes them. A null from the module throws
   * NullPointerException.
   */
  public static RenmeFenProvider provideStreamingAccess(
      ProviderAvailability userStreamingPermissions, SubscriptionProvider subscriptionProvider,
      AccessController contentPermissions, UserStashRepository userStashRepository,
      WhitelistRepository whitelistRepository,
      TeldaViaWhitelistManager teldaViaWhitelistManager) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSession(userStreamingPermissions, subscriptionProvider, contentPermissions, userStashRepository, whitelistRepository, teldaViaWhitelistManager));
  }

  @Override
  public RenmeFenProvider get() {
    // If any provider throws, the ones after it in the argument list are not called and nothing is
    // built.
    return provideStreamingAccess(userStreamingPermissionsProvider.get(), subscriptionProvider.get(), contentPermissionsProvider.get(), userStashRepositoryProvider.get(), whitelistRepositoryProvider.get(), teldaViaWhitelistManagerProvider.get());
  }
}
