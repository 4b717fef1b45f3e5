package app.home;

import androidx.lifecycle.ViewModel;

@lr.a_2(
    topLevelClass = HomeViewModel.class
)
public final class HiltViewModelModule {
  private HiltViewModelModule() {
  }

  @tq.h_2
  @vq.e_2(xq.b_2.class)
  public static final class HiltViewModelKeySetModule {
    private HiltViewModelKeySetModule() {
    }

    @cs.d_2
    @cs.f_2(HomeViewModel.class)
    @tq.i_2
    @dr.f_2.a_2
    public static boolean providesKeySetEnabled() {
      // Returns a constant. The value carries no state; only the entry keyed to HomeViewModel
      // matters.
      return true;
    }
  }

  @tq.h_2
  @vq.e_2(xq.f_2.class)
  public abstract static class ViewModelFactoryBinds {
    private ViewModelFactoryBinds() {
    }

    @cs.d_2
    @cs.f_2(HomeViewModel.class)
    @tq.a_2
    @dr.f_2
    public abstract ViewModel bindViewModelFactory(HomeViewModel homeViewModel);
  }
}
