/*
 * Supplies the fragment-scoped Pathfinder binding, built by FragmentModule.provideFragmentHelper
 * from the injected Fragment and a TabTracker. get() resolves the Fragment first and the
 * TabTracker second, then returns the module's non-null result.
 */
package app.di7;

import androidx.fragment.app.Fragment;
import navigation.Pathfinder;
import tracking.TabTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class TabTrackerFragmentFactory implements Factory<Pathfinder> {
  /**
   * Can only be satisfied inside a component that binds Fragment, which is the fragment-level
   * scope recorded in the metadata.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<TabTracker> tabTrackerProvider;

  public TabTrackerFragmentFactory(Provider<Fragment> fragmentProvider,
      Provider<TabTracker> tabTrackerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.tabTrackerProvider = tabTrackerProvider;
  }

  @Override
  public Pathfinder get() {
    return provideTabNavigator(fragmentProvider.get(), tabTrackerProvider.get());
  }

  public static TabTrackerFragmentFactory create(Provider<Fragment> fragmentProvider,
      Provider<TabTracker> tabTrackerProvider) {
    return new TabTrackerFragmentFactory(fragmentProvider, tabTrackerProvider);
  }

  /**
   * Nothing is cached here. Each call asks the module again, so any per-fragment reuse comes from
   * outside this class.
   */
  public static Pathfinder provideTabNavigator(Fragment fragment, TabTracker tabTracker) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentHelper(fragment, tabTracker));
  }
}
