package app.events;

import as.e_2;
import as.h_2;

@e_2
@as.w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@as.x_2
public final class ViewModelKeySetProvider implements h_2<Boolean> {
  @Override
  public Boolean get() {
    // Always true, because it reads EventsPresenterModule.EnabledModule.
    return isEnabled();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return EventsPresenterModule.EnabledModule.isEnabled();
  }

  /**
   * Holder idiom: the single instance is created on the first create() call, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
