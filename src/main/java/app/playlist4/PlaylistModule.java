/*
 * Registers PlaylistDetailsViewModel with Hilt through two nested Dagger modules. One binds the
 * view model's assisted Factory into a map in ViewModelComponent. The other adds a true entry
 * under the same class key to the key set in ActivityRetainedComponent.
 */
package app.playlist4;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = PlaylistDetailsViewModel.class)
public final class PlaylistModule {
    private PlaylistModule() {
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class PlaylistPresenterBinding {
        private PlaylistPresenterBinding() {
        }

        @IntoMap
        @LazyClassKey(PlaylistDetailsViewModel.class)
        @dagger.Binds
        @HiltViewModelAssistedMap
        public abstract Object bind(PlaylistDetailsViewModel.Factory factory);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        @IntoMap
        @LazyClassKey(PlaylistDetailsViewModel.class)
        @Provides
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Always true; PlaylistKeySetProvider reads this same method for its value.
            return true;
        }
    }
}
