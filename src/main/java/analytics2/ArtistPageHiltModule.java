/*
 * Registers ArtistPageViewModel with Hilt's view-model lookup through two nested modules. One
 * binds its assisted factory into a map keyed by the view-model class, and the other adds that
 * class to the key set with the value true.
 */
package analytics2;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ArtistPageViewModel.class
)
public final class ArtistPageHiltModule {
  private ArtistPageHiltModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ArtistPageBindsModule {
    private ArtistPageBindsModule() {
    }

    /**
     * The factory is bound as a plain Object under the HiltViewModelAssistedMap qualifier, with
     * ArtistPageViewModel's class as a lazy map key.
     */
    @IntoMap
    @LazyClassKey(
        ArtistPageViewModel.class
    )
    @dagger.Binds
    @HiltViewModelAssistedMap
    public abstract Object bindPresenter(ArtistPageViewModel.ArtistPageViewModelFactory factory);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ArtistPageKeySetModule {
    private ArtistPageKeySetModule() {
    }

    @IntoMap
    @LazyClassKey(
        ArtistPageViewModel.class
    )
    @Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
