/*
 * Groups two Hilt modules that register HomeViewModel. The first, installed in the
 * activity-retained component, puts true under the HomeViewModel class key in the key-set map. The
 * second, installed in the ViewModel component, binds HomeViewModel into the ViewModel map under
 * that same class key. The outer class only groups them, and its private constructor blocks
 * instantiation.
 */
package app.home;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HiltViewModelModule {
  private HiltViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HiltViewModelKeySetModule {
    private HiltViewModelKeySetModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(HomeViewModel.class)
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.a_2
    public static boolean providesKeySetEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelFactoryBinds {
    private ViewModelFactoryBinds() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(HomeViewModel.class)
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(HomeViewModel homeViewModel);
  }
}
