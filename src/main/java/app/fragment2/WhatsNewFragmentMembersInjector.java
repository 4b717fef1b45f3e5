package app.fragment2;

import app.analytics4.AnalyticsTracker;

import as.k_2;
import as.w_2;

import app.fragment3.MviFragmentMembersInjector;

import du.c_2;

import app.backstack.OfflineStatusManager;

import pathfinder.Pathfinder;

import app.preferences.UserPreferences;

/**
 * Fills the fields of a WhatsNewFragment. Every call takes a new get() from each provider, so
 * whether instances are shared depends on how each provider is scoped.
 */
@as.e_2
@w_2
public final class WhatsNewFragmentMembersInjector implements tq.g_2<WhatsNewFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<UserPreferences> userStorageProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  public WhatsNewFragmentMembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider, c_2<UserPreferences> userStorageProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.userStorageProvider = userStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static tq.g_2<WhatsNewFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider, c_2<UserPreferences> userStorageProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider) {
    return new WhatsNewFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, userStorageProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(WhatsNewFragment instance) {
    // Fields declared in the parent are filled first through MviFragmentMembersInjector, then this
    // class's own two fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  /**
   * The string names the field that is written. The method is static so other members injectors
   * can reuse it, as this class reuses MviFragmentMembersInjector.
   */
  @k_2("net.bravatec.livephish.ui.newFeatures.WhatsNewFragment.analyticsService")
  public static void injectAnalyticsService(WhatsNewFragment instance,
      AnalyticsTracker analyticsService) {
    // Assigns the field directly, so it must not be private and must be visible from this package.
    instance.analyticsService = analyticsService;
  }

  @k_2("net.bravatec.livephish.ui.newFeatures.WhatsNewFragment.userStorage")
  public static void injectUserStorage(WhatsNewFragment instance, UserPreferences userStorage) {
    instance.userStorage = userStorage;
  }
}
