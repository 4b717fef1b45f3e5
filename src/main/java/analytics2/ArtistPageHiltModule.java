package analytics2;

import cs.d_2;
import cs.f_2;

import dr.c_2;

import tq.h_2;
import tq.i_2;

import vq.e_2;

@lr.a_2(
    topLevelClass = ArtistPageViewModel.class
)
public final class ArtistPageHiltModule {
  private ArtistPageHiltModule() {
  }

  @h_2
  @e_2(xq.f_2.class)
  public abstract static class ArtistPageBindsModule {
    private ArtistPageBindsModule() {
    }

    /**
     * Abstract with no body. It is keyed by ArtistPageViewModel.class, so the factory parameter
     * type must stay ArtistPageViewModelFactory.
     */
    @d_2
    @f_2(
        ArtistPageViewModel.class
    )
    @tq.a_2
    @c_2
    public abstract Object bindPresenter(ArtistPageViewModel.ArtistPageViewModelFactory factory);
  }

  @h_2
  @e_2(xq.b_2.class)
  public static final class ArtistPageKeySetModule {
    private ArtistPageKeySetModule() {
    }

    /**
     * Always returns true. ArtistPageKeySetProvider returns this value, so changing it changes
     * what that provider supplies.
     */
    @d_2
    @f_2(
        ArtistPageViewModel.class
    )
    @i_2
    @dr.f_2.a_2
    public static boolean isEnabled() {
      return true;
    }
  }
}
