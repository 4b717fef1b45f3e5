package library;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Hilt modules for {@link MyLibraryViewModel}.
 */
@OriginatingElement(topLevelClass = MyLibraryViewModel.class)
public final class ViewModelBindingModule {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private ViewModelBindingModule() {}

  // Adds the view model's class to the key set of Hilt's view model map.
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BooleanFlagModule {
    private BooleanFlagModule() {}

    /**
     * The value is always true and only marks the class key. Hilt reads this key set, in the
     * activity-retained component, to know the view model is injectable.
     */
    @IntoMap
    @LazyClassKey(MyLibraryViewModel.class)
    @Provides
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() { return true;}
  }

  // Binds the view model into Hilt's view model map.
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {}

    /**
     * Must use the same class key as the key set; the instance itself lives in ViewModelComponent.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyLibraryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyLibraryViewModel viewModel);
  }
}
