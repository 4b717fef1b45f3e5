package app.artist5;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@e_2
@x_2
public final class ViewModelKeySetProvider implements h_2<Boolean> {
  /**
   * The instance is created on the first create call. Class initialization yields a single
   * instance across threads.
   */
  private static final class Holder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }

  public static ViewModelKeySetProvider create() {
    return Holder.instance();
  }

  public static boolean provideKeySet() {
    return ViewModelModule.ViewModelKeySetModule.provideEnabled();
  }

  /**
   * Always returns TRUE.
   */
  @Override
  public Boolean get() {
    return provideKeySet();
  }
}
