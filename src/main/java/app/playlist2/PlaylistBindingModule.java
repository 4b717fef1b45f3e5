/*
 * Declares two Dagger modules for CreatePlaylistViewModel. EnabledFlagModule, in
 * ActivityRetainedComponent, adds the view model's class to the view model key set.
 * PlaylistTaskBinds, in ViewModelComponent, binds its assisted Factory into the assisted map under
 * the same class key. The outer class only groups them.
 */
package app.playlist2;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CreatePlaylistViewModel.class)
public final class PlaylistBindingModule {
  private PlaylistBindingModule() {
  }

  /**
   * Registers {@link CreatePlaylistViewModel} in the view model key set.
   */
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledFlagModule {
    private EnabledFlagModule() {
    }

    @IntoMap
    @LazyClassKey(CreatePlaylistViewModel.class)
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Always true; the entry's presence under the class key carries the meaning.
      return true;
    }
  }

  /**
   * Binds the {@link CreatePlaylistViewModel.Factory} type into the view model map.
   */
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class PlaylistTaskBinds {
    private PlaylistTaskBinds() {
    }

    /**
     * LazyClassKey keys the entry by class name, so the class itself is loaded only when the entry
     * is needed.
     */
    @IntoMap
    @LazyClassKey(CreatePlaylistViewModel.class)
    @dagger.Binds
    @HiltViewModelAssistedMap
    public abstract Object bindFactory(CreatePlaylistViewModel.Factory factory);
  }
}
