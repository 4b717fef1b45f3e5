/*
 * Assembles an activity-scoped AuthorizedUserLifecycleService from sixteen dependencies by passing
 * them in one call to PresentationModule's ViewModelModule provideViewModel. The sixteen providers
 * are held as fields, filled by the constructor or the static create(). get() resolves each
 * provider in declaration order and hands the values straight through. The static
 * providePlaybackService lets callers that already hold resolved values skip the providers. Three
 * qualifiers are recorded in the metadata, and their names match the CoroutineScope, String and
 * Context inputs.
 */
package app.di7;

import android.content.Context;

import java.util.Set;

import app.lifecycle.AuthorizedUserLifecycleService;
import app.playback.lifecycle.PlaybackLifecycleManager;
import app.authorization.AuthorizationService;
import app.download.Owner;
import app.download.TeldaViaProvider;
import app.analytics4.AnalyticsTracker;
import whitelist.TeldaViaWhitelistManager;
import app.playlist.UserStashRepository;
import app.preferences.UserPreferences;
import subscription.SubscriptionManager2;
import app.playlist.WebcastRepository;
import playback.remote.DeviceScanner;
import app.download.LocalPlayListsController;
import cache.Clearable;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata({
    "net.bravatec.livephish.di.playback.ApplicationScope",
    "net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class PlaybackServiceFactory implements Factory<AuthorizedUserLifecycleService> {
  // The scope is handed to the module as is; this factory neither starts nor cancels it.
  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  private final Provider<Owner> notificationsControllerProvider;

  private final Provider<TeldaViaProvider> teldaViaUserStatusProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider;

  private final Provider<UserStashRepository> userStashRepositoryProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<WebcastRepository> webcastRepositoryProvider;

  private final Provider<DeviceScanner> sonyOptimizationManagerProvider;

  // This is a plain String dependency. Which String the graph supplies is decided by the qualifier
  // it is requested with, not by this field's type.
  private final Provider<String> marketingNotificationChannelIdProvider;

  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  // The whole Set<Clearable> is resolved once per get() and passed to the module as one argument.
  // An empty set reaches the module unchanged, since nothing here filters or checks it.
  private final Provider<Set<Clearable>> logoutAwareComponentsProvider;

  // This Context is requested under the application-context qualifier named in the metadata.
  private final Provider<Context> contextProvider;

  // Stores the sixteen providers without calling any of them, so building the factory resolves
  // nothing. Parameters are positional, and all sixteen provider types differ, so swapping two of
  // them here or in create() fails to compile rather than miswiring a field.
  public PlaybackServiceFactory(Provider<CoroutineScope> externalScopeProvider,
      Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<Owner> notificationsControllerProvider,
      Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<String> marketingNotificationChannelIdProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<Set<Clearable>> logoutAwareComponentsProvider,
      Provider<Context> contextProvider) {
    this.externalScopeProvider = externalScopeProvider;
    this.playbackLifecycleManagerProvider = playbackLifecycleManagerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
    this.notificationsControllerProvider = notificationsControllerProvider;
    this.teldaViaUserStatusProvider = teldaViaUserStatusProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.teldaViaWhitelistManagerProvider = teldaViaWhitelistManagerProvider;
    this.userStashRepositoryProvider = userStashRepositoryProvider;
    this.userStorageProvider = userStorageProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.webcastRepositoryProvider = webcastRepositoryProvider;
    this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
    this.marketingNotificationChannelIdProvider = marketingNotificationChannelIdProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.logoutAwareComponentsProvider = logoutAwareComponentsProvider;
    this.contextProvider = contextProvider;
  }

  // This static entry point adds no logic of its own; it forwards all sixteen providers to the
  // constructor in the same order.
  public static PlaybackServiceFactory create(
      Provider<CoroutineScope> externalScopeProvider,
      Provider<PlaybackLifecycleManager> playbackLifecycleManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider,
      Provider<Owner> notificationsControllerProvider,
      Provider<TeldaViaProvider> teldaViaUserStatusProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<TeldaViaWhitelistManager> teldaViaWhitelistManagerProvider,
      Provider<UserStashRepository> userStashRepositoryProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<WebcastRepository> webcastRepositoryProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<String> marketingNotificationChannelIdProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<Set<Clearable>> logoutAwareComponentsProvider,
      Provider<Context> contextProvider) {
    return new PlaybackServiceFactory(externalScopeProvider, playbackLifecycleManagerProvider, authorizationServiceProvider, notificationsControllerProvider, teldaViaUserStatusProvider, analyticsServiceProvider, teldaViaWhitelistManagerProvider, userStashRepositoryProvider, userStorageProvider, subscriptionManagerProvider, webcastRepositoryProvider, sonyOptimizationManagerProvider, marketingNotificationChannelIdProvider, localPlayListsControllerProvider, logoutAwareComponentsProvider, contextProvider);
  }

  // Takes already-resolved values, so it can be called without providers. It forwards them
  // positionally to provideViewModel and null-checks the result, throwing NullPointerException if
  // the module returns null.
  public static AuthorizedUserLifecycleService providePlaybackService(
      CoroutineScope externalScope, PlaybackLifecycleManager playbackLifecycleManager,
      AuthorizationService authorizationService, Owner notificationsController,
      TeldaViaProvider teldaViaUserStatusProvider, AnalyticsTracker analyticsService,
      TeldaViaWhitelistManager teldaViaWhitelistManager, UserStashRepository userStashRepository,
      UserPreferences userStorage, SubscriptionManager2 subscriptionManager,
      WebcastRepository webcastRepository, DeviceScanner sonyOptimizationManager,
      String marketingNotificationChannelId,
      LocalPlayListsController localPlayListsController,
      Set<Clearable> logoutAwareComponents, Context context) {
    return Preconditions.checkNotNullFromProvides(PresentationModule.ViewModelModule.INSTANCE.provideViewModel(externalScope, playbackLifecycleManager, authorizationService, notificationsController, teldaViaUserStatusProvider, analyticsService, teldaViaWhitelistManager, userStashRepository, userStorage, subscriptionManager, webcastRepository, sonyOptimizationManager, marketingNotificationChannelId, localPlayListsController, logoutAwareComponents, context));
  }

  @Override
  public AuthorizedUserLifecycleService get() {
    // Each provider's get() runs once per call, left to right in field order, from the scope first
    // to the context last. If one throws, the later providers are not resolved and no service is
    // built. Two calls therefore make two module calls, and any reuse of inputs is left to the
    // providers themselves.
    return providePlaybackService(externalScopeProvider.get(), playbackLifecycleManagerProvider.get(), authorizationServiceProvider.get(), notificationsControllerProvider.get(), teldaViaUserStatusProvider.get(), analyticsServiceProvider.get(), teldaViaWhitelistManagerProvider.get(), userStashRepositoryProvider.get(), userStorageProvider.get(), subscriptionManagerProvider.get(), webcastRepositoryProvider.get(), sonyOptimizationManagerProvider.get(), marketingNotificationChannelIdProvider.get(), localPlayListsControllerProvider.get(), logoutAwareComponentsProvider.get(), contextProvider.get());
  }
}
