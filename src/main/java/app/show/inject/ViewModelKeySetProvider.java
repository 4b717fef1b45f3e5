package app.show.inject;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetProvider implements h_2<Boolean> {
    @Override
    public Boolean get() {
        // Always true, because it comes straight from DefaultFlags.isEnabled.
        return provideEnabled();
    }

    public static ViewModelKeySetProvider create() {
        return InstanceHolder.getInstance();
    }

    public static boolean provideEnabled() {
        return ShowPresenterModule.DefaultFlags.isEnabled();
    }

    private static final class InstanceHolder {
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
