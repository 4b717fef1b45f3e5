/*
 * Supplies an activity-scoped app.playback.callback.ActionListener by passing a TabBarNavigator to
 * NavigationModule.INSTANCE.provideNavigator. TabBarNavigatorFactory in this package builds the
 * TabBarNavigator type, so through it this listener can depend on an Activity, a BackStack and an
 * OfflineStatusManager.
 */
package app.di6;

import app.navigation.tabs.TabBarNavigator;
import app.playback.callback.ActionListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabBarControllerFactory implements Factory<ActionListener> {
  private final Provider<TabBarNavigator> tabBarNavigatorProvider;

  public TabBarControllerFactory(Provider<TabBarNavigator> tabBarNavigatorProvider) {
    this.tabBarNavigatorProvider = tabBarNavigatorProvider;
  }

  @Override
  public app.playback.callback.ActionListener get() {
    // The navigator is resolved on each call. If the navigator binding is cached per activity,
    // listeners built here all wrap that one navigator.
    return provideTabBarController(tabBarNavigatorProvider.get());
  }

  public static TabBarControllerFactory create(Provider<TabBarNavigator> tabBarNavigatorProvider) {
    return new TabBarControllerFactory(tabBarNavigatorProvider);
  }

  public static app.playback.callback.ActionListener provideTabBarController(
      TabBarNavigator tabBarNavigator) {
    // A null listener from provideNavigator throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigator(tabBarNavigator));
  }
}
