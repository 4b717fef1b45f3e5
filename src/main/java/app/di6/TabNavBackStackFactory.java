/*
 * Supplies the activity-scoped BackStack by passing a TabConfig to
 * NavigationModule.INSTANCE.provideRouter.
 */
package app.di6;

import app.navigation.tabs.BackStack;
import app.navigation.tabs.TabConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabNavBackStackFactory implements Factory<BackStack> {
  private final Provider<TabConfig> tabInfoProvider;

  public TabNavBackStackFactory(Provider<TabConfig> tabInfoProvider) {
    this.tabInfoProvider = tabInfoProvider;
  }

  @Override
  public app.navigation.tabs.BackStack get() {
    // The TabConfig is resolved on each call, so each get() asks the module for a new BackStack
    // unless the result is cached outside this class.
    return provideTabNavBackStack(tabInfoProvider.get());
  }

  public static TabNavBackStackFactory create(Provider<TabConfig> tabInfoProvider) {
    return new TabNavBackStackFactory(tabInfoProvider);
  }

  public static BackStack provideTabNavBackStack(TabConfig tabInfoProvider) {
    // A null BackStack from provideRouter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideRouter(tabInfoProvider));
  }
}
