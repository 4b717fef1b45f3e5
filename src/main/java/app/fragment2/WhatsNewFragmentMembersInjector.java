/*
 * Fills the injectable fields of a WhatsNewFragment from four providers. injectMembers takes one
 * value from each provider per call. The first two go to MviFragmentMembersInjector's static
 * setters, which handle fields declared higher up; analytics and settings are set through this
 * class's own static setters. create is a static factory with the same effect as the constructor.
 */
package app.fragment2;

import app.analytics4.AnalyticsTracker;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.fragment3.MviFragmentMembersInjector;

import javax.inject.Provider;

import app.backstack.OfflineStatusManager;

import navigation.Pathfinder;

import app.preferences.UserPreferences;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class WhatsNewFragmentMembersInjector implements dagger.MembersInjector<WhatsNewFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks for its own value;
   * whether instances are shared depends on the provider behind it.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public WhatsNewFragmentMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.userStorageProvider = userStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static dagger.MembersInjector<WhatsNewFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider, Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new WhatsNewFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, userStorageProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(WhatsNewFragment instance) {
    // The inherited fields are set before the fragment's own. If any provider's get() throws, the
    // remaining fields are left unset.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.newFeatures.WhatsNewFragment.analytics")
  public static void injectAnalyticsService(WhatsNewFragment instance,
      AnalyticsTracker analyticsService) {
    // Assigns the field directly with no null check, so the field must be visible to this package.
    instance.analytics = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.newFeatures.WhatsNewFragment.settings")
  public static void injectUserStorage(WhatsNewFragment instance, UserPreferences userStorage) {
    instance.settings = userStorage;
  }
}
