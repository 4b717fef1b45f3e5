/*
 * Supplies the activity-scoped TabBarNavigator by handing an Activity, a BackStack and an
 * OfflineStatusManager to NavigationModule.INSTANCE.provideNavigatorHost. TabNavBackStackFactory
 * produces the BackStack type from a TabConfig, and TabBarControllerFactory consumes the navigator
 * type made here. All three inputs come from providers resolved when get() runs.
 * OfflineStatusManager is also an input of FragmentNavigatorFactory.
 */
package app.di6;

import android.app.Activity;
import app.navigation.tabs.BackStack;
import app.navigation.tabs.TabBarNavigator;
import app.backstack.OfflineStatusManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabBarNavigatorFactory implements Factory<TabBarNavigator> {
  private final Provider<Activity> activityProvider;

  private final Provider<BackStack> tabNavBackStackProvider;

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  /**
   * The three providers are stored as given. Their order must match create() and the order of
   * arguments in get().
   */
  public TabBarNavigatorFactory(Provider<Activity> activityProvider,
      Provider<BackStack> tabNavBackStackProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    this.activityProvider = activityProvider;
    this.tabNavBackStackProvider = tabNavBackStackProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public TabBarNavigator get() {
    // The Activity is resolved first, then the BackStack, then the OfflineStatusManager. The three
    // types differ, so a reorder of these arguments would not compile.
    return provideTabBarNavigator(activityProvider.get(), tabNavBackStackProvider.get(), offlineStatusManagerProvider.get());
  }

  public static TabBarNavigatorFactory create(Provider<Activity> activityProvider,
      Provider<BackStack> tabNavBackStackProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    // Returns a new factory on each call because each one holds its own three providers.
    return new TabBarNavigatorFactory(activityProvider, tabNavBackStackProvider, offlineStatusManagerProvider);
  }

  public static TabBarNavigator provideTabBarNavigator(Activity activity,
      BackStack tabNavBackStack, OfflineStatusManager offlineStatusManager) {
    // A null navigator from provideNavigatorHost throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigatorHost(activity, tabNavBackStack, offlineStatusManager));
  }
}
