/*
 * Holds two nested Dagger modules that register LivestreamDetailsViewModel with Hilt's view model
 * maps, each keyed lazily by the view model's class. The outer class only carries the originating
 * element and cannot be instantiated.
 */
package app.livestream.details;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = LivestreamDetailsViewModel.class
)
public final class LivestreamDetailsModule {
  private LivestreamDetailsModule() {}

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ActiveFlagModule {
    private ActiveFlagModule() {}

    /**
     * Contributes the constant true under the view model's class key, installed in the
     * ActivityRetainedComponent.
     */
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(LivestreamDetailsViewModel.class)
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class LivestreamDetailsBindingModule {
    private LivestreamDetailsBindingModule() {}

    /**
     * Binds the assisted Factory rather than the view model itself, so each creation through it
     * needs a LivestreamDetailsPreloadData.
     */
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(LivestreamDetailsViewModel.class)
    @dagger.Binds
    @HiltViewModelAssistedMap
    public abstract Object bind(LivestreamDetailsViewModel.Factory factory);
  }
}
