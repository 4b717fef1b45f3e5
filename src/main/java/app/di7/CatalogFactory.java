/*
 * Produces the singleton-scoped, unqualified AuthService binding from eight dependencies. The
 * constructor or create() stores one provider per dependency. get() resolves all eight and
 * forwards them, in the same order, to AppServicesModule.provideDownloadManager through
 * provideCatalog. provideCatalog can also be called directly with instances that are already
 * resolved. The class holds no state beyond the eight providers and caches nothing between get()
 * calls.
 */
package app.di7;

import app.api2.AuthService;
import app.authorization.AuthorizationService;
import app.download.TeldaViaProvider;
import app.preferences.UserPreferences;
import app.util4.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.subscription.legacy.LegacySubscriptionMigrationManager;
import subscription.SubscriptionProvider;
import subscription.SubscriptionManager2;
import whitelist.TeldaViaWhitelistManager;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class CatalogFactory implements Factory<AuthService> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs and the factory
   * can be built before any dependency is created.
   */
  private final Provider<TeldaViaProvider> teldaViaUserStatusProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider;

  private final Provider<AuthorizationService> authenticatorServiceProvider;

  private final Provider<TeldaViaWhitelistManager> whitelistManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Parameter order must match create() and provideCatalog. The fields are assigned as given, with
   * no null checks on the providers themselves.
   */
  public CatalogFactory(Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider,
      Provider<AuthorizationService> authenticatorServiceProvider,
      Provider<TeldaViaWhitelistManager> whitelistManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.teldaViaUserStatusProvider = teldaViaUserStatusProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.legacySubscriptionMigrationManagerProvider = legacySubscriptionMigrationManagerProvider;
    this.authenticatorServiceProvider = authenticatorServiceProvider;
    this.whitelistManagerProvider = whitelistManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public AuthService get() {
    // Java evaluates arguments left to right, so the providers are queried from
    // teldaViaUserStatusProvider through connectivityMonitorProvider. If, say, the fourth get()
    // throws, the last four are never queried and no AuthService is built.
    return provideCatalog(teldaViaUserStatusProvider.get(), userStorageProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), legacySubscriptionMigrationManagerProvider.get(), authenticatorServiceProvider.get(), whitelistManagerProvider.get(), connectivityMonitorProvider.get());
  }

  public static CatalogFactory create(Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider,
      Provider<AuthorizationService> authenticatorServiceProvider,
      Provider<TeldaViaWhitelistManager> whitelistManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    // Same as calling the constructor. It adds no checks and no caching.
    return new CatalogFactory(teldaViaUserStatusProvider, userStorageProvider, subscriptionManagerProvider, subscriptionProvider, legacySubscriptionMigrationManagerProvider, authenticatorServiceProvider, whitelistManagerProvider, connectivityMonitorProvider);
  }

  public static AuthService provideCatalog(TeldaViaProvider teldaViaUserStatusProvider,
      UserPreferences userStorage, SubscriptionManager2 subscriptionManager,
      SubscriptionProvider subscriptionProvider,
      LegacySubscriptionMigrationManager legacySubscriptionMigrationManager,
      AuthorizationService authenticatorService, TeldaViaWhitelistManager whitelistManager,
      ConnectivityMonitor connectivityMonitor) {
    // The eight values reach provideDownloadManager unchanged and in parameter order. A null
    // return becomes a NullPointerException here instead of being handed to the injection site.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideDownloadManager(teldaViaUserStatusProvider, userStorage, subscriptionManager, subscriptionProvider, legacySubscriptionMigrationManager, authenticatorService, whitelistManager, connectivityMonitor));
  }
}
