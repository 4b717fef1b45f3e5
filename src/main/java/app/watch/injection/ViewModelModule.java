/*
 * Hilt modules that register WatchViewModel in two places. One binds the instance into the view
 * model map of the ViewModelComponent. The other adds its class key to the key set of the
 * ActivityRetainedComponent. Both use a lazy WatchViewModel.class key, so the two entries share
 * the same key.
 */
package app.watch.injection;

import androidx.lifecycle.ViewModel;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = WatchViewModel.class
)
public final class ViewModelModule {
    private ViewModelModule() {
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @IntoMap
        @LazyClassKey(WatchViewModel.class)
        @dagger.Binds
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
        public abstract ViewModel bindViewModel(final WatchViewModel viewModel);
    }

    @Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class WatchFeatureModule {
        private WatchFeatureModule() {
        }

        @IntoMap
        @LazyClassKey(WatchViewModel.class)
        @Provides
        @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
        public static boolean provideWatchFeatureEnabled() {
            // The returned value is placed into the key set map under the WatchViewModel class
            // key.
            return true;
        }
    }
}
