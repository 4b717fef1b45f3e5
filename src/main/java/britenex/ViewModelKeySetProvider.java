package britenex;

@as.e_2
@as.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@as.x_2
public final class ViewModelKeySetProvider implements as.h_2<Boolean> {
    /**
     * The holder delays building the single instance until create() first runs. Class
     * initialization builds it only once, even when create() is called concurrently.
     */
    private static final class InstanceHolder {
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
        // This boxes the result of provideKeySet, which is always true.
        return provideKeySet();
    }

    public static boolean provideKeySet() {
        return HiltModules.EnabledFlagModule.isEnabled();
    }
}
