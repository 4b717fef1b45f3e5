package app.playlist2;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import vq.e_2;

@lr.a_2(topLevelClass = CreatePlaylistViewModel.class)
public final class PlaylistBindingModule {
  /**
   * Private constructor: this class only holds the two nested modules and is never instantiated.
   */
  private PlaylistBindingModule() {
  }

  /**
   * Registers {@link CreatePlaylistViewModel} in the view model key set.
   */
  @tq.h_2
  @e_2(xq.b_2.class)
  public static final class EnabledFlagModule {
    private EnabledFlagModule() {
    }

    @d_2
    @f_2(CreatePlaylistViewModel.class)
    @tq.i_2
    @dr.f_2.a_2
    public static boolean provideEnabled() {
      // Always true, so this view model's entry is always enabled. HiltViewModelKeySetProvider
      // returns this same value.
      return true;
    }
  }

  /**
   * Binds the {@link CreatePlaylistViewModel.Factory} type into the view model map.
   */
  @tq.h_2
  @e_2(xq.f_2.class)
  public abstract static class PlaylistTaskBinds {
    private PlaylistTaskBinds() {
    }

    @d_2
    @f_2(CreatePlaylistViewModel.class)
    @tq.a_2
    @c_2
    public abstract Object bindFactory(CreatePlaylistViewModel.Factory factory);
  }
}
