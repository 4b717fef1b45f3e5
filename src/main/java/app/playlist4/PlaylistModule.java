package app.playlist4;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@lr.a_2(topLevelClass = PlaylistDetailsViewModel.class)
public final class PlaylistModule {
    private PlaylistModule() {
    }

    /**
     * Maps PlaylistDetailsViewModel.Factory under the PlaylistDetailsViewModel class key. The
     * method is abstract and holds no logic of its own.
     */
    @h_2
    @e_2(xq.f_2.class)
    public abstract static class PlaylistPresenterBinding {
        private PlaylistPresenterBinding() {
        }

        @d_2
        @f_2(PlaylistDetailsViewModel.class)
        @tq.a_2
        @c_2
        public abstract Object bind(PlaylistDetailsViewModel.Factory factory);
    }

    @h_2
    @e_2(xq.b_2.class)
    public static final class EnabledFlagModule {
        private EnabledFlagModule() {
        }

        /**
         * Always returns true, which marks PlaylistDetailsViewModel as present in the key set that
         * PlaylistKeySetProvider reads.
         */
        @d_2
        @f_2(PlaylistDetailsViewModel.class)
        @i_2
        @dr.f_2.a_2
        public static boolean isEnabled() {
            return true;
        }
    }
}
