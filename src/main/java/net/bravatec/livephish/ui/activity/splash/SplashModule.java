/*
 * Registers SplashViewModel with Hilt through two modules. One module is installed in the
 * ViewModel component and binds the assisted factory into the assisted ViewModel map, keyed by the
 * SplashViewModel class. The other module is installed in the activity-retained component and
 * contributes a true entry under the same class key to the key-set map, which marks the class as a
 * Hilt ViewModel. The outer class has a private constructor and only holds the two modules.
 */
package net.bravatec.livephish.ui.activity.splash;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashModule {
    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class SplashBindingModule {
        private SplashBindingModule() {}

        @IntoMap
        @ClassKey(SplashViewModel.class)
        @Binds
        @HiltViewModelAssistedMap
        public abstract Object bindSplash(SplashViewModel.AssistedFactory viewModelFactory);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class SplashFeatureModule {
        private SplashFeatureModule() {}

        @IntoMap
        @ClassKey(SplashViewModel.class)
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean isEnabled() {
            // Only the key matters for the key-set map, so the value is a constant.
            return true;
        }
    }

    private SplashModule() {}
}
