/*
 * Supplies a fragment-scoped ContainerNavigator built by
 * ChildFragmentModule.INSTANCE.provideTabNavigator from a Fragment and an OfflineStatusManager.
 * Both come from providers resolved only when get() runs, and are passed to the static provide
 * method. That method also works on its own when given ready instances.
 */
package app.di6;

import androidx.fragment.app.Fragment;
import app.navigation.tabs.ContainerNavigator;
import app.backstack.OfflineStatusManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class FragmentNavigatorFactory implements Factory<ContainerNavigator> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  public FragmentNavigatorFactory(Provider<Fragment> fragmentProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
  }

  @Override
  public app.navigation.tabs.ContainerNavigator get() {
    // The Fragment is requested before the OfflineStatusManager, matching the parameter order of
    // provideFragmentNavigator. An exception from either provider stops the call before the module
    // runs.
    return provideFragmentNavigator(fragmentProvider.get(), offlineStatusManagerProvider.get());
  }

  public static FragmentNavigatorFactory create(Provider<Fragment> fragmentProvider,
      Provider<OfflineStatusManager> offlineStatusManagerProvider) {
    return new FragmentNavigatorFactory(fragmentProvider, offlineStatusManagerProvider);
  }

  public static ContainerNavigator provideFragmentNavigator(Fragment fragment,
      OfflineStatusManager offlineStatusManager) {
    // A null navigator from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ChildFragmentModule.INSTANCE.provideTabNavigator(fragment, offlineStatusManager));
  }
}
