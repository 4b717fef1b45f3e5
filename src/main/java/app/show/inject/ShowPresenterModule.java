package app.show.inject;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@lr.a_2(topLevelClass = ShowViewModel.class)
public final class ShowPresenterModule {
    /**
     * Holds only nested declarations and is never instantiated.
     */
    private ShowPresenterModule() {}

    @h_2
    @e_2(xq.f_2.class)
    public abstract static class PresenterBindingModule {
        private PresenterBindingModule() {}

        @d_2
        @f_2(ShowViewModel.class)
        @tq.a_2
        @c_2
        public abstract Object bindPresenter(ShowViewModel.AssistedFactory factory);
    }

    @h_2
    @e_2(xq.b_2.class)
    public static final class DefaultFlags {
        private DefaultFlags() {}

        @d_2
        @f_2(ShowViewModel.class)
        @i_2
        @dr.f_2.a_2
        public static boolean isEnabled() {
            // Constant true. ViewModelKeySetProvider returns this value unchanged.
            return true;
        }
    }
}
