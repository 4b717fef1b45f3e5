package app.artist5;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import lr.a_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@a_2(
    topLevelClass = ArtistTopSongsViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @h_2
  @e_2(xq.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Binds the factory into the view-model map under ArtistTopSongsViewModel's key. The bound
     * value is the factory, not a view model.
     */
    @d_2
    @c_2
    @f_2(ArtistTopSongsViewModel.class)
    @tq.a_2
    public abstract Object bindViewModel(ArtistTopSongsViewModelFactory factory);
  }

  @h_2
  @e_2(xq.b_2.class)
  public static final class ViewModelKeySetModule {
    private ViewModelKeySetModule() {
    }

    /**
     * Always true; marks ArtistTopSongsViewModel's key as present in the key set.
     */
    @i_2
    @d_2
    @dr.f_2.a_2
    @f_2(ArtistTopSongsViewModel.class)
    public static boolean provideEnabled() {
      return true;
    }
  }
}
