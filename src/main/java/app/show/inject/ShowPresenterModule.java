/*
 * Registers ShowViewModel with Hilt's view-model lookup. PresenterBindingModule puts the
 * ShowViewModel.Factory binding into the assisted view-model map under the ShowViewModel class
 * key. DefaultFlags adds the same class key to the view-model key set. With both entries, the view
 * model is listed as available and is built through its factory with runtime arguments.
 */
package app.show.inject;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ShowViewModel.class)
public final class ShowPresenterModule {
    /**
     * The private constructor blocks instances, since the class only groups the two nested
     * modules.
     */
    private ShowPresenterModule() {}

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class PresenterBindingModule {
        private PresenterBindingModule() {}

        @IntoMap
        @LazyClassKey(ShowViewModel.class)
        @dagger.Binds
        @HiltViewModelAssistedMap
        public abstract Object bindPresenter(ShowViewModel.Factory factory);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class DefaultFlags {
        private DefaultFlags() {}

        @IntoMap
        @LazyClassKey(ShowViewModel.class)
        @Provides
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Contributes true under the ShowViewModel key in the key-set map.
            return true;
        }
    }
}
