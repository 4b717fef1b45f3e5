/*
 * Supplies the Boolean flag from HiltModules.EnabledFlagModule to generated code through one
 * shared factory instance.
 */
package britenex;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class ViewModelKeySetProvider implements dagger.internal.Factory<Boolean> {
    private static final class InstanceHolder {
        /**
         * The instance is created when create first touches InstanceHolder, and class
         * initialization makes that happen once and thread-safely.
         */
        private static final ViewModelKeySetProvider instance = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return instance;
        }
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    @Override
    public Boolean get() {
        return provideKeySet();
    }

    public static boolean provideKeySet() {
        return HiltModules.EnabledFlagModule.isEnabled();
    }
}
