/*
 * Registers PurchasedViewModel with Hilt's view-model lookup through two nested modules. One adds
 * its class to a key set, and the other binds it into a map.
 */
package app.hilt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
  topLevelClass = PurchasedViewModel.class
)
public final class HiltViewModelModule {
  /**
   * Private constructor, because the outer class only groups the nested modules.
   */
  private HiltViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AlwaysEnabledModule {
    /**
     * Adds PurchasedViewModel's class key to the activity-retained key set. The value is always
     * true and is also what KeySetBooleanProvider returns.
     */
    @IntoMap
    @LazyClassKey(PurchasedViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean provideAlwaysEnabled() {
      return true;
    }

    private AlwaysEnabledModule() {
    }
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class ViewModelBindingModule {
    /**
     * Puts the injected PurchasedViewModel into the view-model map under its class key, typed as
     * ViewModel.
     */
    @IntoMap
    @LazyClassKey(PurchasedViewModel.class)
    @Binds
    @HiltViewModelMap
    public abstract ViewModel bindViewModelFactory(PurchasedViewModel viewModel);

    private ViewModelBindingModule() {
    }
  }
}
