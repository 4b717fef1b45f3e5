/*
 * Supplies the key-set value for ShowViewModel by delegating to
 * ShowPresenterModule.DefaultFlags.isEnabled, so both always return the same value. create always
 * returns one shared instance held in a nested class.
 */
package app.show.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provideEnabled();
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provideEnabled() {
        return ShowPresenterModule.DefaultFlags.isEnabled();
    }

    /**
     * The JVM creates INSTANCE once, when InstanceHolder is first used, so the shared instance
     * needs no locking.
     */
    private static final class InstanceHolder {
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
