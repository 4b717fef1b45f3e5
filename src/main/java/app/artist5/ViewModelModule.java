/*
 * Registers ArtistTopSongsViewModel with Hilt's view model lookup. The binding module puts
 * ArtistTopSongsViewModelFactory into the assisted map under that class, so the view model is
 * built through create(artistId). The key-set module adds true under the same class key in the
 * activity-retained component, which marks the class as a Hilt view model.
 */
package app.artist5;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@OriginatingElement(
    topLevelClass = ArtistTopSongsViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * The class key is lazy, so the map is keyed by the class name and the class does not have to
     * be loaded to build the map.
     */
    @IntoMap
    @HiltViewModelAssistedMap
    @LazyClassKey(ArtistTopSongsViewModel.class)
    @dagger.Binds
    public abstract Object bindViewModel(ArtistTopSongsViewModelFactory factory);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    private ViewModelKeySetModule() {
    }

    @Provides
    @IntoMap
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    @LazyClassKey(ArtistTopSongsViewModel.class)
    public static boolean provideEnabled() {
      return true;
    }
  }
}
