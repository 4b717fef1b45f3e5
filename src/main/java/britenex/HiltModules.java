/*
 * Registers BriteNexViewModel with the Hilt view model maps. One module binds the view model into
 * the ViewModel map, and the other adds a true flag under the same class key in the
 * activity-retained component.
 */
package britenex;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BriteNexViewModel.class
)
public final class HiltModules {
  /**
   * The private constructor keeps other classes from creating instances, because the class only
   * groups the two modules.
   */
  private HiltModules() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelFactoryModule {
    private ViewModelFactoryModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(BriteNexViewModel.class)
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel provideFactory(
        BriteNexViewModel viewModel
    );
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledFlagModule {
    private EnabledFlagModule() {
    }

    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(BriteNexViewModel.class)
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.a_2
    public static boolean isEnabled(
    ) {
      // ViewModelKeySetProvider also calls this to produce its Boolean.
      return true;
    }
  }
}
