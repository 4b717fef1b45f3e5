package app.livestream.details;

import dr.c_2;

import tq.h_2;
import tq.i_2;

@lr.a_2(
    topLevelClass = LivestreamDetailsViewModel.class
)
public final class LivestreamDetailsModule {
  private LivestreamDetailsModule() {}

  @h_2
  @vq.e_2(xq.b_2.class)
  public static final class ActiveFlagModule {
    private ActiveFlagModule() {}

    @cs.d_2
    @cs.f_2(LivestreamDetailsViewModel.class)
    @i_2
    @dr.f_2.a_2
    public static boolean isEnabled() {
      // Always true, so HiltViewModelKeySetFactory.keySetEnabled() always returns true.
      return true;
    }
  }

  @h_2
  @vq.e_2(xq.f_2.class)
  public abstract static class LivestreamDetailsBindingModule {
    private LivestreamDetailsBindingModule() {}

    @cs.d_2
    @cs.f_2(LivestreamDetailsViewModel.class)
    @tq.a_2
    @c_2
    public abstract Object bind(LivestreamDetailsViewModel.Factory factory);
  }
}
