package britenex;

import androidx.lifecycle.ViewModel;

@lr.a_2(
    topLevelClass = BriteNexViewModel.class
)
public final class HiltModules {
  private HiltModules() {
  }

  @tq.h_2
  @vq.e_2(xq.f_2.class)
  public abstract static class ViewModelFactoryModule {
    private ViewModelFactoryModule() {
    }

    /**
     * Abstract binding that exposes the view model itself as a ViewModel; it has no body to run.
     */
    @cs.d_2
    @cs.f_2(BriteNexViewModel.class)
    @tq.a_2
    @dr.f_2
    public abstract ViewModel provideFactory(
        BriteNexViewModel viewModel
    );
  }

  @tq.h_2
  @vq.e_2(xq.b_2.class)
  public static final class EnabledFlagModule {
    private EnabledFlagModule() {
    }

    @cs.d_2
    @cs.f_2(BriteNexViewModel.class)
    @tq.i_2
    @dr.f_2.a_2
    public static boolean isEnabled(
    ) {
      // This is constant true, so ViewModelKeySetProvider always reports this view model as
      // present.
      return true;
    }
  }
}
