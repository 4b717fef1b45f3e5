package app.watch.injection;

import androidx.lifecycle.ViewModel;

import cs.d_2;
import cs.f_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@lr.a_2(
    topLevelClass = WatchViewModel.class
)
public final class ViewModelModule {
    /**
     * Not instantiable; holds nested modules only.
     */
    private ViewModelModule() {
    }

    /**
     * Binds WatchViewModel into the view model map under its class key.
     */
    @h_2
    @e_2(xq.f_2.class)
    public abstract static class ViewModelBindingModule {
        private ViewModelBindingModule() {
        }

        @d_2
        @f_2(WatchViewModel.class)
        @tq.a_2
        @dr.f_2
        public abstract ViewModel bindViewModel(final WatchViewModel viewModel);
    }

    @h_2
    @e_2(xq.b_2.class)
    public static final class WatchFeatureModule {
        private WatchFeatureModule() {
        }

        /**
         * Always returns true; WatchFeatureFlagProvider.get() reports this same value.
         */
        @d_2
        @f_2(WatchViewModel.class)
        @i_2
        @dr.f_2.a_2
        public static boolean provideWatchFeatureEnabled() {
            return true;
        }
    }
}
